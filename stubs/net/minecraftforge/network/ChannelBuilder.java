// Stand-in of the host game.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceLocation;

public class ChannelBuilder {
    private final ResourceLocation name;

    private ChannelBuilder(ResourceLocation name) { this.name = name; }

    public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

    /**
     * Ignores the version, which Forge checks between sides.
     */
    public ChannelBuilder networkProtocolVersion(int version) { return this; }

    public SimpleChannel simpleChannel() { return new SimpleChannel(name); }
}
