// Stand-in for the game's EndermanRenderer (stubs/: the game itself can't be had here).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EndermanModel;
import net.minecraft.entity.monster.EndermanEntity;

public class EndermanRenderer extends LivingRenderer<EndermanEntity, EndermanModel<EndermanEntity>> {

    public EndermanRenderer(EntityRendererManager manager) {
        super(manager, new EndermanModel<>(0.0F));
    }
}
