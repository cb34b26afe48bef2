// Stand-in for Minecraft 1.21.5's EnumProperty (class_2754), with Property (class_2769) folded in.
package net.minecraft;

import java.util.List;

public class class_2754<T extends Comparable<T>> {
    final String name;
    final List<T> values;

    class_2754(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }
}
