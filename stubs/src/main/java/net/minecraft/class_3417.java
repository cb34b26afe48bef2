// Stand-in for Minecraft 1.21.5's SoundEvents (class_3417): the sounds this mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15026 = new class_3414();
    public static final class_3414 field_15215 = new class_3414();
    public static final class_3414 field_15200 = new class_3414();
    public static final class_3414 field_15069 = new class_3414();
    public static final class_3414 field_14877 = new class_3414();
    public static final class_3414 field_14548 = new class_3414();
}
