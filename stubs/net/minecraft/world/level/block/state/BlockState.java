// Stand-in of the host game.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR; }
    /**
     * Decided by the _bed name suffix, while the game checks for a bed block.
     */
    public boolean isBed(Level level, BlockPos pos, LivingEntity sleeper) { return block.toString().endsWith("_bed"); }
    @Override public String toString() { return block.toString(); }
}
