// Stand-in of the host game.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Answers whether a resource exists in one of the existing resource folders (--existing). */
public class ExistingFileHelper {
    private final List<Path> existing;

    public ExistingFileHelper(List<Path> existing) { this.existing = existing; }

    public boolean exists(ResourceLocation location, String prefix, String suffix) {
        String file = "assets/" + location.getNamespace() + "/" + prefix + location.getPath() + suffix;
        return existing.stream().anyMatch(dir -> Files.exists(dir.resolve(file)));
    }
}
