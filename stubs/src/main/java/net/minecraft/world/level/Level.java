// Stand-in for Minecraft's level: a flat world whose changed blocks are kept in a map, with its block entities, entities, biomes and the saved block entities of changed chunks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

/**
 * The world here is flat: unchanged blocks below the surface height read as grass and those above
 * as air, rather than generated terrain.
 */
public class Level implements LevelReader, ScheduledTickAccess {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
            ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")), Identifier.withDefaultNamespace("overworld"));
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
    };

    private final ResourceKey<Level> dimension;
    private final int minY = -64;
    private final int surfaceY;
    private int topSetY;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Set<Long> loadedChunks = new HashSet<>();
    private final Set<Long> unsavedChunks = new HashSet<>();
    public final Map<BlockPos, CompoundTag> savedBlockEntities = new HashMap<>();
    private final Map<Long, ResourceKey<Biome>> biomes = new HashMap<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    public RandomSource random = RandomSource.create();
    public ResourceKey<Biome> defaultBiome = Biomes.PLAINS;
    public Difficulty difficulty = Difficulty.NORMAL;

    protected Level(ResourceKey<Level> dimension, int surfaceY) {
        this.dimension = dimension;
        this.surfaceY = surfaceY;
        this.topSetY = surfaceY;
    }

    private static long chunk(int x, int z) {
        return ((long) (x >> 4) << 32) ^ ((z >> 4) & 0xffffffffL);
    }

    public void setChunkLoaded(int x, int z, boolean loaded) {
        if (loaded) loadedChunks.add(chunk(x, z));
        else loadedChunks.remove(chunk(x, z));
    }

    public void setBiome(int x, int z, ResourceKey<Biome> biome) {
        biomes.put(chunk(x, z), biome);
    }

    public boolean isClientSide() {
        return false;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public RandomSource getRandom() {
        return random;
    }

    public HolderLookup.Provider registryAccess() {
        return REGISTRIES;
    }

    public int getMinY() {
        return minY;
    }

    public boolean isLoaded(BlockPos pos) {
        return loadedChunks.contains(chunk(pos.getX(), pos.getZ()));
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // Below the minimum height this gives plain air and there is no top limit, whereas the
        // game returns void air outside the build height.
        if (!isLoaded(pos) || pos.getY() < minY) return Blocks.AIR.defaultBlockState();
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return pos.getY() < surfaceY ? Blocks.GRASS_BLOCK.defaultBlockState() : Blocks.AIR.defaultBlockState();
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (!isLoaded(pos) || pos.getY() < minY || old == state) return false;
        boolean blockChanged = !old.is(state.getBlock());
        BlockEntity removed = blockChanged ? blockEntities.get(pos) : null;
        if (removed != null) removed.preRemoveSideEffects(pos, old);
        blocks.put(pos, state);
        blockEntityChanged(pos);
        topSetY = Math.max(topSetY, pos.getY() + 1);
        BlockEntity blockEntity = blockChanged ? null : blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
        } else {
            blockEntities.remove(pos);
            blockEntity = state.getBlock() instanceof EntityBlock block ? block.newBlockEntity(pos, state) : null;
            if (blockEntity != null) setBlockEntity(blockEntity);
        }
        // Neighbour shapes update whatever the flags and neighbours get no changed-block notice,
        // unlike the game, which obeys its update flags for both.
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            BlockState neighbor = getBlockState(neighborPos);
            BlockState updated = neighbor.updateShape(this, this, neighborPos, direction.getOpposite(), pos, state, random);
            if (updated != neighbor) setBlock(neighborPos, updated, flags);
        }
        return true;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    public void blockEntityChanged(BlockPos pos) {
        unsavedChunks.add(chunk(pos.getX(), pos.getZ()));
    }

    public void save() {
        for (BlockEntity blockEntity : blockEntities.values()) {
            BlockPos pos = blockEntity.getBlockPos();
            if (unsavedChunks.contains(chunk(pos.getX(), pos.getZ()))) savedBlockEntities.put(pos, blockEntity.saveWithoutMetadata(REGISTRIES));
        }
        unsavedChunks.clear();
    }

    /**
     * Does nothing here; the game's server level forwards the change to its chunk source for
     * clients.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /**
     * The heightmap type is ignored: all types count solid blocks and fluids, while the game's
     * differ, such as world surface counting any block that is not air.
     */
    public int getHeight(Heightmap.Types type, int x, int z) {
        for (int y = topSetY; y >= minY; y--) {
            BlockState state = getBlockState(new BlockPos(x, y, z));
            if (state.isSolid() || !state.getFluidState().isEmpty()) return y + 1;
        }
        return minY;
    }

    /**
     * Any block that is not air above hides the sky here, glass included; the game tests for full
     * sky light instead.
     */
    public boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY(); y <= topSetY; y++) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) return false;
        }
        return true;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        return new Holder<>(biomes.getOrDefault(chunk(pos.getX(), pos.getZ()), defaultBiome), new Biome());
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(difficulty);
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public <T extends Entity> void getEntities(EntityTypeTest<Entity, T> test, Predicate<? super T> predicate, List<? super T> out) {
        for (Entity entity : entities) {
            T cast = test.tryCast(entity);
            if (cast != null && !entity.isRemoved() && predicate.test(cast)) out.add(cast);
        }
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        getEntities(EntityTypeTest.forClass(type), entity -> entity.getBoundingBox().intersects(box) && predicate.test(entity), found);
        return found;
    }

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(blockEntity.getBlockPos()) == blockEntity) tickBlockEntity(blockEntity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        if (state.getBlock() instanceof EntityBlock block) {
            BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }
}
