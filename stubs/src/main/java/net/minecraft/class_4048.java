// Stand-in for Minecraft 1.21.5's EntityDimensions (class_4048): entities collide at their position alone here.
package net.minecraft;

public class class_4048 {
    public static class_4048 method_18385(float width, float height) {
        return new class_4048();
    }
}
