/*
 * Runs the tree harvester on the server. Each tick it first waits out a cooldown, then targets the
 * log directly in front of the block's facing side, counts mining ticks against that log, and at
 * MINING_TIME removes every connected log of the same block into a 27-slot inventory.
 * targetLogPos, miningTicks and miningCooldown carry this state between ticks and are saved with
 * the inventory, so an unfinished harvest resumes after a reload. Automation may take items from
 * any slot but can never put any in.
 */
package garvavel.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import garvavel.SkeletonMiner;

public class TreeHarvesterBlockEntity extends class_2586 implements class_3908, class_1278 {
    /**
     * Fixed at 27 slots so that it fits the three-row menu opened in createMenu.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    /**
     * Null means there is no target. findLogToMine sets it, and it is cleared when the log
     * disappears or the tree is felled.
     */
    private class_2338 targetLogPos = null;
    /**
     * Restarts at 0 whenever a target is chosen or dropped, so progress never carries over to
     * another log.
     */
    private int miningTicks = 0;
    /**
     * While above 0, serverTick only counts it down. It is set to 40 after each felled tree.
     */
    private int miningCooldown = 0;
    /**
     * At this length the 20-tick sound in mineLog plays five times during one harvest.
     */
    private static final int MINING_TIME = 100; // 5 Sekunden

    public TreeHarvesterBlockEntity(class_2338 pos, class_2680 state) {
        super(SkeletonMiner.TREE_HARVESTER_BLOCK_ENTITY, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
        // Both counters are saved so that a reload continues the harvest part way through. The
        // target is stored packed into a long and left out when it is null.
        nbt.method_10569("miningTicks", miningTicks);
        nbt.method_10569("miningCooldown", miningCooldown);
        if (targetLogPos != null) {
            nbt.method_10544("targetLogPos", targetLogPos.method_10063());
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        inventory = class_2371.method_10213(27, class_1799.field_8037);
        class_1262.method_5429(nbt, inventory, registryLookup);
        // Missing keys read as 0, which means no progress and no pending cooldown.
        miningTicks = nbt.method_10550("miningTicks").orElse(0);
        miningCooldown = nbt.method_10550("miningCooldown").orElse(0);
        // When the key is absent the field keeps its current value, which is null on a newly
        // created block entity.
        if (nbt.method_10545("targetLogPos")) {
            targetLogPos = class_2338.method_10092(nbt.method_10537("targetLogPos").orElse(0L));
        }
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Tree Harvester");
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return class_1707.method_19245(syncId, playerInventory, this);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state,
                                  TreeHarvesterBlockEntity harvester) {
        // The cooldown gates everything: a value of 40 means the next 40 ticks do no searching and
        // no mining.
        if (harvester.miningCooldown > 0) {
            harvester.miningCooldown--;
            return;
        }

        // Suche nach Baumstamm vor dem Block
        if (harvester.targetLogPos == null) {
            // A search happens only while no target is held. It can set the target in this same
            // tick, so mining starts on the tick the log is found.
            harvester.findLogToMine(world, pos, state);
        }

        if (harvester.targetLogPos != null) {
            harvester.mineLog(world);
        }
    }

    private void findLogToMine(class_1937 world, class_2338 pos, class_2680 state) {
        // Reads FACING from the passed state, so that state must belong to a block that has this
        // property. Only the one position a single step that way is checked.
        class_2350 facing = state.method_11654(TreeHarvesterBlock.FACING);

        // Prüfe in der Richtung, in die der Block zeigt
        class_2338 checkPos = pos.method_10093(facing);
        class_2680 checkState = world.method_8320(checkPos);

        // Any block in the logs tag qualifies. For air or any other block nothing is set, and the
        // check repeats on the next tick.
        if (isLog(checkState)) {
            targetLogPos = checkPos;
            miningTicks = 0;
        }
    }

    private void mineLog(class_1937 world) {
        if (targetLogPos == null) return;

        class_2680 logState = world.method_8320(targetLogPos);
        // This runs every tick because the log can be removed while it is being mined. Losing it
        // drops the target without starting the cooldown.
        if (!isLog(logState)) {
            // Log wurde bereits abgebaut
            targetLogPos = null;
            miningTicks = 0;
            return;
        }

        miningTicks++;

        // Alle 20 Ticks ein Sound
        if (miningTicks % 20 == 0) {
            world.method_8396(null, targetLogPos, class_3417.field_15215,
                    class_3419.field_15245, 0.5f, 1.0f);
        }

        if (miningTicks >= MINING_TIME) {
            // Baue den gesamten verbundenen Baum ab
            class_2248 logType = logState.method_26204();
            Set<class_2338> treeLogs = findConnectedLogs(world, targetLogPos, logType);

            for (class_2338 logPos : treeLogs) {
                class_2680 currentState = world.method_8320(logPos);
                // Each position is checked again because the set was built before any block was
                // removed.
                if (isLog(currentState) && currentState.method_26204() == logType) {
                    // Füge Stamm zum Inventar hinzu
                    class_1799 logItem = new class_1799(currentState.method_26204().method_8389());
                    // A log is removed only when its single item fitted. Once the inventory is
                    // full, the remaining logs stay in the world while the loop still visits them.
                    if (addToInventory(logItem)) {
                        world.method_22352(logPos, false); // Zerstöre ohne Drops
                    }
                }
            }

            // Abbau abgeschlossen
            world.method_8396(null, targetLogPos, class_3417.field_15215,
                    class_3419.field_15245, 1.0f, 1.0f);

            // The state resets even when some logs could not be stored, so after the cooldown
            // whatever log is in front is targeted again.
            targetLogPos = null;
            miningTicks = 0;
            miningCooldown = 40; // 2 Sekunden Pause
        }
    }

    /**
     * Flood-fills breadth-first from start, using the list as a queue by removing index 0. visited
     * holds only logs of logType and is also the result. Positions that fail the test are not
     * marked, so they can be queued and read again from other neighbours.
     */
    private Set<class_2338> findConnectedLogs(class_1937 world, class_2338 start, class_2248 logType) {
        Set<class_2338> visited = new HashSet<>();
        List<class_2338> toCheck = new ArrayList<>();
        toCheck.add(start);

        while (!toCheck.isEmpty()) {
            class_2338 current = toCheck.remove(0);
            // A position can be queued several times before it is processed. This skip keeps each
            // log from being expanded twice.
            if (visited.contains(current)) continue;

            class_2680 state = world.method_8320(current);
            // The start must itself pass this test, otherwise the result is empty.
            if (isLog(state) && state.method_26204() == logType) {
                visited.add(current);

                // Prüfe alle 26 benachbarten Positionen (inkl. diagonal)
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            // Skipping the centre leaves 3*3*3 - 1 = 26 offsets, so diagonal
                            // branches and touching trees of the same block join into one set.
                            if (dx == 0 && dy == 0 && dz == 0) continue;
                            class_2338 neighbor = current.method_10069(dx, dy, dz);
                            if (!visited.contains(neighbor)) {
                                toCheck.add(neighbor);
                            }
                        }
                    }
                }
            }
        }

