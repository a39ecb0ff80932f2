/*
 * Declares the mod's entity types on a deferred register under the "thehost" namespace. Each type
 * is built lazily by its supplier only when Forge fires registration. Both types are
 * monster-category mobs with a 1.5 by 1.5 block hitbox. register must be given the mod event bus
 * during setup, or neither RegistryObject field ever resolves.
 */
package net.pelrora.thehost.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.pelrora.thehost.entity.custom.JohnEntity;
import net.pelrora.thehost.entity.custom.ShaperTerrainFormerEntity;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "thehost");

    /**
     * The id "shaped_terrain_former" is used both as the registry key and as the build name; the
     * entity class is ShaperTerrainFormerEntity.
     */
    public static final RegistryObject<EntityType<ShaperTerrainFormerEntity>> SHAPED_TERRAIN_FORMER =
            ENTITY_TYPES.register("shaped_terrain_former", () -> EntityType.Builder.of(ShaperTerrainFormerEntity::new, MobCategory.MONSTER)
                    .sized(1.5f,1.5f).build("shaped_terrain_former"));

    public static final RegistryObject<EntityType<JohnEntity>> JOHN =
            ENTITY_TYPES.register("john", () -> EntityType.Builder.of(JohnEntity::new, MobCategory.MONSTER)
                    .sized(1.5f,1.5f).build("john"));

    /**
     * Hooks the deferred register to the bus so its entries are created in the registry event;
     * calling it twice would register the same entries again.
     */
    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }
}
