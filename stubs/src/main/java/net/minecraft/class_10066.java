// Stand-in for Minecraft 1.21.5's SkeletonEntityRenderState (class_10066), with BipedEntityRenderState folded in.
package net.minecraft;

public class class_10066 extends class_10042 {
}
