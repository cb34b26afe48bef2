// Stand-in for Minecraft 1.21.5's AbstractBlock (class_4970) and its Settings: only what this mod calls.
package net.minecraft;

public abstract class class_4970 {
    private final float hardness;

    public class_4970(class_2251 settings) {
        this.hardness = settings.hardness;
    }

    public float method_36555() {
        return hardness;
    }

    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        private float hardness;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Resistance is dropped here, unlike vanilla.
         */
        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }

        public class_2251 method_29292() {
            return this;
        }

        /**
         * The key is ignored here; without it, vanilla fails to build the block.
         */
        public class_2251 method_63500(class_5321<class_2248> key) {
            return this;
        }
    }
}
