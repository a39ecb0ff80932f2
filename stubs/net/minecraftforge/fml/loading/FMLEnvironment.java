// Stand-in of the host game.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The stand-in is always the client. */
    public static final Dist dist = Dist.CLIENT;
}
