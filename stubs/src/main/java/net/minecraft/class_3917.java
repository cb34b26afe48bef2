// Stand-in for Minecraft 1.21.5's ScreenHandlerType (class_3917): the two chest layouts this mod opens.
package net.minecraft;

public class class_3917 {
    public static final class_3917 field_18664 = new class_3917();
    public static final class_3917 field_17326 = new class_3917();
}
