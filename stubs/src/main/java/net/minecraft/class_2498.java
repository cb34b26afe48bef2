// Stand-in for Minecraft 1.21.5's BlockSoundGroup (class_2498): the groups this mod uses; sounds do nothing.
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_11547 = new class_2498();
}
