/*
 * Runs one scenario per feature in a fresh Game world. It covers registration of the entity, spawn
 * egg, blocks, items and block entities; the client renderer's texture, scale and shadow; the
 * miner's spawn, walk, mining, unloading and recall to a powered depot; its death and respawn; and
 * the screens and slots of the depot, planter and harvester. Registry and tab checks read what
 * Main.loadMods left in the registries and Fabric hooks.
 */
package garvavel;

import static garvavel.Game.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_10042;
import net.minecraft.class_10066;
import net.minecraft.class_1311;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_946;
import net.minecraft.server.Main;

import garvavel.block.MinerSkeletonDepotBlockEntity;
import garvavel.block.TreeHarvesterBlockEntity;
import garvavel.block.TreePlanterBlockEntity;
import garvavel.entity.SkeletonMinerEntity;
import garvavel.entity.renderer.SkeletonMinerEntityRenderer;

/** One test a job, in the order of the design's list. */
class SkeletonMinerTest {
    private final Game game = new Game();
    private final class_2338 depotPos = pos(0, 64, 0);

    /**
     * Ids live in the mod's namespace, as registration uses SkeletonMiner.MOD_ID.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(SkeletonMiner.MOD_ID, path);
    }

    private SkeletonMinerEntity placeDepot() {
        game.place(SkeletonMiner.MINER_SKELETON_DEPOT_ITEM, depotPos, class_2350.field_11034);
        return game.miners().get(0);
    }

    @Test
    void loadingRegistersEverything() {
        assertSame(SkeletonMiner.SkeletonMiner_ENTITY, class_7923.field_41177.method_63535(id("skeleton_miner_akygyjze")));
        assertSame(SkeletonMiner.SkeletonMiner_ENTITY_SPAWN_EGG, class_7923.field_41178.method_63535(id("skeleton_miner_akygyjze_spawn_egg")));
        // The spawn egg must be the only entry added to that tab.
        assertEquals(List.of(SkeletonMiner.SkeletonMiner_ENTITY_SPAWN_EGG), Main.tabEntries(class_7706.field_40205));
        assertEquals(20.0, FabricDefaultAttributeRegistry.ATTRIBUTES.get(SkeletonMiner.SkeletonMiner_ENTITY).method_26864(class_5134.field_23716));
        // Reads the first recorded spawn entry and compares its type, group, weight 10, group size
        // 1 to 6, and whether its selector accepts the overworld id, all as one list.
        BiomeModifications.Spawn spawn = BiomeModifications.SPAWNS.get(0);
        assertEquals(List.of(SkeletonMiner.SkeletonMiner_ENTITY, class_1311.field_6294, 10, 1, 6, true), List.of(spawn.entityType(),
                spawn.spawnGroup(), spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize(), spawn.selector().test(class_2960.method_60656("overworld"))));
        // The three block items are expected in this exact order.
        assertEquals(List.of(SkeletonMiner.MINER_SKELETON_DEPOT_ITEM, SkeletonMiner.TREE_PLANTER_ITEM, SkeletonMiner.TREE_HARVESTER_ITEM),
                Main.tabEntries(class_7706.field_40197));
        List<Class<?>> blockEntities = List.of(MinerSkeletonDepotBlockEntity.class, TreePlanterBlockEntity.class, TreeHarvesterBlockEntity.class);
        List<String> paths = List.of("miner_skeleton_depot", "tree_planter", "tree_harvester");
        // For each of the three paths, the item registered there must be a block item wrapping the
        // block under the same path. The block entity type under that path must build the matching
        // class from that block's default state.
        for (int i = 0; i < 3; i++) {
            class_1747 item = assertInstanceOf(class_1747.class, class_7923.field_41178.method_63535(id(paths.get(i))));
            assertSame(class_7923.field_41175.method_63535(id(paths.get(i))), item.method_7711());
            assertInstanceOf(blockEntities.get(i), class_7923.field_41181.method_63535(id(paths.get(i)))
                    .method_11032(depotPos, item.method_7711().method_9564()));
        }
    }

    @Test
    void clientRegistersTheScaledRenderer() throws Exception {
        // Builds the renderer from the factory registered for the entity type, then checks the
        // texture id it returns for a fresh render state.
        class_946 renderer = EntityRendererRegistry.FACTORIES.get(SkeletonMiner.SkeletonMiner_ENTITY).create(new class_5617.class_5618());
        assertEquals(id("textures/entity/garvavel.png"), renderer.method_62529(new class_10066()));
        // The scale method is protected, so it is called by reflection on a fresh matrix stack; it
        // must scale each axis by 1.1.
        Method scale = SkeletonMinerEntityRenderer.class.getDeclaredMethod("method_4042", class_10042.class, class_4587.class);
        scale.setAccessible(true);
        class_4587 matrices = new class_4587();
        scale.invoke(renderer, new class_10066(), matrices);
        assertEquals(List.of(1.1f, 1.1f, 1.1f), List.of(matrices.scaleX, matrices.scaleY, matrices.scaleZ));
        // The shadow radius field must be scaled too: 0.5 * 1.1 = 0.55.
        Field shadow = class_946.class.getDeclaredField("field_4673");
        shadow.setAccessible(true);
        assertEquals(0.5f * 1.1f, shadow.getFloat(renderer), 1.0E-6);
    }

    @Test
    void placedDepotSpawnsAMinerThatWalksItsWay() {
        SkeletonMinerEntity miner = placeDepot();
        // The miner starts in the block above the depot and is bound to it; 20 ticks later it is
        // more than two blocks along +x with z still 0, the depot's facing.
        assertEquals(pos(0, 65, 0), miner.method_24515());
        assertEquals(depotPos, miner.depotPos);
        game.tick(20);
        assertTrue(miner.method_19538().field_1352 > 2.0);
        assertEquals(0, miner.method_24515().method_10260());
    }

    @Test
    void minerMinesPickaxeBlocksAhead() {
        SkeletonMinerEntity miner = placeDepot();
        // Two blocks stacked in the miner's path three blocks ahead; after 200 ticks both are gone
        // and one item of each sits in the first two slots.
        game.set(pos(3, 64, 0), class_2246.field_10340);
        game.set(pos(3, 65, 0), class_2246.field_10445);
        game.tick(200);
        assertTrue(game.world.method_8320(pos(3, 64, 0)).method_26215());
        assertTrue(game.world.method_8320(pos(3, 65, 0)).method_26215());
        assertEquals("1 minecraft:stone", miner.getInventory().method_5438(0).toString());
        assertEquals("1 minecraft:cobblestone", miner.getInventory().method_5438(1).toString());
    }

    @Test
    void fullMinerUnloadsAtHomeThenGoesOn() {
        SkeletonMinerEntity miner = placeDepot();
        game.tick(40);
        // Fills all 27 slots with one pickaxe each. Within 80 ticks a pickaxe is in depot slot 26,
        // so all 27 were moved and the miner is empty. In the next 20 ticks it moves more than one
        // block along +x again.
        for (int i = 0; i < 27; i++) miner.getInventory().method_5447(i, new class_1799(class_1802.field_8403));
        game.tick(80);
        MinerSkeletonDepotBlockEntity depot = game.blockEntity(depotPos);
        assertEquals("1 minecraft:iron_pickaxe", depot.method_5438(26).toString());
        assertTrue(miner.getInventory().method_5442());
        double x = miner.method_19538().field_1352;
        game.tick(20);
        assertTrue(miner.method_19538().field_1352 > x + 1.0);
    }

    @Test
    void poweredDepotCallsTheMinerBackToUnload() {
        SkeletonMinerEntity miner = placeDepot();
        game.tick(40);
        // Setting the block under the depot, which the test name calls powering it, brings the
        // miner back to (0, 65, 0) within 100 ticks; an item given to it there reaches depot slot
        // 0 within one tick.
        game.set(pos(0, 63, 0), class_2246.field_10002);
        game.tick(100);
        assertEquals(pos(0, 65, 0), miner.method_24515());
        miner.getInventory().method_5447(0, new class_1799(class_1802.field_8403));
        game.tick(1);
        assertEquals("1 minecraft:iron_pickaxe", game.<MinerSkeletonDepotBlockEntity>blockEntity(depotPos).method_5438(0).toString());
    }

    @Test
    void minerDiesWithoutItsDepotAndRespawnsOnItWhenKilled() {
        SkeletonMinerEntity miner = placeDepot();
        game.tick(20);
        // Killing the miner empties its slots and spawns a new one on the depot carrying the same
        // 7 stone in slot 4; after one more tick only the respawned miner remains.
        miner.getInventory().method_5447(4, new class_1799(class_2246.field_10340.method_8389(), 7));
        miner.method_5768(game.world);
        assertTrue(miner.getInventory().method_5442());
        SkeletonMinerEntity respawned = game.miners().get(1);
        assertEquals(pos(0, 65, 0), respawned.method_24515());
        assertEquals("7 minecraft:stone", respawned.getInventory().method_5438(4).toString());
        game.tick(1);
        assertEquals(List.of(respawned), game.miners());

        // A restart keeps its slots, its depot and its way.
        game.tick(20);
        // Slot 4 is set again right before the reload so the check after it reads what was just
        // saved.
        respawned.getInventory().method_5447(4, new class_1799(class_2246.field_10340.method_8389(), 7));
        double x = respawned.method_19538().field_1352;
        Main.reload(game.world);
        SkeletonMinerEntity reloaded = game.miners().get(0);
        assertEquals("7 minecraft:stone", reloaded.getInventory().method_5438(4).toString());
        game.tick(10);
        assertTrue(reloaded.method_19538().field_1352 > x + 1);
        // Removing the depot block kills the reloaded miner within one tick and leaves no miner in
        // the world.
        game.set(depotPos, class_2246.field_10124);
        game.tick(1);
        assertTrue(reloaded.method_29504());
        assertTrue(game.miners().isEmpty());
    }

    @Test
    void rightClickingTheMinerOpensItsSlots() {
        SkeletonMinerEntity miner = placeDepot();
        // Interacting with no hand opens a three-row container screen over the miner's own
        // inventory, titled Skeleton Miner.
        miner.method_5688(game.player, null);
        class_1707 screen = assertInstanceOf(class_1707.class, game.player.field_7512);
        assertSame(miner.getInventory(), screen.method_7629());
        assertEquals(3, screen.method_17388());
        assertEquals("Skeleton Miner", game.player.screenTitle.method_54160());
    }

    @Test
    void depotOpensSharesEverySideAndKeepsItsContents() {
        placeDepot();
        game.use(depotPos);
        MinerSkeletonDepotBlockEntity depot = game.blockEntity(depotPos);
        class_1707 screen = assertInstanceOf(class_1707.class, game.player.field_7512);
        // Same inventory object, three rows, and the depot's title.
        assertEquals(List.of(depot, 3, "Miner Skeleton Depot"), List.of(screen.method_7629(), screen.method_17388(), game.player.screenTitle.method_54160()));
        class_1799 stone = new class_1799(class_2246.field_10340.method_8389(), 5);
        // All six sides expose the 27 slots and allow inserting into and extracting from slot 26.
        for (class_2350 side : class_2350.values()) {
            assertEquals(27, depot.method_5494(side).length);
            assertTrue(depot.method_5492(26, stone, side) && depot.method_5493(26, stone, side));
        }
        // Slot 3's contents must come back in the fresh block entity after a reload.
        depot.method_5447(3, stone);
        assertEquals("5 minecraft:stone", game.<MinerSkeletonDepotBlockEntity>reload(depotPos).method_5438(3).toString());
    }

    @Test
    void planterPlantsItsSaplingInFront() {
        class_2338 planterPos = pos(0, 64, 5);
        game.place(SkeletonMiner.TREE_PLANTER_ITEM, planterPos, class_2350.field_11035);
        game.use(planterPos);
        class_1707 screen = assertInstanceOf(class_1707.class, game.player.field_7512);
        // The planter's screen has one row, nine slots.
        assertEquals(List.of(1, "Tree Planter"), List.of(screen.method_17388(), game.player.screenTitle.method_54160()));
        // Two saplings in slot 4, not slot 0: after one tick one is planted at z 6, one step in
        // front of the planter at z 5, leaving 1.
        screen.method_7629().method_5447(4, new class_1799(class_2246.field_10575.method_8389(), 2));
        game.tick(1);
        assertSame(class_2246.field_10575, game.world.method_8320(pos(0, 64, 6)).method_26204());
        assertEquals(1, screen.method_7629().method_5438(4).method_7947());
    }

    @Test
    void harvesterTakesTheWholeTreeAfterFiveSeconds() {
        // The third log touches the second only at a corner, so the harvest must also reach logs
        // joined diagonally.
        game.set(pos(5, 64, 10), class_2246.field_10431);
        game.set(pos(5, 65, 10), class_2246.field_10431);
        game.set(pos(6, 66, 11), class_2246.field_10431);
        class_2338 harvesterPos = pos(4, 64, 10);
        game.place(SkeletonMiner.TREE_HARVESTER_ITEM, harvesterPos, class_2350.field_11034);
        // The logs still stand after 99 ticks and are all gone at tick 100, five seconds at 20
        // ticks per second, with all three in slot 0.
        game.tick(99);
        assertSame(class_2246.field_10431, game.world.method_8320(pos(5, 64, 10)).method_26204());
        game.tick(1);
        for (class_2338 log : List.of(pos(5, 64, 10), pos(5, 65, 10), pos(6, 66, 11))) {
            assertTrue(game.world.method_8320(log).method_26215());
        }
        TreeHarvesterBlockEntity harvester = game.blockEntity(harvesterPos);
        assertEquals("3 minecraft:oak_log", harvester.method_5438(0).toString());
        game.use(harvesterPos);
        assertEquals("Tree Harvester", game.player.screenTitle.method_54160());
        assertSame(harvester, ((class_1707) game.player.field_7512).method_7629());
    }

    @Test
    void spawnEggSpawnsAMiner() {
        // Game.place hits the top of the block below the target, and the miner appears in the
        // target block itself.
        game.place(SkeletonMiner.SkeletonMiner_ENTITY_SPAWN_EGG, pos(3, 64, 3), class_2350.field_11043);
        assertEquals(pos(3, 64, 3), game.miners().get(0).method_24515());
    }
}
