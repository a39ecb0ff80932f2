// Stand-in of the host game.
package net.minecraft.client.gui.screens.worldselection;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelStorageSource;

public class WorldOpenFlows {
    private final Minecraft minecraft;
    private final LevelStorageSource levelSource;

    public WorldOpenFlows(Minecraft minecraft, LevelStorageSource levelSource) { this.minecraft = minecraft; this.levelSource = levelSource; }

    /** Opens the world in saves/FOLDER; onFail runs when it cannot be read. */
    public void openWorld(String folder, Runnable onFail) {
        try {
            String levelName = levelSource.readLevelName(folder);
            minecraft.startSingleplayer(levelName, new MinecraftServer(levelSource.getBaseDir().resolve(folder), levelName, minecraft.getUser()));
        } catch (IOException e) {
            // The console gets the error, where the game shows a screen.
            System.out.println("Could not open world " + folder + ": " + e);
            onFail.run();
        }
    }
}
