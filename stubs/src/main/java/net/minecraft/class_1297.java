// Stand-in for Minecraft 1.21.5's Entity (class_1297): position, velocity, yaw and world, and the
// hooks that save and load its own data.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private boolean onGround;
    public boolean field_5976;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_19538() {
        return pos;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public void method_23327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        method_23327(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    // Yaw 0 looks south, 90 west, 180 north, 270 east.
    public class_2350 method_5735() {
        int quarter = Math.floorMod(Math.round(yaw / 90.0f), 4);
        return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[quarter];
    }

    public double method_5649(double x, double y, double z) {
        double dx = pos.field_1352 - x, dy = pos.field_1351 - y, dz = pos.field_1350 - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Ignored here; Minecraft sets the entity's glowing flag.
     */
    public void method_5834(boolean glowing) {
    }

    /**
     * No sound is played in this stub.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
    }

    protected void method_5712(class_2338 pos, class_2680 state) {
    }

    public void method_5773() {
    }

    public class_7225.class_7874 method_56673() {
        // Gives null in this stub, unlike Minecraft, which returns the world's registry manager.
        return null;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }
}
