package garvavel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.server.Main;

import garvavel.entity.SkeletonMinerEntity;

/** A fresh world with a player, the mod loaded once from fabric.mod.json as the stand-in server loads it. */
class Game {
    static {
        try {
            Main.loadMods();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    final class_3218 world = new class_3218();
    final class_1657 player = new class_1657(world);

    /** The player, looking the given way, uses the item on the spot, as the server's place command does. */
    void place(class_1792 item, class_2338 pos, class_2350 facing) {
        player.method_36456(facing == class_2350.field_11035 ? 0 : facing == class_2350.field_11039 ? 90 : facing == class_2350.field_11043 ? 180 : 270);
        class_3965 hit = new class_3965(class_243.method_24954(pos), class_2350.field_11036, pos.method_10074(), false);
        item.method_7884(new class_1750(player, class_1268.field_5808, new class_1799(item), hit));
    }

    void set(class_2338 pos, class_2248 block) {
        world.method_8501(pos, block.method_9564());
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.method_18765(() -> true);
    }

    void use(class_2338 pos) {
        world.method_8320(pos).method_55781(world, player, new class_3965(class_243.method_24954(pos), class_2350.field_11036, pos, false));
    }

    @SuppressWarnings("unchecked")
    <T extends class_2586> T blockEntity(class_2338 pos) {
        return (T) world.method_8321(pos);
    }

    /** Reloads the world as the server's reload command does and returns the fresh block entity at pos. */
    <T extends class_2586> T reload(class_2338 pos) {
        Main.reload(world);
        return blockEntity(pos);
    }

    List<SkeletonMinerEntity> miners() {
        List<SkeletonMinerEntity> miners = new ArrayList<>();
        for (class_1297 entity : world.method_27909()) {
            if (entity instanceof SkeletonMinerEntity miner) miners.add(miner);
        }
        return miners;
    }

    static class_2338 pos(int x, int y, int z) {
        return new class_2338(x, y, z);
    }
}
