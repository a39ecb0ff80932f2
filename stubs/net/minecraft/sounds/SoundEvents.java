// Stand-in of the host game.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent SCULK_SHRIEKER_SHRIEK = of("block.sculk_shrieker.shriek");
    public static final SoundEvent ZOMBIE_VILLAGER_CONVERTED = of("entity.zombie_villager.converted");
    public static final SoundEvent WARDEN_HEARTBEAT = of("entity.warden.heartbeat");

    private static SoundEvent of(String id) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(id)); }
}
