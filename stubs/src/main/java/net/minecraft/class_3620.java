// Stand-in for Minecraft 1.21.5's MapColor (class_3620): the colours this mod uses; no map is drawn.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16005 = new class_3620();
    public static final class_3620 field_15977 = new class_3620();
}
