// Stand-in for Minecraft 1.21.5's Blocks (class_2246): the vanilla blocks this mod and its tests use.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", 0.0f);
    public static final class_2248 field_10340 = register("stone", 1.5f);
    public static final class_2248 field_10445 = register("cobblestone", 2.0f);
    public static final class_2248 field_10540 = register("obsidian", 50.0f);
    public static final class_2248 field_10566 = register("dirt", 0.5f);
    public static final class_2248 field_10219 = register("grass_block", 0.6f);
    public static final class_2248 field_10253 = register("coarse_dirt", 0.5f);
    public static final class_2248 field_10520 = register("podzol", 0.5f);
    public static final class_2248 field_28685 = register("rooted_dirt", 0.5f);
    public static final class_2248 field_10362 = register("farmland", 0.6f);
    public static final class_2248 field_10431 = register("oak_log", 2.0f);
    public static final class_2248 field_10511 = register("birch_log", 2.0f);
    public static final class_2248 field_10394 = register("oak_sapling", new class_2473(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10575 = register("birch_sapling", new class_2473(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10002 = register("redstone_block", 5.0f);

    /**
     * Blast resistance is set equal to hardness here, unlike Minecraft, where stone for one has
     * 1.5 hardness but 6.0 resistance.
     */
    private static class_2248 register(String id, float hardness) {
        return register(id, new class_2248(class_4970.class_2251.method_9637().method_9629(hardness, hardness)));
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }
}
