// Stand-in for Minecraft 1.21.5's SoundEvent (class_3414): sounds do nothing here.
package net.minecraft;

public class class_3414 {
}
