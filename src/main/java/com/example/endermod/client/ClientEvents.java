package com.example.endermod.client;

import com.example.endermod.EnderMod;

import java.util.Comparator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client-only event wiring: the enderman renderer replacement and the sound
 * hook that tracks the screams of sheared endermen.
 */
public final class ClientEvents {

    /**
     * Holder for the nested subscribers only; never instantiated.
     */
    private ClientEvents() {
    }

    /**
     * Client setup is a lifecycle event, so this subscriber goes on the mod bus.
     */
    @Mod.EventBusSubscriber(modid = EnderMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModBus {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Swap in our own renderer so we can add the bulging-eye layer and
            // the screaming-pose-aware model.
            RenderingRegistry.registerEntityRenderingHandler(EntityType.field_200803_q, ScreamingEndermanRenderer::new);
        }

    }

    /**
     * No bus given, so this uses the default game-event bus that carries sound events.
     */
    @Mod.EventBusSubscriber(modid = EnderMod.MODID, value = Dist.CLIENT)
    public static final class ForgeBus {

        /**
         * Matches each tracked enderman sound with the nearest sheared
         * enderman within 2 blocks and attaches the sound to it.
         * {@link ScreamState} then decides how long the enderman keeps screaming.
         *
         * @param event The sound event.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void onPlaySound(PlaySoundEvent event) {
            ISound sound = event.getResultSound();
            // Only sounds whose id matches this one event's id are tracked.
            if (sound == null || !SoundEvents.field_187532_aV.func_187503_a().equals(sound.func_147650_b())) {
                return;
            }

            // Sounds can play with no world loaded, and the entity search below needs one.
            if (Minecraft.func_71410_x().field_71441_e == null) {
                return;
            }

            Vector3d pos = new Vector3d(sound.func_147649_g(), sound.func_147654_h(), sound.func_147651_i());
            // Searches the sound position grown by 2 blocks each way, a 4-block cube. Only sheared
            // endermen count, and the one closest to the sound gets it. If none is found, the
            // sound is dropped.
            Minecraft.func_71410_x().field_71441_e.func_175647_a(EndermanEntity.class, new AxisAlignedBB(pos, pos).func_186662_g(2.0D), ScreamState::isSheared).stream().min(Comparator.comparingDouble(e -> e.func_195048_a(pos))).ifPresent(e -> ScreamState.addScream(e, sound));
        }

    }

}
