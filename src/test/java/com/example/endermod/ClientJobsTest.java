/*
 * Tests the mod's client side. Client setup runs once and builds a renderer for one entity type.
 * Before each test, that test's ClientWorld becomes the field_71441_e of the singleton from
 * func_71410_x, and endermen are placed in it with or without the sheared flag. Sounds go through
 * ClientEvents.ForgeBus.onPlaySound to check which enderman ScreamState picks. Renders at rising
 * ages then follow the intensity, the model's pose fields and the eye scales recorded under the
 * eye texture. A last test reads bundled resources.
 */
package com.example.endermod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.endermod.client.BulgingEyesLayer;
import com.example.endermod.client.ClientEvents;
import com.example.endermod.client.ScreamState;
import com.example.endermod.client.ScreamingEndermanModel;
import com.example.endermod.client.ScreamingEndermanRenderer;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

class ClientJobsTest {

    private static LivingRenderer<? super EndermanEntity, ?> renderer;
    /**
     * A new ClientWorld for each test instance, so endermen added by one test are absent from the
     * next.
     */
    private final ClientWorld world = new ClientWorld();

    @BeforeAll
    static void clientSetup() {
        // Client setup has to run before the factory lookup on the next line. The first test
        // checks that it registered ScreamingEndermanRenderer.
        ClientEvents.ModBus.onClientSetup(new FMLClientSetupEvent());
        renderer = RenderingRegistry.getFactory(EntityType.field_200803_q).createRenderFor(new EntityRendererManager());
    }

    @BeforeEach
    void loadWorld() {
        // The singleton outlives each test, and one test sets field_71441_e to null partway
        // through. Without this reset, later tests would start with no client world.
        Minecraft.func_71410_x().field_71441_e = world;
    }

    private EndermanEntity enderman(double x, boolean sheared) {
        EndermanEntity enderman = new EndermanEntity(world);
        enderman.setPosition(x, 64, 0);
        // The flag is written either way, so an unsheared enderman holds false under BALLS_CUT_TAG
        // rather than no entry.
        enderman.getPersistentData().func_74757_a(EnderMod.BALLS_CUT_TAG, sheared);
        world.func_217376_c(enderman);
        return enderman;
    }

    /**
     * Hands the sound to the client hook only. It is not started in the sound handler, so it stays
     * an announced sound that never plays unless a test starts it.
     */
    private static ISound play(SoundEvent event, double x) {
        ISound sound = new ISound(event.func_187503_a(), x, 64, 0);
        ClientEvents.ForgeBus.onPlaySound(new PlaySoundEvent(sound));
        return sound;
    }

    // Renders the enderman at the given age; returns the scale of each eye drawn.
    private static List<float[]> render(EndermanEntity enderman, int age) {
        enderman.field_70173_aa = age;
        MatrixStack stack = new MatrixStack();
        IRenderTypeBuffer buffer = new IRenderTypeBuffer();
        renderer.render(enderman, age, stack, buffer, 0);
        // The layer's pushes and pops balance, so only the base is left.
        assertThrows(IllegalStateException.class, stack::func_227865_b_);
        // Eye draws are keyed by the eye texture's location. No entry means no eye was drawn,
        // which yields an empty list.
        IVertexBuilder eyes = buffer.buffers.get(new ResourceLocation("endermod", "textures/entity/bulging_eye.png"));
        return eyes == null ? Collections.emptyList() : eyes.draws;
    }

    @Test
    void clientSetupRegistersTheScreamingRenderer() {
        assertTrue(renderer instanceof ScreamingEndermanRenderer);
        assertTrue(renderer.getModel() instanceof ScreamingEndermanModel);
        // Exactly one layer is expected, so adding another layer would fail this test.
        assertEquals(1, renderer.layers.size());
        assertTrue(renderer.layers.get(0) instanceof BulgingEyesLayer);
    }

    @Test
    void screamGoesToTheNearestShearedEndermanWithin2Blocks() {
        EndermanEntity nearest = enderman(1, true);
        EndermanEntity further = enderman(1.5, true);
        EndermanEntity unsheared = enderman(0.5, false);
        EndermanEntity tooFar = enderman(5, true);
        EndermanEntity otherSound = enderman(20, true);
        // For the sound at x 0, the unsheared enderman at 0.5 is closest but skipped, so nearest
        // (1 block) beats further (1.5). At x 8 the closest sheared enderman is 3 blocks away,
        // beyond the 2-block limit, so none is chosen.
        play(SoundEvents.field_187532_aV, 0);
        play(SoundEvents.field_187532_aV, 8);
        // A different sound event played right beside otherSound has to be ignored.
        play(SoundEvents.field_187533_aW, 20);
        // With no client world the hook must not throw, and the sound at x 1 reaches no enderman.
        Minecraft.func_71410_x().field_71441_e = null;
        play(SoundEvents.field_187532_aV, 1);

        for (EndermanEntity enderman : new EndermanEntity[] { nearest, further, unsheared, tooFar, otherSound }) {
            ScreamState.update(enderman, 0);
            // Updating at 0 and then at 1 is one step. Only nearest reaches 0.5, a rise of 0.5
            // from 0; every other enderman stays at 0.
            assertEquals(enderman == nearest ? 0.5f : 0.0f, ScreamState.update(enderman, 1));
        }
    }

