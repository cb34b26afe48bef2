// Stand-in for Minecraft 1.21.5's EntityType (class_1299): makes its entity.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>((type, world) -> new class_1657(world));
    private final class_4049<T> factory;

    public class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world) {
        // Always calls the factory, where the game's create gives null for a type whose feature is
        // not enabled.
        return factory.create(this, world);
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
