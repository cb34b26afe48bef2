// Stand-in for Minecraft 1.21.5's ItemGroup (class_1761): the entries a creative tab is filled with.
package net.minecraft;

public class class_1761 {
    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1792 item);
    }
}
