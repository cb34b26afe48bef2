/*
 * Checks the edge cases of the planter, harvester, miner and depot in a fresh Game world. It
 * covers which stacks each inventory accepts, how the planter waits when its spot is taken, what
 * the harvester and miner leave alone, how the depot reports a partial merge, and that tick
 * counters persist through a reload. Tests set up with Game.place and Game.set, advance time with
 * Game.tick, then read block states and slots.
 */
package garvavel;

import static garvavel.Game.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

import garvavel.block.MinerSkeletonDepotBlockEntity;
import garvavel.block.TreeHarvesterBlockEntity;
import garvavel.block.TreePlanterBlockEntity;
import garvavel.entity.SkeletonMinerEntity;

/** The rules the jobs rest on. */
class RulesTest {
    private final Game game = new Game();
    private final class_2338 planterPos = pos(0, 64, 0);
    /**
     * The block one step along +z from the planter, where planterPlantsItsSaplingInFront shows a
     * planter placed this way puts its sapling.
     */
    private final class_2338 spot = pos(0, 64, 1);
    private final class_2338 harvesterPos = pos(4, 64, 10);

    private static class_1799 stack(class_2248 block, int count) {
        return new class_1799(block.method_8389(), count);
    }

    private TreePlanterBlockEntity planter() {
        game.place(SkeletonMiner.TREE_PLANTER_ITEM, planterPos, class_2350.field_11035);
        TreePlanterBlockEntity planter = game.blockEntity(planterPos);
        // Stocks slot 0 with five of the block the tests later expect to see planted.
        planter.method_5447(0, stack(class_2246.field_10394, 5));
        return planter;
    }

    private TreeHarvesterBlockEntity harvesterBeforeOakTrunk() {
        // A three-high trunk at x 5, directly in front of the harvester at x 4, which is placed
        // facing along +x.
        for (int y = 64; y <= 66; y++) game.set(pos(5, y, 10), class_2246.field_10431);
        game.place(SkeletonMiner.TREE_HARVESTER_ITEM, harvesterPos, class_2350.field_11034);
        return game.blockEntity(harvesterPos);
    }

    @Test
    void planterTakesOnlySaplingsAndWaitsWhenItsSpotIsTaken() {
        TreePlanterBlockEntity planter = planter();
        // Direct setting, the validity check and sided insertion from above all refuse a
        // non-sapling for slot 1, while a sapling is accepted.
        planter.method_5447(1, stack(class_2246.field_10340, 1));
        assertTrue(planter.method_5438(1).method_7960());
        assertFalse(planter.method_5437(1, stack(class_2246.field_10340, 1)));
        assertFalse(planter.method_5492(1, stack(class_2246.field_10340, 1), class_2350.field_11036));
        assertTrue(planter.method_5492(1, stack(class_2246.field_10394, 1), class_2350.field_11036));

        // The spot is blocked for one tick and then cleared; the planter leaves it empty for the
        // next 20 ticks and plants only on the 21st, so a blocked attempt is followed by a wait
        // rather than a retry every tick.
        game.set(spot, class_2246.field_10340);
        game.tick(1);
        game.set(spot, class_2246.field_10124);
        game.tick(20);
        assertTrue(game.world.method_8320(spot).method_26215());
        game.tick(1);
        assertSame(class_2246.field_10394, game.world.method_8320(spot).method_26204());
    }

    @Test
    void harvesterTakesOnlyItsLogTypeAndWhatFits() {
        TreeHarvesterBlockEntity harvester = harvesterBeforeOakTrunk();
        // A block of another kind beside the trunk top, which the harvester must leave standing.
        game.set(pos(6, 66, 10), class_2246.field_10511);
        game.tick(100);
        assertSame(class_2246.field_10511, game.world.method_8320(pos(6, 66, 10)).method_26204());
        assertEquals("3 minecraft:oak_log", harvester.method_5438(0).toString());

        // Rebuilds the trunk with room for exactly one more log: slot 0 holds 63 and the other 26
        // slots hold stone, so 63 + 1 = 64 fills the slot and two of the three logs must stay
        // standing.
        for (int y = 64; y <= 66; y++) game.set(pos(5, y, 10), class_2246.field_10431);
        harvester.method_5447(0, stack(class_2246.field_10431, 63));
        for (int i = 1; i < 27; i++) harvester.method_5447(i, stack(class_2246.field_10340, 1));
        game.tick(140);
        assertEquals(64, harvester.method_5438(0).method_7947());
        int standing = 0;
        for (int y = 64; y <= 66; y++) {
            if (game.world.method_8320(pos(5, y, 10)).method_27852(class_2246.field_10431)) standing++;
        }
        assertEquals(2, standing);
        // A full slot also refuses sided insertion.
        assertFalse(harvester.method_5492(0, stack(class_2246.field_10431, 1), class_2350.field_11036));
    }

    @Test
    void minerPassesOverBlocksOutsideThePickaxeTag() {
        // The miner walks along +x from the depot and must pass the log at x 3 without breaking or
        // collecting it.
        game.place(SkeletonMiner.MINER_SKELETON_DEPOT_ITEM, pos(0, 64, 0), class_2350.field_11034);
        SkeletonMinerEntity miner = game.miners().get(0);
        game.set(pos(3, 65, 0), class_2246.field_10431);
        game.tick(120);
        assertSame(class_2246.field_10431, game.world.method_8320(pos(3, 65, 0)).method_26204());
        assertTrue(miner.getInventory().method_5442());
    }

    @Test
    void depotMergeKeepsTheRemainderAndReportsIt() {
        game.place(SkeletonMiner.MINER_SKELETON_DEPOT_ITEM, pos(0, 64, 0), class_2350.field_11034);
        MinerSkeletonDepotBlockEntity depot = game.blockEntity(pos(0, 64, 0));
        // Every slot but the last is full, and slot 26 holds 60 of the same item as the incoming
        // 10, so only 4 fit: the slot rises to 64, 6 stay in incoming and the call returns false.
        for (int i = 0; i < 26; i++) depot.method_5447(i, stack(class_2246.field_10340, 64));
        depot.method_5447(26, stack(class_2246.field_10445, 60));
        class_1799 incoming = stack(class_2246.field_10445, 10);
        assertFalse(depot.addToInventory(incoming));
        assertEquals(6, incoming.method_7947());
        assertEquals(64, depot.method_5438(26).method_7947());
    }

    @Test
    void countersSurviveSaveAndLoad() {
        // The planter plants on its first tick; after the reload a cleared spot still stays empty
        // for 60 ticks and is planted on the 61st, so the wait carries across the reload.
        planter();
        game.tick(1);
        game.reload(planterPos);
        game.set(spot, class_2246.field_10124);
        game.tick(60);
        assertTrue(game.world.method_8320(spot).method_26215());
        game.tick(1);
        assertSame(class_2246.field_10394, game.world.method_8320(spot).method_26204());

        harvesterBeforeOakTrunk();
        // 50 ticks before and 50 after the reload make the 100 the harvester needs, so the three
        // logs are taken only if its counter survives the reload.
        game.tick(50);
        game.reload(harvesterPos);
        game.tick(50);
        assertEquals(3, game.<TreeHarvesterBlockEntity>blockEntity(harvesterPos).method_5438(0).method_7947());
    }
}
