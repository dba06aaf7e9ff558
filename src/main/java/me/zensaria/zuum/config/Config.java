/*
 * Holds the zoom, transition and control settings; YACL's handler saves and loads every
 * @SerialEntry field as JSON in zuum.json under the Fabric config directory, and builds the
 * settings screen from the @AutoGen, slider, cycler and tick-box annotations.
 */
package me.zensaria.zuum.config;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.autogen.AutoGen;
import dev.isxander.yacl3.config.v2.api.autogen.CustomDescription;
import dev.isxander.yacl3.config.v2.api.autogen.EnumCycler;
import dev.isxander.yacl3.config.v2.api.autogen.FloatSlider;
import dev.isxander.yacl3.config.v2.api.autogen.IntSlider;
import dev.isxander.yacl3.config.v2.api.autogen.TickBox;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import me.zensaria.zuum.zoom.Transitions;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public class Config {
    public static final String CATEGORY = "main";

    /**
     * Shared handler: Zuum loads it at startup, and Zuum.config() asks it for its instance on
     * every call, so readers always get whatever object the handler currently holds.
     */
    public static ConfigClassHandler<Config> HANDLER = ConfigClassHandler.createBuilder(Config.class)
            .id(class_2960.method_60655("zuum", "config"))
            .serializer(config -> GsonConfigSerializerBuilder
                    .create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("zuum.json"))
                    .build())
            .build();


    /// Start of config items

    // Zoom
    @AutoGen(category = Config.CATEGORY, group = "zoom")
    @TickBox
    @SerialEntry
    public boolean showZoomInActionbar = true;


    /**
     * When true, GameRendererMixin multiplies the second FOV read in method_3188 back by the zoom
     * factor.
     */
    @AutoGen(category = Config.CATEGORY, group = "zoom")
    @TickBox
    @SerialEntry
    public boolean keepHand = true;

    @AutoGen(category = Config.CATEGORY, group = "zoom")
    @TickBox
    @SerialEntry
    public boolean hideHud = false;

    /**
     * Upper bound on the zoom step, not the factor; the factor is stepSize raised to the step, so
     * 50 at stepSize 1.5 allows about 6.4e8x.
     */
    @AutoGen(category = Config.CATEGORY, group = "zoom")
    @IntSlider(min = 2, max = 50, step = 1)
    @SerialEntry
    public int maxZoomStep = 50;

    /**
     * Base of the step-to-factor mapping: step 2 gives 1.5^2 = 2.25x, and step 0 gives 1x.
     */
    @AutoGen(category = Config.CATEGORY, group = "zoom")
    @FloatSlider(step = 0.1f, min = 1.1f, max = 10f)
    @SerialEntry
    public float stepSize = 1.5f;


    // Transition
    @AutoGen(category = Config.CATEGORY, group = "transition")
    @EnumCycler
    @SerialEntry
    public Transitions inTransition = Transitions.EASE_OUT_EXPONENTIAL;

    /**
     * SmoothZoomManager.update multiplies this by 1000 to get milliseconds, so 0.5 gives a 500 ms
     * animation and 0 makes the zoom jump straight to its target.
     */
    @AutoGen(category = Config.CATEGORY, group = "transition")
    @FloatSlider(step = 0.01f, min = 0f, max = 5f)
    @CustomDescription("in milliseconds (1s = 1000ms)")
    @SerialEntry
    public float inDuration = 0.5f;


    /**
     * Used instead of inTransition whenever the animation starts above its target, that is, when
     * zooming out.
     */
    @AutoGen(category = Config.CATEGORY, group = "transition")
    @EnumCycler
    @SerialEntry
    public Transitions outTransition = Transitions.EASE_OUT_EXPONENTIAL;

    /**
     * Same scaling as inDuration, applied to zoom-out animations.
     */
    @AutoGen(category = Config.CATEGORY, group = "transition")
    @FloatSlider(step = 0.01f, min = 0f, max = 5f)
    @CustomDescription("in milliseconds (1s = 1000ms)")
    @SerialEntry
    public float outDuration = 0.5f;


    // Controls
    @AutoGen(category = Config.CATEGORY, group = "controls")
    @EnumCycler
    @SerialEntry
    public ControlType controlType = ControlType.HOLD;

    @AutoGen(category = Config.CATEGORY, group = "controls")
    @TickBox
    @SerialEntry
    public boolean supportScrolling = true;

    @AutoGen(category = Config.CATEGORY, group = "controls")
    @TickBox
    @SerialEntry
    public boolean relativeSensitivity = true;

    /**
     * When true, GameRendererMixin divides the view-bob value by the zoom factor.
     */
    @AutoGen(category = Config.CATEGORY, group = "controls")
    @TickBox
    @SerialEntry
    public boolean relativeViewBobbing = true;
}
