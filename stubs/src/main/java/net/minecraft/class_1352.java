// Stand-in for Minecraft 1.21.5's Goal (class_1352).
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean method_6264();

    public void method_6268() {
    }
}
