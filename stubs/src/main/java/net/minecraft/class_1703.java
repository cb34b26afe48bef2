// Stand-in for Minecraft 1.21.5's ScreenHandler (class_1703).
package net.minecraft;

public abstract class class_1703 {
    protected class_1703(class_3917 type, int syncId) {
    }
}
