// Stand-in for YACL's Gson serializer of @SerialEntry fields.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.*;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class GsonConfigSerializerBuilder<T> implements ExclusionStrategy {
    private final ConfigClassHandler<T> handler;
    private final Gson gson;
    private Path path;

    /** Reading fills the handler's own instance: the fields that the file holds change, the others stay. */
    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
        this.handler = handler;
        gson = new GsonBuilder().setPrettyPrinting().setExclusionStrategies(this)
                .registerTypeAdapter(handler.instance().getClass(), (InstanceCreator<T>) type -> handler.instance()).create();
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    /**
     * Returns the builder itself, which also loads and saves; YACL's builder instead builds a
     * separate serializer.
     */
    public GsonConfigSerializerBuilder<T> build() {
        return this;
    }

    public void load() {
        try {
            if (Files.exists(path)) gson.fromJson(Files.readString(path), handler.instance().getClass());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        save();
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(handler.instance()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean shouldSkipField(FieldAttributes field) {
        return field.getAnnotation(SerialEntry.class) == null;
    }

    public boolean shouldSkipClass(Class<?> type) {
        return false;
    }
}
