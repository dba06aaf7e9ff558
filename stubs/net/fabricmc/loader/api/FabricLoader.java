// Stand-in for Fabric Loader's API: fabric.mod.json, entry points, the config folder.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    public final JsonObject metadata = JsonParser.parseReader(
            new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Relative to the working folder here; Fabric Loader returns the config folder under the game
     * directory.
     */
    public Path getConfigDir() {
        return Path.of("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> entrypoints = new ArrayList<>();
        for (JsonElement name : metadata.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
        }
        return entrypoints;
    }
}
