// Stand-in for Minecraft's text: translated through the mod's lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import net.fabricmc.loader.api.FabricLoader;

public record class_2561(String key, Object... args) {
    private static final JsonObject LANG = JsonParser.parseReader(new InputStreamReader(class_2561.class.getResourceAsStream(
            "/assets/" + FabricLoader.getInstance().metadata.get("id").getAsString() + "/lang/en_us.json"))).getAsJsonObject();

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    @Override
    public String toString() {
        // Unlike Minecraft's text, toString here gives the translated, formatted string.
        return (LANG.has(key) ? LANG.get(key).getAsString() : key).formatted(args);
    }
}
