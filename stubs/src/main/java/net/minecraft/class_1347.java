// Stand-in for Minecraft 1.21.5's SwimGoal (class_1347): starts only in water, of which this world has none.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
    }

    @Override
    public boolean method_6264() {
        return false;
    }
}
