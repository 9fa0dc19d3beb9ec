// Stand-in for Minecraft's goal selector: each tick, runs the goals that can be used, by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private record Entry(int priority, Goal goal) {
    }

    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.goal().canUse()) entry.goal().tick();
        }
    }
}
