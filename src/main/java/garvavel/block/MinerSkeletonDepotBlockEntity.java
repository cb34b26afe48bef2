/*
 * Holds a 27-slot item store for the depot block, saves it to and loads it from the block's NBT,
 * shows it to players as a three-row container menu and exposes every slot on every side to
 * automation. All inventory methods read and write the single list field. Methods that put items
 * in or take part of a stack out call method_5431 so the change is saved. addToInventory is the
 * entry point for code that fills the depot outside the menu.
 */
package garvavel.block;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import garvavel.SkeletonMiner;

public class MinerSkeletonDepotBlockEntity extends class_2586 implements class_3908, class_1278 {
    /**
     * The size is fixed at 27 and the slots hold the empty stack rather than null; the three-row
     * menu and the slot array from method_5494 both rely on this count.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(27, class_1799.field_8037);

    public MinerSkeletonDepotBlockEntity(class_2338 pos, class_2680 state) {
        super(SkeletonMiner.MINER_SKELETON_DEPOT_BLOCK_ENTITY, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Starts again from 27 empty slots before reading, so slots missing from the saved tag
        // come out empty instead of keeping stale stacks.
        inventory = class_2371.method_10213(27, class_1799.field_8037);
        class_1262.method_5429(nbt, inventory, registryLookup);
    }

     @Override
     public class_2561 method_5476() {
        return class_2561.method_43470("Miner Skeleton Depot");
    }

     @Nullable
     @Override
     public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // A 9 x 3 container menu has 27 slots, which matches this inventory; changing the
        // inventory size would break this pairing.
        return class_1707.method_19245(syncId, playerInventory, this);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state,
                                  MinerSkeletonDepotBlockEntity depot) {
    }

    //InventoryMethoden implementieren
    @Override
    public int[] method_5494(class_2350 side) {
        // Every side sees every slot, so for 27 slots this returns 0 through 26 whatever side is
        // asked.
        int[] slots = new int[inventory.size()];
        for (int i = 0; i < inventory.size(); i++) {
            slots[i] = i;
        }
        return slots;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Alle Items können eingefügt werden
        return true;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Alle Items können extrahiert werden
        return true;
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
        // Splits up to amount items off the slot; method_5431 is skipped when nothing was taken,
        // for example when the slot was empty.
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Takes the whole stack out and leaves the slot empty; this path does not call
        // method_5431.
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        // The slot now holds this same object, so clamping after the set still limits the stored
        // count; for example, 70 items of a kind whose max is 64 become 64.
        if (stack.method_7947() > stack.method_7914()) {
            stack.method_7939(stack.method_7914());
        }
        method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // The player may use it only while the world still holds this exact block entity at its
        // position and the player is within a squared distance of 64 of the block centre, that is,
        // 8 blocks.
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
     * Returns the live list itself, and writes made through it do not call method_5431.
     */
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    public boolean addToInventory(class_1799 stack) {
        // Versuche das Item zu stacken
        for (int i = 0; i < inventory.size(); i++) {
            class_1799 existing = inventory.get(i);
            if (existing.method_7960()) {
                // Leerer Slot gefunden
                inventory.set(i, stack.method_7972());
                method_5431();
                return true;
            }

            if (class_1799.method_31577(existing, stack)) {
                // Gleiches Item - versuche zu stacken
                int maxCount = Math.min(existing.method_7914(), this.method_58350(existing));
                int toAdd = Math.min(stack.method_7947(), maxCount - existing.method_7947());
                if (toAdd > 0) {
                    existing.method_7933(toAdd);
                    stack.method_7934(toAdd);
                    method_5431();
                    if (stack.method_7960()) {
                        return true;
                    }
                }
            }
        }
        // This is reached only when no empty slot was found and the stack was not used up, so some
        // or all of the items are still in the caller's stack.
        return false; // Nicht alles eingefügt
    }
}
