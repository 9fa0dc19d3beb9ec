/*
 * Tests the client renderers. Each block entity's renderer is built from the registered renderer
 * map, a render state is extracted and one pass is rendered, and the model, texture and items on
 * bones recorded by the pass are checked. It covers the tent's bandit texture switch, the drying
 * rack, tripod cauldron and bedroll models with their item bones, and the item renderer of a
 * station block item.
 */
package com.caltaro.nomadcaravans;

import static org.junit.jupiter.api.Assertions.*;

import com.caltaro.nomadcaravans.station.NomadStationBlockItem;
import com.caltaro.nomadcaravans.tent.block.TentBlock;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.RenderPassInfo;
import java.util.ArrayList;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.junit.jupiter.api.Test;

class RenderTest {
    private final TestWorld w = new TestWorld(true);

    @SuppressWarnings({"rawtypes", "unchecked"})
    private RenderPassInfo<?> render(BlockPos pos) {
        BlockEntity be = w.level.getBlockEntity(pos);
        GeoBlockRenderer r = (GeoBlockRenderer) BlockEntityRenderers
                .createEntityRenderers(new BlockEntityRendererProvider.Context()).get(be.getType());
        BlockEntityRenderState state = r.createRenderState();
        r.extractRenderState(be, state, 0f);
        return r.render(state);
    }

    private static String items(RenderPassInfo<?> pass) {
        // Formats each item as bone=stack@scale, so that one string comparison checks the whole
        // list.
        return pass.boneItems().stream().map(b -> b.bone() + "=" + b.stack() + "@" + b.scale()).toList().toString();
    }

    @Test
    void theTentTextureFollowsTheBanditState() {
        BlockPos pos = new BlockPos(5, 64, 5);
        w.place(new ItemStack(ModRegistries.URTS_TENT_ITEM.get()), pos, Direction.NORTH);
        RenderPassInfo<?> pass = render(pos);
        assertEquals("nomadcaravans:block/urts", pass.model().toString());
        assertEquals("nomadcaravans:textures/block/urts.png", pass.texture().toString());
        // Only the BANDIT state changes, and the texture swaps to the bandit one while the model
        // stays the same.
        w.level.setBlock(pos, w.level.getBlockState(pos).setValue(TentBlock.BANDIT, true), Block.UPDATE_ALL);
        assertEquals("nomadcaravans:textures/block/bandit_urts.png", render(pos).texture().toString());
    }

    @Test
    void eachStationDrawsItsOwnModelWithItsItemsOnItsBones() {
        BlockPos rack = new BlockPos(3, 64, 0), pot = new BlockPos(-3, 64, 0), bed = new BlockPos(0, 64, 4);
        w.place(new ItemStack(ModRegistries.DRYING_RACK_ITEM.get()), rack, Direction.NORTH);
        // From a stack of 5 yak meat one piece hangs on item1, then the beef hangs on item2, both
        // at scale 0.4.
        w.use(new ItemStack(ModRegistries.RAW_YAK_MEAT.get(), 5), rack);
        w.use(new ItemStack(Items.BEEF), rack);
        RenderPassInfo<?> pass = render(rack);
        assertEquals("nomadcaravans:block/drying_rack", pass.model().toString());
        assertEquals("nomadcaravans:textures/block/drying_rack.png", pass.texture().toString());
        assertEquals("[item1=1 nomadcaravans:raw_yak_meat@0.4, item2=1 minecraft:beef@0.4]", items(pass));

        w.place(new ItemStack(ModRegistries.TRIPOD_CAULDRON_ITEM.get()), pot, Direction.NORTH);
        w.use(ItemStack.EMPTY, pot);
        // Pot slots 0 and 1 show on the bones item and item2.
        w.player.containerMenu.slots.get(0).safeInsert(new ItemStack(Items.BEEF));
        w.player.containerMenu.slots.get(1).safeInsert(new ItemStack(Items.MUTTON));
        pass = render(pot);
        assertEquals("nomadcaravans:block/tripod_cauldron", pass.model().toString());
        assertEquals("[item=1 minecraft:beef@0.4, item2=1 minecraft:mutton@0.4]", items(pass));

        w.place(new ItemStack(ModRegistries.BEDROLL_ITEM.get()), bed, Direction.NORTH);
        // The bedroll's block entity is read at the head half, one block north of the placed foot.
        assertEquals("nomadcaravans:block/bedroll", render(bed.relative(Direction.NORTH)).model().toString());

        var providers = new ArrayList<GeoRenderProvider>();
        ((NomadStationBlockItem) ModRegistries.TRIPOD_CAULDRON_ITEM.get()).createGeoRenderer(providers::add);
        assertEquals("nomadcaravans:item/tripod_cauldron", providers.get(0).getGeoItemRenderer().getGeoModel()
                .getModelResource(new BlockEntityRenderState()).toString());
    }
}
