// Stand-in for Minecraft 1.21.5's SaplingBlock (class_2473): saplings do not grow here.
package net.minecraft;

public class class_2473 extends class_2248 {
    public class_2473(class_4970.class_2251 settings) {
        super(settings);
    }
}