    @Test
    void intensityRisesWhilePlayingOrInGraceThenFalls() {
        EndermanEntity playing = enderman(0, true);
        ISound sound = play(SoundEvents.field_187532_aV, 0);
        // Starting the sound in the sound handler makes it count as playing until it is stopped.
        // The silent enderman's sound is only announced.
        Minecraft.func_71410_x().func_147118_V().play(sound);
        EndermanEntity silent = enderman(10, true);
        play(SoundEvents.field_187532_aV, 10);
        for (int age = 0; age <= 4; age++) {
            render(playing, age);
        }
        // Age 1 gives 0.5 and age 2 reaches the cap of 1.0, which holds through age 4 while the
        // sound plays.
        assertEquals(1.0f, ScreamState.get(playing));
        Minecraft.func_71410_x().func_147118_V().stop(sound);
        render(playing, 5);
        // One step after the stop gives 1.0 - 0.3 = 0.7. The delta absorbs float error.
        assertEquals(0.7f, ScreamState.get(playing), 1e-6);

        for (int age = 0; age <= 2; age++) {
            render(silent, age);
        }
        // The sound that never played still let intensity rise through age 2, a grace period that
        // is over by age 3.
        assertEquals(1.0f, ScreamState.get(silent));
        render(silent, 3);
        assertEquals(0.7f, ScreamState.get(silent), 1e-6);
    }

    @Test
    void shearedEndermenScreamWithArmsOverheadAndBulgingEyes() {
        EndermanEntity sheared = enderman(0, true);
        List<float[]> calm = render(sheared, 0);
        assertEquals(2, calm.size());
        // Two eye draws are expected. Index 2 of each draw is the z scale, which is 0.45 at
        // intensity 0.
        assertEquals(0.45f, calm.get(0)[2], 1e-6);
        play(SoundEvents.field_187532_aV, 0);
        // Ages 1 and 2 bring intensity to 1.0. There the z scale is 1.2, and the x scale must
        // exceed the calm x by more than 0.3.
        render(sheared, 1);
        List<float[]> screaming = render(sheared, 2);
        assertEquals(2, screaming.size());
        assertEquals(1.2f, screaming.get(0)[2], 1e-6);
        assertTrue(screaming.get(0)[0] > calm.get(0)[0] + 0.3f);
        // While screaming, both field_178723_h and field_178724_i need field_78795_f above 2.5,
        // and field_78116_c's field_78797_d must be -5.
        assertTrue(renderer.getModel().field_178723_h.field_78795_f > 2.5f);
        assertTrue(renderer.getModel().field_178724_i.field_78795_f > 2.5f);
        assertEquals(-5.0f, renderer.getModel().field_78116_c.field_78797_d);

        // An unsheared enderman draws no eyes. The shared model's fields read 0 again, so this
        // render is expected to undo the pose the scream left behind.
        assertEquals(0, render(enderman(10, false), 0).size());
        assertEquals(0.0f, renderer.getModel().field_178723_h.field_78795_f);
        assertEquals(0.0f, renderer.getModel().field_78116_c.field_78797_d);
    }

    private static String read(String path) {
        // The \\A delimiter matches only at the start of input, so next() returns the whole
        // resource. A missing resource gives a null stream, and the Scanner constructor throws.
        return new Scanner(ClientJobsTest.class.getResourceAsStream(path), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    void resourcesHoldTheLangKeysTextureAndModInfo() {
        String lang = read("/assets/endermod/lang/en_us.json");
        for (String key : new String[] { "message.endermod.sneak", "message.endermod.cooldown", "message.endermod.escaped",
                "item.endermod.enderman_balls" }) {
            assertTrue(lang.contains("\"" + key + "\""), key);
        }
        // At least one entry must hold a %s format argument.
        assertTrue(lang.contains("%s"));
        assertTrue(read("/META-INF/mods.toml").contains("modId=\"endermod\""));
        // These two files only need to exist on the classpath.
        assertNotNull(ClientJobsTest.class.getResource("/pack.mcmeta"));
        assertNotNull(ClientJobsTest.class.getResource("/assets/endermod/textures/entity/bulging_eye.png"));
    }
}
