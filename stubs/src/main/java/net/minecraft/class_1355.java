// Stand-in for Minecraft 1.21.5's GoalSelector (class_1355): each goal whose canStart holds is ticked, by priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1355 {
    private final List<Map.Entry<Integer, class_1352>> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(Map.entry(priority, goal));
        goals.sort(Comparator.comparing(Map.Entry::getKey));
    }

    public void method_35113(Predicate<class_1352> predicate) {
        goals.removeIf(entry -> predicate.test(entry.getValue()));
    }

    /**
     * Goals here have no start, stop or control locks, unlike Minecraft's selector.
     */
    public void method_6275() {
        for (Map.Entry<Integer, class_1352> entry : goals) {
            if (entry.getValue().method_6264()) {
                entry.getValue().method_6268();
            }
        }
    }
}
