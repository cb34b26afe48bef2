// Stand-in for Minecraft 1.21.5's RegistryWrapper (class_7225): the lookup type NBT methods take; nothing reads it here.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
