// Stand-in for the game's IRenderTypeBuffer (stubs/: the game itself can't be had here).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.ResourceLocation;

public class IRenderTypeBuffer {

    public final Map<ResourceLocation, IVertexBuilder> buffers = new HashMap<>();

    public IVertexBuilder getBuffer(RenderType type) {
        return buffers.computeIfAbsent(type.texture, t -> new IVertexBuilder());
    }
}
