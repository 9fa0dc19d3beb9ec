// Stand-in for Minecraft's context of a block being placed: on the clicked block if it can be replaced, else beside it.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.player, context.hand, context.hit);
    }

    @Override
    public BlockPos getClickedPos() {
        BlockPos clicked = hit.getBlockPos();
        return getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(hit.getDirection());
    }
}
