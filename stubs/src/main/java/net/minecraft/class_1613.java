// Stand-in for Minecraft 1.21.5's SkeletonEntity (class_1613), with HostileEntity and AbstractSkeletonEntity folded in.
package net.minecraft;

public class class_1613 extends class_1308 {
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
    }
}
