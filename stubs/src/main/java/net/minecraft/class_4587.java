// Stand-in for Minecraft 1.21.5's MatrixStack (class_4587): keeps only the scale applied to it.
package net.minecraft;

public class class_4587 {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float scaleZ = 1.0f;

    public void method_22905(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}
