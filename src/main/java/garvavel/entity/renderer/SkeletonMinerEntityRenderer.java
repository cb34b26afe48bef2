/*
 * Client-only renderer subclass that draws with one fixed texture from the mod's namespace and
 * enlarges the result by 1.1 on every axis; the inherited scaling hook forwards to scale, which
 * applies the parent's transform first.
 */
package garvavel.entity.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10042;
import net.minecraft.class_10066;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_946;

import garvavel.SkeletonMiner;

@Environment(EnvType.CLIENT)
public class SkeletonMinerEntityRenderer extends class_946 {
    private static final class_2960 TEXTURE = class_2960.method_60655(SkeletonMiner.MOD_ID, "textures/entity/garvavel.png");

    public SkeletonMinerEntityRenderer(class_5617.class_5618 context) {
        super(context);
        // Multiplies the inherited field_4673 by 1.1, once per renderer construction.
        this.field_4673 *= 1.1f;
    }

    public class_2960 method_62529(class_10066 state) {
        return TEXTURE;
    }

    protected void scale(class_10066 state, class_4587 matrices) {
        // The parent transform runs first, so the 1.1 factor compounds with it.
        super.method_4042(state, matrices);
        matrices.method_22905(1.1f, 1.1f, 1.1f);
    }

    // Routes the inherited scaling hook to the enlarged scale above
    @Override
    protected void method_4042(class_10042 state, class_4587 matrices) {
        // The cast throws ClassCastException if a state of another subtype arrives.
        scale((class_10066) state, matrices);
    }
}
