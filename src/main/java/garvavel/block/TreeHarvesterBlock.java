package garvavel.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

import garvavel.SkeletonMiner;

/**
 * Harvests the tree whose log stands in front of it, the way it was placed facing. Right-clicking
 * opens its 27 slots.
 */
public class TreeHarvesterBlock extends class_2248 implements class_2343 {
    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    public TreeHarvesterBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces the way the player looks, so "in front" is where the player was looking.
        return this.method_9564().method_11657(FACING, ctx.method_8042());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new TreeHarvesterBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only the server ticks, and only this block's own block entity type.
        if (world.field_9236 || type != SkeletonMiner.TREE_HARVESTER_BLOCK_ENTITY) {
            return null;
        }
        return (tickWorld, pos, tickState, blockEntity) ->
                TreeHarvesterBlockEntity.serverTick(tickWorld, pos, tickState, (TreeHarvesterBlockEntity) blockEntity);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!world.field_9236 && world.method_8321(pos) instanceof TreeHarvesterBlockEntity blockEntity) {
            player.method_17355(blockEntity);
        }
        return class_1269.field_5812;
    }
}
