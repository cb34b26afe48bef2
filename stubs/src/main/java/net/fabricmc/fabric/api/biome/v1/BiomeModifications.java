// Stand-in for Fabric API's BiomeModifications: keeps the spawn entries added.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2960;

public final class BiomeModifications {
    public static final List<Spawn> SPAWNS = new ArrayList<>();

    public static void addSpawn(Predicate<class_2960> selector, class_1311 spawnGroup, class_1299<?> entityType,
                                int weight, int minGroupSize, int maxGroupSize) {
        // Only records the entry; Fabric API's addSpawn adds the spawn to each matching biome.
        SPAWNS.add(new Spawn(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    public record Spawn(Predicate<class_2960> selector, class_1311 spawnGroup, class_1299<?> entityType,
                        int weight, int minGroupSize, int maxGroupSize) {
    }
}
