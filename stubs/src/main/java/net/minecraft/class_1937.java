// Stand-in for Minecraft 1.21.5's World (class_1937), with BlockView, WorldAccess and RedstoneView folded in:
// a superflat world of grass at y 63, dirt below and air above, until set; the server reads its block entities and
// entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final Map<class_2338, class_5558<class_2586>> tickers = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final class_5819 random = class_5819.method_43049(0L);

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        if (state != null) return state;
        int y = pos.method_10264();
        return (y > 63 ? class_2246.field_10124 : y == 63 ? class_2246.field_10219 : class_2246.field_10566).method_9564();
    }

    /**
     * A new block drops the old block entity and ticker; a block entity provider gets its own
     * block entity, handed this world, and keeps the ticker it gives.
     */
    @SuppressWarnings("unchecked")
    public boolean method_8501(class_2338 pos, class_2680 state) {
        class_2680 old = method_8320(pos);
        states.put(pos, state);
        if (old.method_26204() != state.method_26204()) {
            blockEntities.remove(pos);
            tickers.remove(pos);
            if (state.method_26204() instanceof class_2343 provider) {
                class_2586 blockEntity = provider.method_10123(pos, state);
                method_8438(blockEntity);
                class_5558<?> ticker = provider.method_31645(this, state, blockEntity.method_11017());
                if (ticker != null) tickers.put(pos, (class_5558<class_2586>) ticker);
            }
        }
        return true;
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return method_8651(pos, drop, null);
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        if (method_8320(pos).method_26215()) return false;
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_49803(class_2338 pos) {
        for (class_2350 direction : class_2350.values()) {
            if (method_8320(pos.method_10093(direction)).method_27852(class_2246.field_10002)) return true;
        }
        return false;
    }

    public void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }
}
