// Stand-in for Minecraft 1.21.5's BlockState (class_2680), with State and AbstractBlockState folded in.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2754<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2754<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return tag.entries.contains(block);
    }

    /**
     * Only plain air counts here; vanilla also counts cave and void air.
     */
    public boolean method_26215() {
        return block == class_2246.field_10124;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block.method_36555();
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2754<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name + " in " + this);
        return (T) values.get(property);
    }

    /**
     * This makes a fresh state on each call and accepts any value; vanilla returns shared
     * instances and rejects values the property lacks.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2754<T> property, V value) {
        Map<class_2754<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        if (changed.replace(property, value) == null) throw new IllegalArgumentException("No property " + property.name + " in " + this);
        return new class_2680(block, changed);
    }

    public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) {
        return block.method_55766(this, world, hit.method_17777(), player, hit);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return class_7923.field_41175.method_10221(block) + (values.isEmpty() ? "" : values.entrySet().stream()
                .map(e -> e.getKey().name + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
    }
}
