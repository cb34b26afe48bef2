// Stand-in for Minecraft 1.21.5's LivingEntityRenderState (class_10042): nothing is drawn here.
package net.minecraft;

public class class_10042 {
}
