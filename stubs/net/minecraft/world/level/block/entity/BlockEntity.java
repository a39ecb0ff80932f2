// Stand-in of the host game.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockState blockState;

    /**
     * The position is dropped, while the game keeps it.
     */
    public BlockEntity(BlockPos pos, BlockState state) { this.blockState = state; }

    public BlockState getBlockState() { return blockState; }
    public void setChanged() { }
}
