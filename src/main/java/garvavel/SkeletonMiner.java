package garvavel;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1826;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4048;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import garvavel.block.MinerSkeletonDepotBlock;
import garvavel.block.MinerSkeletonDepotBlockEntity;
import garvavel.block.TreeHarvesterBlock;
import garvavel.block.TreeHarvesterBlockEntity;
import garvavel.block.TreePlanterBlock;
import garvavel.block.TreePlanterBlockEntity;
import garvavel.entity.SkeletonMinerEntity;

/**
 * Main entrypoint. It registers the Skeleton Miner entity with its spawn egg, attributes and
 * overworld spawns, plus three blocks (depot, tree planter, tree harvester), each with a block
 * item and a block entity type.
 */
public class SkeletonMiner implements ModInitializer {
	public static final String MOD_ID = "skeleton-miner-akygyjze";

	/**
	 * These fields stay null until onInitialize assigns them, so the client initializer and the
	 * block entity constructors rely on that having run.
	 */
	public static class_1299<SkeletonMinerEntity> SkeletonMiner_ENTITY;
	public static class_1792 SkeletonMiner_ENTITY_SPAWN_EGG;

	// Miner Skeleton Depot Block and Item
	public static class_2248 MINER_SKELETON_DEPOT_BLOCK;
	public static class_1792 MINER_SKELETON_DEPOT_ITEM;
	public static class_2591<MinerSkeletonDepotBlockEntity> MINER_SKELETON_DEPOT_BLOCK_ENTITY;

	// Tree Planter Block
	public static class_2248 TREE_PLANTER_BLOCK;
	public static class_1792 TREE_PLANTER_ITEM;
	public static class_2591<TreePlanterBlockEntity> TREE_PLANTER_BLOCK_ENTITY;

	// Tree Harvester Block
	public static class_2248 TREE_HARVESTER_BLOCK;
	public static class_1792 TREE_HARVESTER_ITEM;
	public static class_2591<TreeHarvesterBlockEntity> TREE_HARVESTER_BLOCK_ENTITY;

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

        // Entity "Skeleton Miner" registeren
        class_2960 entityID = class_2960.method_60655(MOD_ID, MOD_ID.replace("-", "_"));
        // The entity path is MOD_ID with hyphens turned into underscores:
        // "skeleton-miner-akygyjze" becomes "garvavel". The same entityID names
        // both the registry entry and the key passed to build(), so the two must stay equal. This
        // field must be assigned before the spawn egg below, whose factory reads it.
        SkeletonMiner_ENTITY = class_2378.method_10230(
                class_7923.field_41177,
                entityID,
                FabricEntityTypeBuilder.create(
                        class_1311.field_6294, // class_1311 is MobCategory
                                SkeletonMinerEntity::new
                        )
                        .dimensions(class_4048.method_18385(0.6f, 1.99f))
                        .build(class_5321.method_29179(class_7924.field_41266, entityID)) // class_7924 is RegistryKeys
        );

        // Entity "Skeleton Miner" Spawn Egg registeren
        class_2960 spawnEggId = class_2960.method_60655(
                MOD_ID,
                MOD_ID.replace("-", "_") + "_spawn_egg"
        );

        class_5321<class_1792> spawnEggKey =
                class_5321.method_29179(class_7924.field_41197, spawnEggId); // ITEM

        // The factory runs inside register(), so it reads the SkeletonMiner_ENTITY value assigned
        // above. Moving this earlier would pass null to class_1826. The item path here is
        // "garvavel_spawn_egg".
        SkeletonMiner_ENTITY_SPAWN_EGG = register(
                spawnEggKey,
                settings -> new class_1826(SkeletonMiner_ENTITY, settings), // class_1826 is SpawnEggItem
                new class_1792.class_1793()
                        .method_63686(spawnEggKey)
                        .method_7889(64) // method_7889 is maxStackSize
        );

