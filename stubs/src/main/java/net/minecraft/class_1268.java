// Stand-in for Minecraft 1.21.5's Hand (class_1268).
package net.minecraft;

public enum class_1268 {
    field_5808
}
