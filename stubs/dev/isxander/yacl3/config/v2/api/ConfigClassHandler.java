// Stand-in for YACL's config class handler, its own builder, and the settings screen it generates:
// each @AutoGen option by group with its controller and value; it takes "set NAME VALUE", "save", "close".
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.config.v2.api.autogen.*;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;
import java.lang.reflect.Field;
import java.util.*;
import java.util.function.Function;
import net.minecraft.class_2960;
import net.minecraft.class_437;

public class ConfigClassHandler<T> {
    private final T instance;
    private GsonConfigSerializerBuilder<T> serializer;

    private ConfigClassHandler(T instance) {
        this.instance = instance;
    }

    public static <T> ConfigClassHandler<T> createBuilder(Class<T> type) {
        try {
            return new ConfigClassHandler<>(type.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The identifier is ignored in this stub; YACL's builder keeps it as the handler's id.
     */
    public ConfigClassHandler<T> id(class_2960 id) {
        return this;
    }

    public ConfigClassHandler<T> serializer(Function<ConfigClassHandler<T>, GsonConfigSerializerBuilder<T>> serializer) {
        this.serializer = serializer.apply(this);
        return this;
    }

    public ConfigClassHandler<T> build() {
        return this;
    }

    public T instance() {
        return instance;
    }

    public void load() {
        serializer.load();
    }

    public void save() {
        serializer.save();
    }

    public Gui generateGui() {
        return parent -> {
            try {
                return new ConfigScreen(parent);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    public interface Gui {
        class_437 generateScreen(class_437 parent);
    }

    private class ConfigScreen extends class_437 {
        private final class_437 parent;
        private final Map<Field, Object> pending = new HashMap<>();

        /**
         * Unlike YACL's generated screen, which draws widgets, this one prints every option once
         * when opened and changes the instance only on save.
         */
        ConfigScreen(class_437 parent) throws IllegalAccessException {
            this.parent = parent;
            String group = "";
            for (Field field : instance.getClass().getDeclaredFields()) {
                AutoGen autoGen = field.getAnnotation(AutoGen.class);
                if (autoGen == null) continue;
                if (!autoGen.group().equals(group)) System.out.println(autoGen.category() + " / " + (group = autoGen.group()));
                CustomDescription description = field.getAnnotation(CustomDescription.class);
                System.out.println("  " + field.getName() + ": " + controller(field) + " = " + field.get(instance)
                        + (description == null ? "" : " (" + description.value() + ")"));
            }
        }

        private static String controller(Field field) {
            IntSlider ints = field.getAnnotation(IntSlider.class);
            FloatSlider floats = field.getAnnotation(FloatSlider.class);
            if (ints != null) return "int slider " + ints.min() + ".." + ints.max() + " step " + ints.step();
            if (floats != null) return "float slider " + floats.min() + ".." + floats.max() + " step " + floats.step();
            return (field.isAnnotationPresent(TickBox.class) ? "tick box " : "enum cycler ") + Arrays.toString(choices(field));
        }

        private static Object[] choices(Field field) {
            return field.isAnnotationPresent(TickBox.class) ? new Object[] {true, false} : field.getType().getEnumConstants();
        }

        /** A slider's value is kept within its min..max. */
        private static Object parse(Field field, String text) {
            IntSlider ints = field.getAnnotation(IntSlider.class);
            FloatSlider floats = field.getAnnotation(FloatSlider.class);
            if (ints != null) return Math.max(ints.min(), Math.min(ints.max(), Integer.parseInt(text)));
            if (floats != null) return Math.max(floats.min(), Math.min(floats.max(), Float.parseFloat(text)));
            return Arrays.stream(choices(field)).filter(choice -> choice.toString().equals(text)).findFirst().orElseThrow();
        }

        @Override
        public class_437 input(String[] command) throws Exception {
            switch (command[0]) {
                case "set" -> {
                    try {
                        Field field = instance.getClass().getField(command[1]);
                        pending.put(field, parse(field, command[2]));
                        System.out.println(command[1] + " = " + pending.get(field));
                    } catch (Exception e) {
                        System.out.println("cannot " + String.join(" ", command));
                    }
                }
                case "save" -> {
                    for (Map.Entry<Field, Object> option : pending.entrySet()) option.getKey().set(instance, option.getValue());
                    save();
                    System.out.println("saved");
                }
                case "close" -> {
                    return parent;
                }
                default -> System.out.println("unknown command " + command[0]);
            }
            return this;
        }
    }
}
