// Stand-in for Minecraft's container menu: its slots.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;

    /**
     * The menu type is dropped here, unlike the game, which keeps it for getType.
     */
    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }
}
