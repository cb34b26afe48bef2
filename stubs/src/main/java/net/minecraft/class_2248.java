// Stand-in for Minecraft 1.21.5's Block (class_2248): only what this mod calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        // The default state takes each property's first value.
        Map<class_2754<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2754<?> property : builder.properties) {
            values.put(property, property.values.get(0));
        }
        // Only the default state is made here, where the game's state manager builds one state for
        // each combination of property values.
        defaultState = new class_2680(this, values);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 ctx) {
        return method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }
}
