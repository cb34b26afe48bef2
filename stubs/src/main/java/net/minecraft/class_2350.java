// Stand-in for Minecraft 1.21.5's Direction (class_2350).
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    private final class_2338 vector;

    class_2350(String name, int x, int y, int z) {
        this.name = name;
        this.vector = new class_2338(x, y, z);
    }

    // The ids are the constants' order.
    public int method_10146() {
        return ordinal();
    }

    public static class_2350 method_10143(int id) {
        return values()[Math.floorMod(id, 6)];
    }

    // The constants come in opposite pairs.
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public class_2338 method_62675() {
        return vector;
    }

    @Override
    public String toString() {
        return name;
    }
}
