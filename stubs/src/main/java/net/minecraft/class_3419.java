// Stand-in for Minecraft 1.21.5's SoundCategory (class_3419): the category this mod uses.
package net.minecraft;

public enum class_3419 {
    field_15245
}
