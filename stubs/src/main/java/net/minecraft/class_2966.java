// Stand-in for Minecraft 1.21.5's Bootstrap (class_2966): registers the vanilla blocks, then their items.
package net.minecraft;

public class class_2966 {
    public static void method_12851() {
        class_2246.field_10124.method_9564();
        class_1802.field_8162.method_7882();
    }
}
