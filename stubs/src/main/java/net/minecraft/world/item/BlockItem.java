// Stand-in for Minecraft's block item: placing it puts the block's state for placement where it is used.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        Level level = place.getLevel();
        BlockPos pos = place.getClickedPos();
        // Unlike the game, the state is not checked for survival or entity collisions, and no
        // placement sound plays.
        BlockState state = level.getBlockState(pos).canBeReplaced() ? block.getStateForPlacement(place) : null;
        if (state == null || !level.setBlock(pos, state, Block.UPDATE_ALL)) {
            return InteractionResult.FAIL;
        }
        ItemStack stack = place.getItemInHand();
        block.setPlacedBy(level, pos, state, place.getPlayer(), stack);
        stack.consume(1, place.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
