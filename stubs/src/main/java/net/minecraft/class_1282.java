// Stand-in for Minecraft 1.21.5's DamageSource (class_1282): damage types are not told apart here.
package net.minecraft;

public class class_1282 {
}
