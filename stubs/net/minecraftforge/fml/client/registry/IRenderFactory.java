// Stand-in for Forge's IRenderFactory (stubs/: Forge itself can't be had here).
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.LivingEntity;

public interface IRenderFactory<T extends LivingEntity> {

    LivingRenderer<? super T, ?> createRenderFor(EntityRendererManager manager);
}
