// Stand-in for Minecraft 1.21.5's SkeletonEntityRenderer (class_946), with EntityRenderer, LivingEntityRenderer
// and the skeleton renderers between folded in: a shadow, a scaling hook and a texture; nothing is drawn.
package net.minecraft;

public class class_946 {
    private static final class_2960 field_4785 = class_2960.method_60656("textures/entity/skeleton/skeleton.png");
    protected float field_4673 = 0.5f;

    public class_946(class_5617.class_5618 context) {
    }

    public class_2960 method_62529(class_10066 state) {
        return field_4785;
    }

    protected void method_4042(class_10042 state, class_4587 matrices) {
    }
}
