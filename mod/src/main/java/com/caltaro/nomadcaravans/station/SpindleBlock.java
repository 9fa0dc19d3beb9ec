/*
 * Turns spinnable wool into string on the server. When the held item is in the spinnable_wool item
 * tag, useItemOn triggers the block entity's spin animation, takes one wool from the stack, gives
 * four string to the player or drops them at the block, and plays a shear sound. Any other held
 * item falls through to the parent block's handling. getUseAnimation supplies the animation name
 * that NomadWorkstationBlockEntity registers as its use trigger.
 */
package com.caltaro.nomadcaravans.station;

import com.caltaro.nomadcaravans.NomadCaravans;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The spindle: using spinnable wool on it plays the spin animation and turns
 * one wool into string, given to the player or dropped if their inventory is
 * full.
 */
public class SpindleBlock extends NomadWorkstationBlock {
    /**
     * An item tag in the mod's namespace; which wools can be spun is decided by the tag's data
     * contents, not by this code.
     */
    public static final TagKey<Item> SPINNABLE_WOOL =
            TagKey.create(Registries.ITEM, NomadCaravans.id("spinnable_wool"));

    /**
     * One wool yields this many string, handed over as a single stack.
     */
    private static final int STRING_PER_WOOL = 4;
    private static final String SPIN_ANIMATION = "animation.spindle.spin";

    public SpindleBlock(BlockBehaviour.Properties props, String assetName,
                        Supplier<BlockEntityType<NomadWorkstationBlockEntity>> blockEntityType) {
        super(props, assetName, blockEntityType, StationShapes.SPINDLE);
    }

    @Override
    public String getUseAnimation(BlockState state) {
        // Returned for every state, so the block entity always registers the use trigger and
        // playUseAnimation always fires.
        return SPIN_ANIMATION;
    }

    @Override
    public InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                       Player player, InteractionHand hand, BlockHitResult hit) {
        if (!stack.is(SPINNABLE_WOOL)) {
            return super.useItemOn(stack, state, level, pos, player, hand, hit);
        }
        if (level.isClientSide()) {
            // The client reports SUCCESS without changing anything; consuming wool and giving
            // string happen only on the server.
            return InteractionResult.SUCCESS;
        }
        // If the block entity is missing or of another type only the animation is skipped; the
        // wool is still spun.
        if (level.getBlockEntity(pos) instanceof NomadWorkstationBlockEntity spindle) {
            spindle.playUseAnimation();
        }
        stack.consume(1, player);
        ItemStack spun = new ItemStack(Items.STRING, STRING_PER_WOOL);
        // Inventory.add returns false when the stack does not fully fit; whatever is left in spun
        // is then popped as an item at the block.
        if (!player.getInventory().add(spun)) {
            Block.popResource(level, pos, spun);
        }
        // A null player sends the sound to everyone nearby, the user included; pitch is 0.9 plus
        // up to 0.2 of random spread.
        level.playSound(null, pos, SoundEvents.SHEEP_SHEAR, SoundSource.BLOCKS, 0.8F,
                0.9F + level.getRandom().nextFloat() * 0.2F);
        return InteractionResult.SUCCESS;
    }
}
