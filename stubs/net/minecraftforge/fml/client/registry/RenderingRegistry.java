// Stand-in for Forge's RenderingRegistry (stubs/: Forge itself can't be had here).
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

/**
 * Only stores factories and nothing here calls them to build renderers, unlike Forge.
 */
public class RenderingRegistry {

    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new HashMap<>();

    public static <T extends LivingEntity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends LivingEntity> IRenderFactory<T> getFactory(EntityType<T> type) {
        return (IRenderFactory<T>) FACTORIES.get(type);
    }
}
