// Stand-in for Minecraft's bootstrap: fills the built-in registries.
package net.minecraft.server;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void bootStrap() {
        // Only forces these classes' static registrations to run; the game's bootstrap does far
        // more.
        List.of(Blocks.AIR, Items.STRING, EntityType.PLAYER, PoiTypes.HOME, VillagerProfession.NONE, VillagerTrades.TRADES);
    }
}
