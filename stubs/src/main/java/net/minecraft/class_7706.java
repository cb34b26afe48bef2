// Stand-in for Minecraft 1.21.5's ItemGroups (class_7706): the two tabs this mod adds to.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40197 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("functional_blocks"));
    public static final class_5321<class_1761> field_40205 = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656("spawn_eggs"));
}
