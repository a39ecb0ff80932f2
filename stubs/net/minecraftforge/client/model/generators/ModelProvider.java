// Stand-in of the host game.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Collects JSON files under assets/MODID/ and writes them when the provider runs. */
public abstract class ModelProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<String, String> files = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output; this.modid = modid; this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerAll();

    protected void add(String file, String json) { files.put(file, json); }

    protected ResourceLocation texture(ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, "textures/", ".png"))
            throw new IllegalStateException("Texture " + texture + " does not exist in any known resource pack");
        return texture;
    }

    protected String model(String parent, String textureKey, ResourceLocation texture) {
        String textures = textureKey == null ? "" : ",\n  \"textures\": {\n    \"" + textureKey + "\": \"" + texture(texture) + "\"\n  }";
        return "{\n  \"parent\": \"" + parent + "\"" + textures + "\n}\n";
    }

    /**
     * This writes synchronously, while Forge's providers return a CompletableFuture from
     * run(CachedOutput).
     */
    @Override
    public void run() throws IOException {
        registerAll();
        for (Map.Entry<String, String> file : files.entrySet())
            DataProvider.saveStable(output.getOutputFolder().resolve("assets/" + modid + "/" + file.getKey()), file.getValue());
    }
}
