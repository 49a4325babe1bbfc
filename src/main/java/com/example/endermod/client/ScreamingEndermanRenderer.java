package com.example.endermod.client;

import net.minecraft.client.renderer.entity.EndermanRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * Renders an enderman with the bulging-eye layer attached and the screaming
 * model so the sheared visual changes apply to the entity's actual model.
 */
public class ScreamingEndermanRenderer extends EndermanRenderer {

    public ScreamingEndermanRenderer(EntityRendererManager renderManager) {
        super(renderManager);

        // Replace the inherited model with the screaming one.
        this.field_77045_g = new ScreamingEndermanModel();
        // The layer gets this renderer and reads the model through it, so it sees the replacement.
        this.func_177094_a(new BulgingEyesLayer(this));
    }

}
