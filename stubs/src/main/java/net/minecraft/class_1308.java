// Stand-in for Minecraft 1.21.5's MobEntity (class_1308): goal selectors, goals and interaction.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Goals are set up on client worlds too, where the game calls initGoals only when the
        // world is not a client.
        method_5959();
    }

    protected void method_5959() {
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133();
    }

    @Override
    protected void method_6023() {
        field_6185.method_6275();
        field_6201.method_6275();
    }

    @Override
    public final class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    protected class_3414 method_5994() {
        return null;
    }
}
