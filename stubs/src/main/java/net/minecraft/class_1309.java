// Stand-in for Minecraft 1.21.5's LivingEntity (class_1309): health, damage, jumping and movement by velocity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    public float field_6283;
    public float field_6241;
    private float health;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 attributes = FabricDefaultAttributeRegistry.ATTRIBUTES.get(type);
        health = attributes == null ? 20.0f : (float) attributes.method_26864(class_5134.field_23716);
    }

    public float method_6032() {
        return health;
    }

    public boolean method_29504() {
        return health <= 0.0f;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (method_29504()) return false;
        // Unlike Minecraft, armor, invulnerability ticks and the source are ignored; health just
        // drops and may go below zero.
        health -= amount;
        return true;
    }

    public void method_5768(class_3218 world) {
        method_64397(world, new class_1282(), Float.MAX_VALUE);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public void method_6043() {
        if (method_24828()) {
            method_18800(method_18798().field_1352, 0.42, method_18798().field_1350);
        }
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    @Override
    public void method_5773() {
        method_6007();
    }

    protected void method_6023() {
    }

    /**
     * Runs the AI, then moves by velocity: a horizontal step into a solid block at feet or head
     * height is refused, falling stops on top of a solid block, and gravity pulls 0.08 a tick.
     */
    public void method_6007() {
        method_6023();
        class_243 p = method_19538(), v = method_18798();
        double x = p.field_1352 + v.field_1352, y = p.field_1351 + v.field_1351, z = p.field_1350 + v.field_1350;
        class_2338 feet = class_2338.method_49637(x, p.field_1351, z);
        // Only the block column at the target x and z is tested, not the entity's bounding box as
        // in Minecraft.
        field_5976 = solidAt(feet) || solidAt(feet.method_10084());
        if (field_5976) {
            x = p.field_1352;
            z = p.field_1350;
        }
        double vy = v.field_1351 - 0.08;
        method_24830(false);
        if (v.field_1351 <= 0 && solidAt(class_2338.method_49637(x, y - 1.0E-4, z))) {
            y = Math.floor(y - 1.0E-4) + 1;
            vy = 0;
            method_24830(true);
        }
        method_23327(x, y, z);
        method_18800(v.field_1352, vy, v.field_1350);
    }

    private boolean solidAt(class_2338 pos) {
        return !method_37908().method_8320(pos).method_26215();
    }
}
