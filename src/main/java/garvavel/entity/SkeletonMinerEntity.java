/*
 * A skeleton-based mob that walks in a straight line, mines matching blocks in front of it into a
 * 27-slot inventory, and carries the items back to a depot block at depotPos. On the server,
 * method_6007 runs handleMiningLogic: findBlockToMine picks a target, mineBlock works on it for 40
 * ticks, and a full inventory switches on returningHome. SkeletonMinerWalkGoal, the only custom
 * movement goal, sets velocity by hand, either forward along lastDirection or toward the block
 * above the depot. method_5773 checks the depot on each tick: it reacts to the depot's power and
 * unloads items when the miner stands on top. When the miner dies while its depot still exists,
 * respawnOnDepot spawns a replacement that takes over its items and mining state.
 */
package garvavel.entity;

import net.minecraft.class_1262;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1376;
import net.minecraft.class_1613;
import net.minecraft.class_1657;
import net.minecraft.class_1707;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_747;

import garvavel.block.MinerSkeletonDepotBlock;
import garvavel.block.MinerSkeletonDepotBlockEntity;

public class SkeletonMinerEntity extends class_1613 {
    /**
     * The inventory counts as full when no slot is empty, even if some stacks still have room.
     */
    private final class_1277 inventory = new class_1277(27); // 3x9 inventory
    /**
     * Stays null until the first server tick or setDepotPos sets it. Within this class it is only
     * read through getSpawnPoint.
     */
    private class_2338 spawnPoint;
    /**
     * Read directly by the walk goal. While this is null, the miner never heads home, the checks
     * in method_5773 are skipped and it does not respawn.
     */
    public class_2338 depotPos;
    /**
     * Used both as the walking direction and as the direction findBlockToMine searches in. Saved
     * by its id.
     */
    private class_2350 lastDirection = class_2350.field_11043;
    /**
     * Null while the miner is not mining. It is cleared when the block changes, moves out of
     * range, or mining finishes.
     */
    private class_2338 targetMiningPos = null;
    /**
     * The walk goal stops the miner while this is above 0 and a target is set.
     */
    private int miningTicks = 0;
    private boolean returningHome = false;
    /**
     * Set to 20 after every finished attempt. While it is positive, no target is mined.
     */
    private int miningCooldown = 0;
    private static final int MINING_TIME = 40; // 2 saniye kaz