		// Attributes für die Skeleton Miner Entity registrieren.
        FabricDefaultAttributeRegistry.register(
                SkeletonMiner_ENTITY,
                SkeletonMinerEntity.createSkeletonMinerAttributes()
        );

		// Eintrag "Skeleton Miner" zur "Spawn Eggs" Gruppe hinzufügen.
        ItemGroupEvents
                .modifyEntriesEvent(class_7706.field_40205) // class_7706 is ItemGroups
                .register(entries ->
                    entries.method_45421(SkeletonMiner_ENTITY_SPAWN_EGG) // method_45421 is add
                );

		// This uses the entity type assigned above, so it must stay after that registration.
		BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6294,
                SkeletonMiner_ENTITY,
                10, // SPAWN_WEIGHT
                1, // SPAWN/MINIMUM_GROUP_SIZE
                6 // SPAWN/MAXIMUM_GROUP_SIZE
        );

		// Miner Skeleton Depot Block und Item registrieren
		class_2960 depotBlockId = class_2960.method_60655(MOD_ID, "miner_skeleton_depot");
		class_5321<class_2248> depotBlockKey = class_5321.method_29179(class_7924.field_41254, depotBlockId); // BLOCK
		// The block goes into its static field first because the item factory and the block entity
		// builder below both read MINER_SKELETON_DEPOT_BLOCK. Registering them earlier would hand
		// them null.
		MINER_SKELETON_DEPOT_BLOCK = class_2378.method_39197(
				class_7923.field_41175,
				depotBlockKey,
				new MinerSkeletonDepotBlock(class_4970.class_2251.method_9637() // class_4970 is BlockBehaviour, class_2251 is Properties
						.method_31710(class_3620.field_16005) // class_3620 is MapColor
						.method_9626(class_2498.field_11533) // class_2498 is SoundType
						.method_9629(4.0f, 6.0f)
						.method_29292()
						.method_63500(depotBlockKey))
		);

		// Block, item and block entity all use the path "miner_skeleton_depot". They can share it
		// because each goes to a different registry (field_41175, field_41178, field_41181).
		class_2960 depotItemId = class_2960.method_60655(
				MOD_ID,
				"miner_skeleton_depot" // Same id as the block
		);

		class_5321<class_1792> depotItemKey =
				class_5321.method_29179(class_7924.field_41197, depotItemId); // ITEM

		MINER_SKELETON_DEPOT_ITEM = register(
				depotItemKey,
				settings -> new class_1747(MINER_SKELETON_DEPOT_BLOCK, settings), // class_1747 is BlockItem
				new class_1792.class_1793()
						.method_63686(depotItemKey)
						.method_7889(64)
		);

		// Block Entity für den Miner Skeleton Depot registrieren
		class_2960 depotBlockEntityId = class_2960.method_60655(
				MOD_ID,
				"miner_skeleton_depot"
		);
		// The type is built for MINER_SKELETON_DEPOT_BLOCK only, so this block entity belongs to
		// that block alone.
		MINER_SKELETON_DEPOT_BLOCK_ENTITY = class_2378.method_10230(
				class_7923.field_41181,
				depotBlockEntityId,
				FabricBlockEntityTypeBuilder.create(
						MinerSkeletonDepotBlockEntity::new,
						MINER_SKELETON_DEPOT_BLOCK
				).build()
		);

		// Tree Planter Block, Item und Block Entity registrieren
		class_2960 treePlanterBlockId = class_2960.method_60655(MOD_ID, "tree_planter");
		class_5321<class_2248> treePlanterBlockKey = class_5321.method_29179(class_7924.field_41254, treePlanterBlockId); // BLOCK
		// Same order as the depot: block first, then item, then block entity, since the later two
		// read TREE_PLANTER_BLOCK.
		TREE_PLANTER_BLOCK = class_2378.method_39197(
				class_7923.field_41175,
				treePlanterBlockKey,
				new TreePlanterBlock(class_4970.class_2251.method_9637()
						.method_31710(class_3620.field_15977) // MapColor
						.method_9626(class_2498.field_11547) // SoundType
						.method_9629(3.0f, 3.0f)
						.method_29292()
						.method_63500(treePlanterBlockKey))
		);

		class_2960 treePlanterItemId = class_2960.method_60655(
				MOD_ID,
				"tree_planter"
		);
		class_5321<class_1792> treePlanterItemKey =
				class_5321.method_29179(class_7924.field_41197, treePlanterItemId); // ITEM
		TREE_PLANTER_ITEM = register(
				treePlanterItemKey,
				settings -> new class_1747(TREE_PLANTER_BLOCK, settings),
				new class_1792.class_1793()
						.method_63686(treePlanterItemKey)
						.method_7889(64)
		);

		class_2960 treePlanterBlockEntityId = class_2960.method_60655(
				MOD_ID,
				"tree_planter"
		);
		TREE_PLANTER_BLOCK_ENTITY = class_2378.method_10230(
				class_7923.field_41181,
				treePlanterBlockEntityId,
				FabricBlockEntityTypeBuilder.create(
						TreePlanterBlockEntity::new,
						TREE_PLANTER_BLOCK
				).build()
		);

		// Tree Harvester Block, Item und Block Entity registrieren
		class_2960 treeHarvesterBlockId = class_2960.method_60655(MOD_ID, "tree_harvester");
		class_5321<class_2248> treeHarvesterBlockKey = class_5321.method_29179(class_7924.field_41254, treeHarvesterBlockId); // BLOCK
		// Same shape and properties as the depot block. TREE_HARVESTER_BLOCK must be assigned
		// before the item and block entity that read it.
		TREE_HARVESTER_BLOCK = class_2378.method_39197(
				class_7923.field_41175,
				treeHarvesterBlockKey,
				new TreeHarvesterBlock(class_4970.class_2251.method_9637()
						.method_31710(class_3620.field_16005) // MapColor
						.method_9626(class_2498.field_11533) // SoundType
						.method_9629(4.0f, 6.0f)
						.method_29292()
						.method_63500(treeHarvesterBlockKey))
		);

		class_2960 treeHarvesterItemId = class_2960.method_60655(
				MOD_ID,
				"tree_harvester"
		);
		class_5321<class_1792> treeHarvesterItemKey =
				class_5321.method_29179(class_7924.field_41197, treeHarvesterItemId); // ITEM
		TREE_HARVESTER_ITEM = register(
				treeHarvesterItemKey,
				settings -> new class_1747(TREE_HARVESTER_BLOCK, settings),
				new class_1792.class_1793()
						.method_63686(treeHarvesterItemKey)
						.method_7889(64)
		);

		class_2960 treeHarvesterBlockEntityId = class_2960.method_60655(
				MOD_ID,
				"tree_harvester"
		);
		TREE_HARVESTER_BLOCK_ENTITY = class_2378.method_10230(
				class_7923.field_41181,
				treeHarvesterBlockEntityId,
				FabricBlockEntityTypeBuilder.create(
						TreeHarvesterBlockEntity::new,
						TREE_HARVESTER_BLOCK
				).build()
		);

		// Items zur Itemgruppe hinzufügen
		ItemGroupEvents
				.modifyEntriesEvent(class_7706.field_40197)
				.register(entries -> {
					entries.method_45421(MINER_SKELETON_DEPOT_ITEM);
					entries.method_45421(TREE_PLANTER_ITEM);
					entries.method_45421(TREE_HARVESTER_ITEM);
				});
	}

	// Hilfsfunktion zum Registrieren von Items
	private static <T extends class_1792> T register(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings
	) {
		// The factory receives settings that already carry the item key, and the item is then
		// registered under that same key. The value returned is the registered instance.
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
