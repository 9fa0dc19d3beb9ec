// Stand-in for Minecraft's block behaviour: the hooks the game calls on a block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ScheduledTickAccess;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected BlockState updateShape(BlockState state, LevelReader level, ScheduledTickAccess tickAccess, BlockPos pos,
                                     Direction direction, BlockPos neighborPos, BlockState neighborState, RandomSource random) {
        return state;
    }

    public static class Properties {
        boolean air;
        boolean replaceable;
        boolean liquid;
        boolean solid = true;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Here air also makes the block replaceable and not solid; Minecraft's air() sets only the
         * air flag.
         */
        public Properties air() {
            air = true;
            solid = false;
            return replaceable();
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * Here the liquid flag alone gives a water fluid state; in Minecraft the fluid state comes
         * from the block itself.
         */
        public Properties liquid() {
            liquid = true;
            solid = false;
            return replaceable();
        }

        public Properties noCollission() {
            solid = false;
            return this;
        }
    }
}