    /**
     * The constructor does not call the goal setup itself; it only sets initial state.
     */
    public SkeletonMinerEntity(class_1299<? extends SkeletonMinerEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 0;
        
        // Silah olarak demir kazma ver
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8403));
        
        this.method_5834(false);
        
        // Moves to the centre of its block. Its position is not set yet, so spawnPoint stays null
        // until setDepotPos or the first tick records the real block.
        class_2338 centerPos = this.method_24515();
        // The entity's position is not set yet at this point, which is why spawnPoint is filled in
        // later.
        this.method_23327(centerPos.method_10263() + 0.5, centerPos.method_10264(), centerPos.method_10260() + 0.5);
        this.spawnPoint = null;
    }


    @Override
    protected void method_5959() {
        super.method_5959();
        
        // Both selectors are emptied with an always-true predicate after super has filled them, so
        // only the three goals added below remain.
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);
        
        // Lower numbers mean higher priority, so goal 1 is placed above the custom walk goal.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new SkeletonMinerWalkGoal(this));
        this.field_6201.method_6277(3, new class_1376(this));
    }

    public static class_5132.class_5133 createSkeletonMinerAttributes() {
        return class_1308.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.15) // Yavaş yürüyüş
            .method_26868(class_5134.field_23721, 3.0)
            .method_26868(class_5134.field_23717, 16.0);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        
        // Runs only when field_9236 is false, the same test the rest of the class uses before
        // changing state.
        if (!this.method_37908().field_9236) {
            if (miningCooldown > 0) {
                miningCooldown--;
            }
            
            // Covers spawnPoint being null, as before the first tick or after setDepotPos(null). This
            // time only x and z are centred.
            if (spawnPoint == null) {
                class_2338 centerPos = this.method_24515();
                spawnPoint = centerPos;
                this.method_23327(centerPos.method_10263() + 0.5, this.method_23318(), centerPos.method_10260() + 0.5);
            }
            
            this.handleMiningLogic();
        }
    }

    /**
     * Order matters: unloading near the depot returns first, and a full inventory only switches on
     * returningHome this tick. While the miner is returning but not yet near the depot, it still
     * finishes a target it already has. New targets are searched for only when it is not
     * returning.
     */
    private void handleMiningLogic() {
        // Envanter doluysa dön
        if (returningHome) {
            // dropAllItems clears returningHome only if a depot block entity is found. Otherwise
            // this branch repeats on every tick the miner stays nearby.
            if (depotPos != null && this.method_24515().method_19771(depotPos, 2.0)) {
                dropAllItems();
                return;
            }
        } else {
            if (this.isInventoryFull()) {
                returningHome = true;
                return;
            }
        }

        // Hedef bloğu kaz
        if (targetMiningPos != null && miningCooldown == 0) {
            // If the target has drifted beyond the 2.0 range, it is dropped, and the search below
            // can pick a new one in the same tick.
            if (this.method_24515().method_19771(targetMiningPos, 2.0)) {
                mineBlock(targetMiningPos);
            } else {
                targetMiningPos = null;
            }
        }

        // Yeni blok ara
        if (targetMiningPos == null && !returningHome) {
            findBlockToMine();
        }
    }

    /**
     * Checks six positions, nearest first and lower first: one block ahead at the same level, then
     * one block ahead and one up, then two ahead at both levels, then three ahead. The first block
     * that passes canMineBlock wins and resets miningTicks.
     */
    private void findBlockToMine() {
        class_2338 currentPos = this.method_24515();
        class_2350 facing = lastDirection;
        
        // Önündeki blokları ve üstlerini tara
        for (int distance = 1; distance <= 3; distance++) {
            class_2338 checkPos = currentPos.method_10079(facing, distance);
            
            // Aynı seviyede ve bir üst seviyede ara
            for (int yOffset = 0; yOffset <= 1; yOffset++) {
                class_2338 targetPos = checkPos.method_10086(yOffset);
                class_2680 state = this.method_37908().method_8320(targetPos);
                
                if (canMineBlock(state)) {
                    targetMiningPos = targetPos;
                    miningTicks = 0;
                    return;
                }
            }
        }
    }

    private boolean canMineBlock(class_2680 state) {
        // A minable block must be in tag field_33715, must not pass method_26215, and must have a
        // method_26214 value of at least 0.
        return state.method_26164(class_3481.field_33715) && 
               !state.method_26215() && 
               state.method_26214(this.method_37908(), null) >= 0;
    }

    /**
     * Called once per tick while the target is in range. The state is read again each time,
     * because the block may have changed since it was chosen.
     */
    private void mineBlock(class_2338 pos) {
        class_2680 state = this.method_37908().method_8320(pos);
        
        if (!canMineBlock(state)) {
            targetMiningPos = null;
            return;
        }

        miningTicks++;
        
        // Worked example: the sound plays at ticks 10, 20 and 30, and at tick 40 mining also
        // finishes, so each block takes 40 calls.
        if (miningTicks % 10 == 0) {
            this.method_37908().method_8396(null, pos, class_3417.field_15026, class_3419.field_15245, 0.5f, 1.0f);
        }
        
        if (miningTicks >= MINING_TIME) {
            if (this.method_37908() instanceof class_3218) {
                class_2248 block = state.method_26204();
                // The item gained is always one of the block's own item.
                class_1799 drop = new class_1799(block.method_8389());
                
                // The block is broken only if the inventory accepted the item. Either way, the
                // target and counters are reset below and the 20-tick cooldown starts.
                if (!drop.method_7960() && addToInventory(drop)) {
                    // Blok kırma efectleri
                    this.method_37908().method_8651(pos, false, this);
                    this.method_37908().method_8396(null, pos, class_3417.field_15026, class_3419.field_15245, 1.0f, 1.0f);
                }
            }
            
            targetMiningPos = null;
            miningTicks = 0;
            miningCooldown = 20; // 1 saniye cooldown
        }
    }

    /**
     * Scans the slots in order. The first empty slot gets a copy of the stack, and a matching slot
     * earlier in the scan is topped up first, which shrinks the given stack. Example: slot 0 holds
     * 10 of the same item, so it becomes 11. If slot 0 is at its limit and slot 1 is empty, slot 1
     * gets the copy. Returns false when nothing could be placed.
     */
    private boolean addToInventory(class_1799 stack) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 existing = inventory.method_5438(i);
            
            if (existing.method_7960()) {
                inventory.method_5447(i, stack.method_7972());
                return true;
            }
            
            if (class_1799.method_31577(existing, stack)) {
                // The cap is the smaller of the item's stack limit and the inventory's own limit
                // for that item.
                int maxCount = Math.min(existing.method_7914(), inventory.method_58350(existing));
                int toAdd = Math.min(stack.method_7947(), maxCount - existing.method_7947());
                
                if (toAdd > 0) {
                    existing.method_7933(toAdd);
                    stack.method_7934(toAdd);
                    
                    if (stack.method_7960()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isInventoryFull() {
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (inventory.method_5438(i).method_7960()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each non-empty stack is offered to the depot, and its slot is emptied only when the depot
     * reports success. returningHome is cleared even if some stacks stayed behind, so a still-full
     * inventory sets it again on a later tick.
     */
    private void dropAllItems() {
        if (depotPos != null && this.method_37908().method_8321(depotPos) instanceof MinerSkeletonDepotBlockEntity depot) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    if (depot.addToInventory(stack)) {
                        inventory.method_5447(i, class_1799.field_8037);
                    }
                }
            }
            returningHome = false;
        }
    }


    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The menu is opened only on the server, but both sides return field_5812.
        if (!this.method_37908().field_9236) {
            player.method_17355(new class_747(
                (syncId, playerInventory, playerEntity) -> 
                    class_1707.method_19245(syncId, playerInventory, inventory),
                class_2561.method_43470("Skeleton Miner")
            ));
        }
        return class_1269.field_5812;
    }


    public class_2338 getSpawnPoint() {
        return spawnPoint;
    }

    public boolean isReturningHome() {
        return returningHome;
    }

    public class_1277 getInventory() {
        return inventory;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Saves the inventory, the depot position as a long, and the direction id. returningHome,
        // the target and both counters are not saved, so a loaded miner starts idle.
        class_1262.method_5426(nbt, inventory.method_54454(), this.method_56673());
        if (depotPos != null) nbt.method_10544("DepotPos", depotPos.method_10063());
        nbt.method_10569("LastDirection", lastDirection.method_10146());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        class_1262.method_5429(nbt, inventory.method_54454(), this.method_56673());
        // Loading goes through setDepotPos, so spawnPoint is restored to the depot position as
        // well.
        nbt.method_10537("DepotPos").ifPresent(pos -> setDepotPos(class_2338.method_10092(pos)));
        nbt.method_10550("LastDirection").ifPresent(id -> lastDirection = class_2350.method_10143(id));
    }

    /**
     * spawnPoint always follows the depot. Passing null clears both, and the next server tick then
     * records the current block as spawnPoint.
     */
    public void setDepotPos(class_2338 depotPos) {
        this.depotPos = depotPos;
        this.spawnPoint = depotPos;
    }

    public void setLastDirection(class_2350 direction) {
        this.lastDirection = direction;
    }

    @Override
    protected class_3414 method_5994() {
        return class_3417.field_15200;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15069;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_14877;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        this.method_5783(class_3417.field_14548, 0.15F, 1.0F);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Every check below needs a depot position and runs only on the server.
        if (!this.method_37908().field_9236 && this.depotPos != null) {
            // Depot yoksa iskeleti öldür
            if (!(this.method_37908().method_8321(this.depotPos) instanceof MinerSkeletonDepotBlockEntity)) {
                this.method_5768((class_3218) this.method_37908());
                return;
            }
            
            // method_6043 is called on every grounded tick while the miner is returning home.
            if (returningHome && this.method_24828()) {
                this.method_6043();
            }
            
            // Depot güç alıyorsa depot'a dön, yanındaysa dur
            boolean depotPowered = this.method_37908().method_49803(this.depotPos);
            // When the depot is powered, a miner more than 2.0 away is sent home. A miner within
            // range has its horizontal velocity zeroed and returningHome cleared.
            if (depotPowered) {
                if (!this.method_24515().method_19771(this.depotPos, 2.0)) {
                    returningHome = true;
                } else {
                    this.method_18800(0.0, this.method_18798().field_1351, 0.0);
                    returningHome = false;
                }
            }
            
            // Depot üzerindeyken eşyaları aktar
            if (this.method_24515().equals(this.depotPos.method_10084()) && !isInventoryEmpty()) {
                transferItemsToDepot();
            }
        }
    }

    private boolean isInventoryEmpty() {
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does the same transfer as dropAllItems but leaves returningHome unchanged.
     */
    private void transferItemsToDepot() {
        if (depotPos != null && this.method_37908().method_8321(depotPos) instanceof MinerSkeletonDepotBlockEntity depot) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    if (depot.addToInventory(stack)) {
                        inventory.method_5447(i, class_1799.field_8037);
                    }
                }
            }
        }
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        boolean damaged = super.method_64397(world, source, amount);
        // Respawning needs all of these: super reported damage, method_29504 is true, the world is
        // a server world, and the depot block entity still exists.
        if (damaged && this.method_29504() && !world.field_9236 && this.depotPos != null && 
            this.method_37908().method_8321(this.depotPos) instanceof MinerSkeletonDepotBlockEntity) {
            
            this.respawnOnDepot();
        }
        return damaged;
    }

    public boolean method_17326() {
        return true;
    }

    public boolean method_5947() {
        return true;
    }

    /**
     * The new miner stands at the centre of the block above the depot. It takes every stack out of
     * the old miner, plus returningHome, the target and miningTicks. miningCooldown is not carried
     * over, and spawnPoint becomes depotPos.
     */
    private void respawnOnDepot() {
        if (this.depotPos != null && 
            this.method_37908().method_8321(this.depotPos) instanceof MinerSkeletonDepotBlockEntity) {
            
            // The replacement uses this entity's own type, cast back to the miner type, in the
            // same world.
            SkeletonMinerEntity newMiner = new SkeletonMinerEntity((class_1299<? extends SkeletonMinerEntity>) this.method_5864(), this.method_37908());
            class_2338 spawnPos = this.depotPos.method_10084();
            newMiner.method_5814(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5);
            newMiner.setDepotPos(this.depotPos);
            
            // Inventory aktar
            for (int i = 0; i < this.inventory.method_5439(); i++) {
                // method_5441 takes each stack out of the old slot as it is moved, so the old
                // inventory ends up empty.
                newMiner.inventory.method_5447(i, this.inventory.method_5441(i));
            }
            
            // Status kopyala
            newMiner.returningHome = this.returningHome;
            newMiner.targetMiningPos = this.targetMiningPos;
            newMiner.miningTicks = this.miningTicks;
            
            // Depot yönünü belirle ve iskelete ver
            class_2680 depotState = this.method_37908().method_8320(this.depotPos);
            // If the depot block is no longer a MinerSkeletonDepotBlock, the old direction and all
            // three rotations are carried over unchanged.
            if (depotState.method_26204() instanceof MinerSkeletonDepotBlock) {
                class_2350 depotFacing = depotState.method_11654(MinerSkeletonDepotBlock.FACING);
                newMiner.setLastDirection(depotFacing);
                // Yüzü de ona dönsün
                float yaw = 0;
                // The four cases give yaw 180, 0, 90 and -90. Any other direction keeps 0. Body
                // and head yaw are set too, so all three match at once.
                switch (depotFacing) {
                    case field_11043: yaw = 180; break;
                    case field_11035: yaw = 0; break;
                    case field_11039: yaw = 90; break;
                    case field_11034: yaw = -90; break;
                }
                newMiner.method_36456(yaw);
                newMiner.field_6283 = yaw;
                newMiner.field_6241 = yaw;
            } else {
                newMiner.setLastDirection(this.lastDirection);
                newMiner.method_36456(this.method_36454());
                newMiner.field_6283 = this.field_6283;
                newMiner.field_6241 = this.field_6241;
            }
            
            // Nothing is added to the world if the depot check at the top fails.
            this.method_37908().method_8649(newMiner);
        }
    }

    // Manual movement goal
    public static class SkeletonMinerWalkGoal extends class_1352 {
        /**
         * The miner whose fields this goal reads and writes directly, including private ones,
         * because it is a nested class.
         */
        private final SkeletonMinerEntity miner;
        private int moveTimer = 0;
        /**
         * The position at the end of the previous plain-walking tick. It is updated only in that
         * branch, so after a trip home the first comparison uses an older position.
         */
        private class_243 lastPos;
        /**
         * The number of consecutive walking ticks with almost no movement. It is reset on any real
         * movement and after turning around.
         */
        private int stuckTicks = 0;

        public SkeletonMinerWalkGoal(SkeletonMinerEntity miner) {
            this.miner = miner;
            this.lastPos = miner.method_19538();
        }

        @Override
        public boolean method_6264() {
            // Returns true unconditionally, so the goal is always willing to run.
            return true;
        }

        /**
         * Each tick picks one mode: a powered depot comes first, then returning home, then a pause
         * while mining, and otherwise walking. The method_6043 call above applies only in the
         * first two modes, and only while field_5976 and method_24828 both hold.
         */
        @Override
        public void method_6268() {
            moveTimer++;
            
            // Engele takılırsa zıpla
            boolean depotPowered = this.miner.depotPos != null && 
                                  this.miner.method_37908().method_49803(this.miner.depotPos);

            if ((this.miner.returningHome || depotPowered) && this.miner.field_5976 && this.miner.method_24828()) {
                this.miner.method_6043();
            }
            
            if (depotPowered) {
                // Depot powered - depot üzerine git
                class_2338 depot = this.miner.depotPos.method_10084();
                // Once the miner stands in the block above the depot, no velocity is set here, and
                // method_5773 handles stopping.
                if (!this.miner.method_24515().equals(depot)) {
                    class_243 targetPos = new class_243(
                        depot.method_10263() + 0.5, depot.method_10264(), depot.method_10260() + 0.5);
                    moveTowardsTarget(targetPos);
                }
            } else if (this.miner.isReturningHome()) {
                // Return home - depot'a git
                if (this.miner.depotPos != null) {
                    class_2338 depot = this.miner.depotPos.method_10084();
                    class_243 targetPos = new class_243(
                        depot.method_10263() + 0.5, depot.method_10264(), depot.method_10260() + 0.5);
                    moveTowardsTarget(targetPos);
                }
            } else {
                // Eğer kazma planlanmışsa yerinde dur
                if (this.miner.targetMiningPos != null && this.miner.miningTicks > 0) {
                    this.miner.method_18800(0, this.miner.method_18798().field_1351, 0);
                    return;
                }

                // Normal walking - manuel hareket
                moveForward();
                
                // Çok yavaşsa stuck olabilir - ters yöne dön
                if (this.miner.method_19538().method_1022(this.lastPos) < 0.05) {
                    this.stuckTicks++;
                    if (this.stuckTicks > 40) { // 2 saniye stuck
                        // Ters yöne dön
                        this.miner.lastDirection = this.miner.lastDirection.method_10153();
                        this.stuckTicks = 0;
                        updateFacing();
                    }
                } else {
                    this.stuckTicks = 0;
                }
                this.lastPos = this.miner.method_19538();
            }
        }
        
        private void moveForward() {
            // Uses the direction's unit vector scaled to 0.12. Vertical velocity is kept, so
            // falling and jumps are not cut off.
            class_243 directionVec = class_243.method_24954(this.miner.lastDirection.method_62675());
            class_243 currentVel = this.miner.method_18798();
            
            // Manuel velocity set
            this.miner.method_18800(
                directionVec.field_1352 * 0.12, 
                currentVel.field_1351, 
                directionVec.field_1350 * 0.12
            );
            
            updateFacing();
        }
        
        private void moveTowardsTarget(class_243 target) {
            // The full 3D direction is normalised first, so when the target is far above or below,
            // the horizontal speed drops below 0.2.
            class_243 direction = target.method_1020(this.miner.method_19538()).method_1029();
            class_243 currentVel = this.miner.method_18798();
            
            this.miner.method_18800(direction.field_1352 * 0.2, currentVel.field_1351, direction.field_1350 * 0.2);
        }

        private void updateFacing() {
            // Uses the same four yaw cases as respawnOnDepot, and any other direction gives 0.
            // Body and head yaw are set to match.
            float yaw = 0;
            switch (this.miner.lastDirection) {
                case field_11043: yaw = 180; break;
                case field_11035: yaw = 0; break;
                case field_11039: yaw = 90; break;
                case field_11034: yaw = -90; break;
            }
            this.miner.method_36456(yaw);
            this.miner.field_6283 = yaw;
            this.miner.field_6241 = yaw;
        }
    }
}
