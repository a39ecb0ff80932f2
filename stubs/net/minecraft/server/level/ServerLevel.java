// Stand-in of the host game.
package net.minecraft.server.level;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public ServerChunkCache getChunkSource() { return chunkSource; }

    public void tick() {
        for (Entity e : getAllEntities()) {
            if (e.isRemoved()) continue;
            e.setOldPosAndRot();
            e.tickCount++;
            e.tick();
        }
    }

    /**
     * Always returns true, whereas the game returns false when the entity is not added, for
     * example on a duplicate UUID.
     */
    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        System.out.printf("entity added %s at %.1f %.1f %.1f%n", entity, entity.getX(), entity.getY(), entity.getZ());
        return true;
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        System.out.println("entity removed " + entity);
    }

    /**
     * Only prints and returns count, whereas the game sends the particles to nearby players and
     * returns how many players received them.
     */
    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("particles %s x%d at %.1f %.1f %.1f%n", type, count, x, y, z);
        return count;
    }

    public void loadBlocks(Path file) throws IOException {
        if (!Files.exists(file)) return;
        for (String line : Files.readAllLines(file)) {
            String[] w = line.trim().split("\\s+");
            if (w.length < 4) continue;
            Block block = ForgeRegistries.BLOCKS.getValue(ResourceLocation.parse(w[3]));
            if (block == null) throw new IOException("Unknown block " + w[3] + " in " + file);
            setBlockState(new BlockPos(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2])), block.defaultBlockState());
        }
    }

    public void saveBlocks(Path file) throws IOException {
        Files.createDirectories(file.getParent());
        Files.write(file, blocks.entrySet().stream().map(e -> e.getKey() + " " + e.getValue()).toList());
    }
}
