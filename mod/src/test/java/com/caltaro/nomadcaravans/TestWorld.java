package com.caltaro.nomadcaravans;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** A world started the way the example host starts it: the mod loaded through the loader, one player. */
public final class TestWorld {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;

    public TestWorld(boolean client) {
        server = Main.start(client);
        level = server.overworld();
        player = level.players().get(0);
    }

    public TestWorld() {
        this(false);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    /** The player uses {@code held} (in the main hand) on the top face of the block at {@code pos}. */
    public InteractionResult use(ItemStack held, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player.gameMode.useItemOn(player, level, held, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /** Places a block item on the ground at {@code pos} (the block below is clicked) with the player facing {@code facing}. */
    public InteractionResult place(ItemStack item, BlockPos pos, Direction facing) {
        player.setYRot(switch (facing) {
            case SOUTH -> 0.0F;
            case WEST -> 90.0F;
            case EAST -> 270.0F;
            default -> 180.0F;
        });
        return use(item, pos.below());
    }

    public List<ItemEntity> dropsAround(BlockPos pos) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1.0D));
    }
}
