// Stand-in for Minecraft 1.21.5's Item (class_1792) and its Settings: only what this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public int method_7882() {
        return maxCount;
    }

    public class_1269 method_7884(class_1750 context) {
        return class_1269.field_5811;
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        /**
         * The key is ignored here; Minecraft requires it when the item is built.
         */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }
    }
}
