// Stand-in for Minecraft 1.21.5's ActionResult (class_1269): only what this mod and the stand-in use.
package net.minecraft;

public class class_1269 {
    public static final class_1269 field_5812 = new class_1269();
    public static final class_1269 field_5811 = new class_1269();
    public static final class_1269 field_5814 = new class_1269();
}
