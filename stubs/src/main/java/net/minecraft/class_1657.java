// Stand-in for Minecraft 1.21.5's PlayerEntity (class_1657): opens screens and keeps the open one.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private int syncId;
    public class_1703 field_7512;
    // What the client would show as the open screen's title
    public class_2561 screenTitle;

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        syncId = syncId % 100 + 1;
        field_7512 = factory.createMenu(syncId, inventory, this);
        screenTitle = factory.method_5476();
        return OptionalInt.of(syncId);
    }
}
