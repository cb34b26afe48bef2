// Stand-in for Minecraft 1.21.5's SpawnGroup (class_1311): the group this mod uses.
package net.minecraft;

public enum class_1311 {
    field_6294
}
