// Stand-in for Minecraft 1.21.5's EntityAttributes (class_5134): attributes stand here as their ids.
package net.minecraft;

public class class_5134 {
    public static final class_2960 field_23716 = class_2960.method_60656("max_health");
    public static final class_2960 field_23717 = class_2960.method_60656("follow_range");
    public static final class_2960 field_23719 = class_2960.method_60656("movement_speed");
    public static final class_2960 field_23721 = class_2960.method_60656("attack_damage");
}
