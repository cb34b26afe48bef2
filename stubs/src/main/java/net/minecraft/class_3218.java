// Stand-in for Minecraft 1.21.5's ServerWorld (class_3218): a server tick runs the block entity tickers,
// then every entity, then drops the dead.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        // Vanilla ticks entities first and block entities after.
        for (Map.Entry<class_2338, class_5558<class_2586>> entry : new ArrayList<>(tickers.entrySet())) {
            class_2338 pos = entry.getKey();
            if (tickers.get(pos) == entry.getValue()) {
                entry.getValue().tick(this, pos, method_8320(pos), method_8321(pos));
            }
        }
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!isDead(entity)) entity.method_5773();
        }
        // Vanilla removes dead mobs only after their death animation.
        entities.removeIf(class_3218::isDead);
    }

    private static boolean isDead(class_1297 entity) {
        return entity instanceof class_1309 living && living.method_29504();
    }

    public Iterable<class_1297> method_27909() {
        return List.copyOf(entities);
    }
}
