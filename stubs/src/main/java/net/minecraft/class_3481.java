// Stand-in for Minecraft 1.21.5's BlockTags (class_3481): the three tags this mod reads, over the vanilla blocks here.
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_15475 = new class_6862<>(class_2246.field_10431, class_2246.field_10511);
    public static final class_6862<class_2248> field_29822 = new class_6862<>(class_2246.field_10566, class_2246.field_10219,
            class_2246.field_10253, class_2246.field_10520, class_2246.field_28685);
    public static final class_6862<class_2248> field_33715 = new class_6862<>(class_2246.field_10340, class_2246.field_10445,
            class_2246.field_10540, class_2246.field_10002);
}
