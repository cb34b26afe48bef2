// Stand-in for Minecraft 1.21.5's SpawnEggItem (class_1826): spawns its entity on the spot used.
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;

    public class_1826(class_1299<? extends class_1308> type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7884(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1308 entity = type.method_5883(world);
        // Unlike Minecraft, a clicked spawner is not set to this entity.
        entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(entity);
        context.method_8041().method_7934(1);
        return class_1269.field_5812;
    }
}
