// Stand-in for the game's IVertexBuilder (stubs/: the game itself can't be had here); it records the scale of each draw.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class IVertexBuilder {

    public final List<float[]> draws = new ArrayList<>();
}
