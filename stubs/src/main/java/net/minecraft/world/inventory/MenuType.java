// Stand-in for Minecraft's menu type.
package net.minecraft.world.inventory;

public record MenuType<T extends AbstractContainerMenu>(int rows) {
    public static final MenuType<ChestMenu> GENERIC_9x1 = new MenuType<>(1);
}
