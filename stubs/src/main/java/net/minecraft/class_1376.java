// Stand-in for Minecraft 1.21.5's LookAroundGoal (class_1376): now and then turns the head a random way.
package net.minecraft;

public class class_1376 extends class_1352 {
    private final class_1308 mob;

    public class_1376(class_1308 mob) {
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        return mob.method_37908().method_8409().method_43057() < 0.02f;
    }

    @Override
    public void method_6268() {
        mob.field_6241 = mob.method_37908().method_8409().method_43057() * 360.0f - 180.0f;
    }
}
