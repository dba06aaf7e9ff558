/*
 * Runs the zoom mod end to end: each job row starts a separate JVM on
 * net.fabricmc.loader.launch.Launcher in a new temp folder, types game commands into its standard
 * input, and matches what the game prints and the settings file it leaves against regexes. Rows
 * share no state, since each has its own folder and process. The two plain tests run in this JVM:
 * every Transitions constant must map 0 to its start and 1 to its end, and a second client
 * initialisation must fail.
 */
package me.zensaria.zuum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import me.zensaria.zuum.zoom.Transitions;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ZuumTest {
    /**
     * Fails unless the regex matches anywhere in out; the (?s) flag lets a dot cross line ends, so
     * one pattern can span several printed lines, and the failure message shows the row's name
     * above the full output.
     */
    private static void assertPrints(String job, String regex, String out) {
        assertTrue(Pattern.compile("(?s)" + regex).matcher(out).find(), job + ":\n" + out);
    }

    /**
     * Plays the commands, split at ';' (ZOOM holds the zoom key, UNZOOM lets it go), in a game of its own JVM
     * and folder with the mod and its mixins loaded by the loader stand-in; then checks what the game printed
     * and the settings file it left.
     */
    @ParameterizedTest(name = "{0}")
    @CsvSource(delimiter = '|', textBlock = """
            the mod loads and writes its settings | | frame | ^fov 70.00 hand 70.00 bobbing 1.00\\nhud\\n$ | "maxZoomStep": 50
            holding the key zooms | {} | ZOOM;UNZOOM | fov 31.11 hand 70.00.*fov 70.00 hand 70.00 |
            toggle presses flip the zoom | {controlType: TOGGLE} | press 342;tick;release 342;tick;UNZOOM;press 342;tick;UNZOOM | fov 31.11.*fov 70.00 |
            zooming animates | {inTransition: LINEAR, inDuration: 2} | ZOOM | fov [45]\\d[.] |
            zero duration is instant, out uses out settings | {inDuration: 0, outTransition: LINEAR, outDuration: 5} | press 342;tick;frame;release 342;tick;frame | fov 31.11 .*fov 3[12][.] |
            reversing goes on from the current value | {inTransition: LINEAR, inDuration: 2, outTransition: LINEAR, outDuration: 2} | press 342;tick;wait 1000;frame;release 342;tick;frame | fov (?!3[01])[3-6]\\d[.].*fov (?!3[01])[3-6]\\d[.] |
            scrolling moves the step within its bounds, not the hotbar | {maxZoomStep: 10} | press 342;tick;frame;scroll 1;frame;scroll 99;frame;scroll -99;frame;UNZOOM;scroll 1 | hotbar slot 0\\n.*step 3.0 .*step 10.0 .*step 2.0 .*hotbar slot 8 |
            zoomed turns are divided | {} | turn 10 0;ZOOM;turn 10 0 | turn 5.00 0.00.*turn 2.22 0.00 |
            without keepHand the hand zooms | {keepHand: false} | ZOOM | fov 31.11 hand 31.11 |
            view bobbing is divided | {} | ZOOM | fov 31.11 hand 70.00 bobbing 0.44 |
            hideHud hides it while zooming | {hideHud: true} | ZOOM;UNZOOM | 31.11.*\\nhud not drawn\\n.*70.00.*\\nhud\\n |
            the action bar shows the zoom | {} | ZOOM | hud, action bar: Zoom step 2.0 [(]2.25x[)] |
            the settings file is read and written whole | {stepSize: 2} | ZOOM | fov 17.50 | "stepSize": 2.0.*"relativeViewBobbing": true
            the settings screen applies and writes what is saved | {} | config;set hideHud true;set maxZoomStep 10;save;close;press 342;tick;frame;scroll 99;wait 600;frame | main / zoom\\n  showZoomInActionbar: tick box \\[true, false\\] = true\\n.*maxZoomStep: int slider 2..50 step 1 = 50\\n.*main / transition\\n.*main / controls\\n  controlType: enum cycler \\[HOLD, TOGGLE\\] = HOLD\\n.*saved\\n.*fov 1.21 .*\\nhud not drawn\\n$ | "hideHud": true,\\n  "maxZoomStep": 10,
            """)
    void job(String job, String config, String commands, String prints, String settingsHold) throws Exception {
        // Used as the game's working folder, so the relative config path resolves inside it and no
        // row sees another's settings.
        Path folder = Files.createTempDirectory("zuum");
        Path settings = Files.createDirectories(folder.resolve("config")).resolve("zuum.json");
        // JUnit gives null for an empty CSV cell, so a row with no config starts without a
        // settings file.
        if (config != null) Files.writeString(settings, config);
        // Starts the same java as this JVM, with the class path that Maven Surefire sets for
        // tests; error output is merged in, so a crash shows up in the matched text.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("surefire.test.class.path"), "net.fabricmc.loader.launch.Launcher")
                .directory(folder.toFile()).redirectErrorStream(true).start();
        // UNZOOM must be replaced before ZOOM, because ZOOM also matches inside UNZOOM: the other
        // order would turn UNZOOM into "UNpress 342;tick;...".
        game.getOutputStream().write((commands.replace("UNZOOM", "release 342;tick;wait 600;frame")
                .replace("ZOOM", "press 342;tick;wait 600;frame").replace(';', '\n') + "\n").getBytes());
        // Closing standard input ends the game's command loop, so the process exits and
        // readAllBytes below can return.
        game.getOutputStream().close();
        // The expected numbers follow from the fixed fov of 70: at step 2 the action bar shows
        // 2.25x and fov reads 70 / 2.25 = 31.11; with stepSize 2 it reads 70 / 4 = 17.50; a turn
        // of 10 at sensitivity 0.5 gives 5.00, and zoomed 5 / 2.25 = 2.22.
        assertPrints(job, prints, new String(game.getInputStream().readAllBytes()));
        if (settingsHold != null) assertPrints(job, settingsHold, Files.readString(settings));
    }

    @Test
    void everyTransitionStartsAtAAndEndsAtB() {
        for (Transitions transition : Transitions.values()) {
            // With a = 2 and b = 5, t = 0 must give 2 and t = 1 must give 5, within 1e-9; the
            // message names the failing constant.
            assertEquals(2, transition.interpolate(2, 5, 0), 1e-9, transition.name());
            assertEquals(5, transition.interpolate(2, 5, 1), 1e-9, transition.name());
        }
    }

    @Test
    void aSecondInitialisationThrows() {
        // Runs in this JVM, not a game process; a fresh Zuum still throws on the second call, so
        // what makes it throw outlives the first instance.
        new Zuum().onInitializeClient();
        assertThrows(IllegalStateException.class, new Zuum()::onInitializeClient);
    }
}
