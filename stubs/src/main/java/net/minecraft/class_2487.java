// Stand-in for Minecraft 1.21.5's NbtCompound (class_2487): typed values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new HashMap<>();

    private <T> Optional<T> get(String key, Class<T> type) {
        // Only the exact stored type matches; vanilla converts between number types.
        return Optional.ofNullable(values.get(key)).filter(type::isInstance).map(type::cast);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public Optional<Integer> method_10550(String key) {
        return get(key, Integer.class);
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public Optional<Long> method_10537(String key) {
        return get(key, Long.class);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public Optional<String> method_10558(String key) {
        return get(key, String.class);
    }

    public class_2520 method_10566(String key, class_2520 element) {
        // Vanilla returns the replaced element, or null; this returns the new one.
        values.put(key, element);
        return element;
    }

    public Optional<class_2499> method_10554(String key) {
        return get(key, class_2499.class);
    }
}
