// Stand-in for Minecraft 1.21.5's EquipmentSlot (class_1304): the main hand only.
package net.minecraft;

public enum class_1304 {
    field_6173
}
