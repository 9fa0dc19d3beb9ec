// Stand-in for Minecraft's block entity render state, with the per-instance data GeckoLib adds to it.
package net.minecraft.client.renderer.blockentity.state;

import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityRenderState implements GeoRenderState {
    private final Map<DataTicket<?>, Object> data = new HashMap<>();
    public BlockState blockState;

    @Override
    public Map<DataTicket<?>, Object> getDataMap() {
        return data;
    }
}
