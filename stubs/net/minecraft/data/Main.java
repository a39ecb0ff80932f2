// Stand-in of the host game.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

/** The data run: --mod MODID --all --output DIR --existing DIR (repeatable). */
public class Main {
    /**
     * Handles a single mod, the last --mod given, and ignores --all and other flags, whereas the
     * game accepts several mods.
     */
    public static void main(String[] args) throws Exception {
        String mod = null;
        Path output = Path.of("generated");
        List<Path> existing = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--mod" -> mod = args[++i];
                case "--output" -> output = Path.of(args[++i]);
                case "--existing" -> existing.add(Path.of(args[++i]));
                default -> { }
            }
        }
        ModLoader.load();
        if (!ModLoader.MOD_BUSES.containsKey(mod)) throw new IllegalArgumentException("No mod " + mod + " was loaded");
        DataGenerator generator = new DataGenerator(new PackOutput(output));
        ModLoader.MOD_BUSES.get(mod).post(new GatherDataEvent(generator, new ExistingFileHelper(existing), true));
        generator.run();
    }
}
