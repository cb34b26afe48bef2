/*
 * Holds nine slots that take only saplings (items whose block is a class_2473) and, on the server
 * tick, places one of them in the block in front of the planter. serverTick counts plantCooldown
 * down to zero, then checks the neighbour on the FACING side with canPlantAt. If that spot passes,
 * it takes a stack from getRandomSapling, places its block, shrinks the stack by one and waits 60
 * ticks; if the spot fails, it waits 20. The slots and the cooldown are saved to nbt and read back
 * from it. The remaining overrides expose the same list to a container screen and to per-side
 * insertion and extraction, with isSapling as the filter.
 */
package garvavel.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2473;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import garvavel.SkeletonMiner;

public class TreePlanterBlockEntity extends class_2586 implements class_3908, class_1278 {
    /**
     * Each of the nine slots starts as field_8037, the same value getRandomSapling returns when no
     * slot qualifies.
     */
    private class_2371<class_1799> inventory = class_2371.method_10213(9, class_1799.field_8037);
    /**
     * Number of ticks still to skip. serverTick returns early while this is positive; it is set to
     * 60 after a planting and to 20 when the target spot is unsuitable.
     */
    private int plantCooldown = 0;
    private static final int PLANT_INTERVAL = 60; // 3 saniyede bir dene

    public TreePlanterBlockEntity(class_2338 pos, class_2680 state) {
        super(SkeletonMiner.TREE_PLANTER_BLOCK_ENTITY, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
        nbt.method_10569("plantCooldown", plantCooldown);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // A fresh nine-slot list replaces the old one before reading, so nothing from the previous
        // contents survives the load.
        inventory = class_2371.method_10213(9, class_1799.field_8037);
        class_1262.method_5429(nbt, inventory, registryLookup);
        // A missing key gives 0, so a loaded planter tries on its next tick.
        plantCooldown = nbt.method_10550("plantCooldown").orElse(0);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Tree Planter");
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The menu is built over this entity itself, so the screen reads and writes the same list
        // through method_5438 and method_5447.
        return new class_1707(class_3917.field_18664, syncId, playerInventory, this, 1);
    }

    /**
     * Worked timing: after a planting, plantCooldown is 60. The next 60 calls only count it down
     * to 0, and the 61st call tries again.
     */
    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, TreePlanterBlockEntity planter) {
        if (planter.plantCooldown > 0) {
            planter.plantCooldown--;
            return;
        }

        // Önünde fidan dik varsa dik
        class_2350 facing = state.method_11654(TreePlanterBlock.FACING);
        // The target is the neighbouring block on the facing side, at the planter's own height.
        class_2338 targetPos = pos.method_10093(facing);

        if (planter.canPlantAt(world, targetPos)) {
            // This is the stack stored in the list, not a copy, so shrinking it below changes the
            // slot directly.
            class_1799 saplingStack = planter.getRandomSapling();
            if (!saplingStack.method_7960() && saplingStack.method_7909() instanceof class_1747 blockItem) {
                class_2248 saplingBlock = blockItem.method_7711();
                // When no sapling is found, plantCooldown is left at 0 and the planter checks
                // again on the very next tick.
                if (saplingBlock instanceof class_2473) {
                    world.method_8501(targetPos, saplingBlock.method_9564());
                    saplingStack.method_7934(1);
                    // Called here, in method_5434 and in method_5447, after the inventory has
                    // changed.
                    planter.method_5431();
                    planter.plantCooldown = PLANT_INTERVAL;
                }
            }
        } else {
            planter.plantCooldown = 20; // Yer dolu veya uygun değilse biraz bekle
        }
    }

    private boolean canPlantAt(class_1937 world, class_2338 pos) {
        class_2680 blockState = world.method_8320(pos);
        class_2680 belowState = world.method_8320(pos.method_10074());
        
        // The target must pass method_26215, and the block below must be in tag field_29822 or be
        // one of the six listed blocks.
        return blockState.method_26215() && 
               (belowState.method_26164(class_3481.field_29822) || belowState.method_27852(class_2246.field_10219) || 
                belowState.method_27852(class_2246.field_10566) || belowState.method_27852(class_2246.field_10253) || 
                belowState.method_27852(class_2246.field_10520) || belowState.method_27852(class_2246.field_28685) ||
                belowState.method_27852(class_2246.field_10362));
    }

    /**
     * Collects the indices of every slot holding a sapling and picks one uniformly. Example:
     * saplings in slots 2 and 7 give the list [2, 7], and a random index of 0 or 1 chooses between
     * them.
     */
    private class_1799 getRandomSapling() {
        // Rastgele bir fidan seç
        List<Integer> saplingSlots = new ArrayList<>();
        for (int i = 0; i < inventory.size(); i++) {
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960() && isSapling(stack)) {
                saplingSlots.add(i);
            }
        }

        // serverTick tests the result with method_7960, so returning field_8037 here means nothing
        // is planted.
        if (saplingSlots.isEmpty()) return class_1799.field_8037;

        int randomSlot = saplingSlots.get(field_11863.method_8409().method_43048(saplingSlots.size()));
        return inventory.get(randomSlot);
    }

    /**
     * Only a class_1747 whose block is a class_2473 counts. Every other item, the empty stack
     * included, is refused.
     */
    private boolean isSapling(class_1799 stack) {
        if (stack.method_7909() instanceof class_1747 blockItem) {
            return blockItem.method_7711() instanceof class_2473;
        }
        return false;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Every side sees all nine slots, in order 0 to 8.
        int[] slots = new int[inventory.size()];
        for (int i = 0; i < inventory.size(); i++) {
            slots[i] = i;
        }
        return slots;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Insertion from any side or slot accepts only saplings.
        return isSapling(stack);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Extraction is allowed from every slot on every side.
        return true;
    }

    // A screen's slot asks this first, so a refused stack stays with the player.
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        return isSapling(stack);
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
        // The planter is marked changed only when the split actually removed something.
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) {
            method_5431();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Unlike method_5434, this removal does not call method_5431.
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // A non-empty stack that is not a sapling is dropped silently and the slot keeps its old
        // contents.
        if (stack.method_7960() || isSapling(stack)) {
            inventory.set(slot, stack);
            // The clamp runs on the stack already stored, so the slot ends within the limit.
            // Example: 70 items with a limit of 64 are stored as 64.
            if (stack.method_7947() > stack.method_7914()) {
                stack.method_7939(stack.method_7914());
            }
            method_5431();
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Holds only while this entity is still the one at its position and the player's distance
        // value from the block centre is at most 64.0.
        return this.field_11863 != null && this.field_11863.method_8321(this.field_11867) == this &&
               player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public void method_5448() {
        // Empties all nine slots without calling method_5431.
        inventory.clear();
    }

    /**
     * Returns the live list, so changes made through it skip the sapling filter and the change
     * marking.
     */
    public class_2371<class_1799> getInventory() {
        return inventory;
    }
}
