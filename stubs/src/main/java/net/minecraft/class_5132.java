// Stand-in for Minecraft 1.21.5's DefaultAttributeContainer (class_5132) and its Builder: base values by attribute.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_2960, Double> baseValues;

    private class_5132(Map<class_2960, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public double method_26864(class_2960 attribute) {
        // A missing attribute throws NullPointerException on unboxing here, and
        // IllegalArgumentException in vanilla.
        return baseValues.get(attribute);
    }

    public static class class_5133 {
        private final Map<class_2960, Double> baseValues = new HashMap<>();

        public class_5133 method_26868(class_2960 attribute, double baseValue) {
            baseValues.put(attribute, baseValue);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(Map.copyOf(baseValues));
        }
    }
}
