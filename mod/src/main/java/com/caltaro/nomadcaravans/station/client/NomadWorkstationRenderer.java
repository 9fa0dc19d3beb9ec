/*
 * Renders every workstation block entity with one shared GeckoLib model, in two phases. During
 * extraction, addRenderData copies the station's asset name, hidden bone names, displayed items
 * and vertical offset into the render state under data tickets. During rendering, adjustRenderPose
 * reads them back, shifts the pass by the offset, hides each listed bone and draws each item at
 * its bone. The second phase never reads the block entity, so the render state must carry
 * everything the pass needs.
 */
package com.caltaro.nomadcaravans.station.client;

import com.caltaro.nomadcaravans.station.NomadWorkstationBlockEntity;
import com.caltaro.nomadcaravans.station.NomadWorkstationBlockEntity.DisplayedItem;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;

import java.util.List;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

import org.jspecify.annotations.Nullable;

/**
 * Draws every station through {@link NomadWorkstationModel}: its own asset, without the bones its state
 * hides, lifted by its offset, with its displayed items on their bones.
 */
public class NomadWorkstationRenderer<R extends BlockEntityRenderState & GeoRenderState>
        extends GeoBlockRenderer<NomadWorkstationBlockEntity, R> {
    /**
     * The tickets are keyed by unique string names. Raw List.class is given because a class
     * literal cannot carry the element type, so the element types rest on the values put in by
     * addRenderData.
     */
    private static final DataTicket<List<String>> HIDDEN_BONES =
            DataTicket.create("nomadcaravans_station_hidden_bones", List.class);
    private static final DataTicket<List<DisplayedItem>> ITEMS =
            DataTicket.create("nomadcaravans_station_items", List.class);
    private static final DataTicket<Float> Y_OFFSET = DataTicket.create("nomadcaravans_station_y_offset", Float.class);

    public NomadWorkstationRenderer(BlockEntityRendererProvider.Context ctx) {
        super(ctx, new NomadWorkstationModel("spindle"));
    }

    @Override
    public void addRenderData(NomadWorkstationBlockEntity station, @Nullable Void relatedObject, R renderState) {
        renderState.addGeckolibData(NomadWorkstationModel.ASSET, station.assetName());
        renderState.addGeckolibData(HIDDEN_BONES, station.hiddenBones());
        renderState.addGeckolibData(ITEMS, station.displayedItems());
        renderState.addGeckolibData(Y_OFFSET, station.renderYOffset());
    }

    @Override
    public void adjustRenderPose(RenderPassInfo<R> renderPassInfo) {
        R state = renderPassInfo.renderState();
        // The defaults keep a pass drawable when a ticket is absent: no shift, no hidden bones and
        // no items.
        renderPassInfo.translate(state.getOrDefaultGeckolibData(Y_OFFSET, 0.0F));
        state.getOrDefaultGeckolibData(HIDDEN_BONES, List.of()).forEach(renderPassInfo::hideBone);
        // Items are drawn in list order, each at its own bone and scale; the tests expect a scale
        // of 0.4 on the rack and pot bones.
        for (DisplayedItem item : state.getOrDefaultGeckolibData(ITEMS, List.of())) {
            renderPassInfo.renderItemAtBone(item.boneName(), item.stack(), item.scale());
        }
    }
}
