// Stand-in of the host game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A flat world (stone below y=64, air above) plus the blocks set in it, and its entities by id. */
public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = dimension("overworld"), NETHER = dimension("the_nether");
    public final boolean isClientSide;
    protected final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }

    private static ResourceKey<Level> dimension(String name) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace(name));
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : (pos.getY() < 64 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockState(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        // Any state whose name ends in _sign gets a fresh sign entity, while the game asks the
        // block for its block entity.
        if (state.toString().endsWith("_sign")) blockEntities.put(pos, new SignBlockEntity(pos, state));
        else blockEntities.remove(pos);
    }

    /**
     * Flags are ignored and it always succeeds, while the game's setBlock can refuse and uses
     * flags to pick updates.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        setBlockState(pos, state);
        System.out.println("block " + pos + " " + state);
        return true;
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        String text = "";
        if (getBlockEntity(pos) instanceof SignBlockEntity sign) {
            List<String> lines = new ArrayList<>();
            for (int i = 0; i < 4; i++) lines.add(sign.getFrontText().getMessage(i, false).getString());
            text = " sign: " + String.join(" / ", lines);
        }
        System.out.println("block update " + pos + " " + newState + text);
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.printf("sound %s %s at %.1f %.1f %.1f volume %.1f pitch %.1f%n", sound.getLocation(), source, x, y, z, volume, pitch);
    }

    /**
     * The spawn is fixed here, while the game reads the spawn point from level data.
     */
    public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }

    public Entity getEntity(int id) { return entities.get(id); }

    public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.values().stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && predicate.test(e)).toList();
    }

    public List<Player> players() {
        return entities.values().stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public Player getNearestPlayer(Entity from, double maxDistance) {
        Player nearest = null;
        // A negative maxDistance finds nobody here, while the game treats it as no limit.
        for (Player p : players()) {
            if (p.isAlive() && from.distanceTo(p) <= maxDistance && (nearest == null || from.distanceTo(p) < from.distanceTo(nearest))) nearest = p;
        }
        return nearest;
    }

    public boolean addFreshEntity(Entity entity) {
        entities.put(entity.getId(), entity);
        return true;
    }

    public void removeEntity(Entity entity) { entities.remove(entity.getId()); }
}
