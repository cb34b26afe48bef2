// Stand-in for Minecraft 1.21.5's TagKey (class_6862): the tag carries its own entries here.
package net.minecraft;

import java.util.Set;

public final class class_6862<T> {
    final Set<T> entries;

    @SafeVarargs
    class_6862(T... entries) {
        this.entries = Set.of(entries);
    }
}
