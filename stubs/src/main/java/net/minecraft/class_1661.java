// Stand-in for Minecraft 1.21.5's PlayerInventory (class_1661): handed to screens, which do not use it here.
package net.minecraft;

public class class_1661 {
    public class_1661(class_1657 player) {
    }
}