        return visited;
    }

    private boolean isLog(class_2680 state) {
        // Membership in the block logs tag is the only test, so any block in that tag counts as a
        // log.
        return state.method_26164(class_3481.field_15475);
    }

    /**
     * Scans the slots in order and stops at the first empty slot, where it stores a copy, or once
     * merging into earlier matching stacks has used the stack up. It returns false only when
     * neither happens, which mineLog treats as no room for that log.
     */
    private boolean addToInventory(class_1799 stack) {
        for (int i = 0; i < inventory.size(); i++) {
            class_1799 existing = inventory.get(i);
            if (existing.method_7960()) {
                inventory.set(i, stack.method_7972());
                method_5431();
                return true;
            }

            if (class_1799.method_31577(existing, stack)) {
                // mineLog passes one-item stacks, so toAdd is 1 until the matching stack reaches
                // its limit, for example 64 logs, and after that the scan moves on to the next
                // slot.
                int maxCount = Math.min(existing.method_7914(), this.method_58350(existing));
                int toAdd = Math.min(stack.method_7947(), maxCount - existing.method_7947());
                if (toAdd > 0) {
                    existing.method_7933(toAdd);
                    stack.method_7934(toAdd);
                    method_5431();
                    if (stack.method_7960()) return true;
                }
            }
        }
        return false;
    }

    // InventoryMethoden
    @Override
    public int[] method_5494(class_2350 side) {
        // All 27 slots are offered on every side, but method_5492 below refuses every insert, so
        // automation can only take items out.
        int[] slots = new int[inventory.size()];
        for (int i = 0; i < inventory.size(); i++) {
            slots[i] = i;
        }
        return slots;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return false; // Keine Items von außen einfügen
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return true; // Nur extrahieren
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // method_5431 is called only when something was actually split off.
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Empties the slot without calling method_5431.
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The slot holds this same object, so the clamp after the set limits what is stored.
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // The player must be within a squared distance of 64, that is 8 blocks, of the block
        // centre, and this block entity must still be at its position.
        return this.field_11863 != null &&
                this.field_11863.method_8321(this.field_11867) == this &&
                player.method_5649(
                        this.field_11867.method_10263() + 0.5,
                        this.field_11867.method_10264() + 0.5,
                        this.field_11867.method_10260() + 0.5
                ) <= 64.0;
    }

    @Override
    public void method_5448() {
        inventory.clear();
    }

    /**
     * Returns the live list, and changes made through it do not call method_5431.
     */
    public class_2371<class_1799> getInventory() {
        return inventory;
    }
}
