package com.example.endermod.client;

import com.example.endermod.EnderMod;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Tracks, per sheared enderman, whether it is currently screaming and how
 * intense that scream should look.
 *
 * <p>An enderman counts as screaming while any of its attached scream sounds
 * is still playing. The intensity then ramps down over time instead of
 * snapping back immediately.
 */
public final class ScreamState {

    /** Ticks a freshly added scream is kept even if its sound has not started playing yet. */
    private static final int START_GRACE_TICKS = 2;

    /** How quickly the scream intensity ramps up, per tick. */
    private static final float RAMP_RATE = 0.5F;

    /** How quickly the scream intensity ramps down, per tick. */
    private static final float RELAX_RATE = 0.3F;

    /**
     * startTick is the entity's age when the sound was attached, so the grace period counts in
     * entity ticks.
     */
    private static final class Scream {
        final ISound sound;
        final int startTick;

        Scream(ISound sound, int startTick) {
            this.sound = sound;
            this.startTick = startTick;
        }
    }

    /**
     * Weak keys let entries for discarded endermen go without explicit removal.
     */
    private static final Map<EndermanEntity, List<Scream>> SCREAMS = new WeakHashMap<>();

    private static final Map<EndermanEntity, float[]> INTENSITY = new WeakHashMap<>();

    private ScreamState() {
    }

    public static boolean isSheared(EndermanEntity entity) {
        return EnderMod.isSheared(entity);
    }

    /**
     * Registers a new enderman scream. Called when the scream sound
     * starts playing near a sheared enderman.
     *
     * @param entity The enderman that is screaming.
     * @param sound  The scream sound that was started.
     */
    public static void addScream(EndermanEntity entity, ISound sound) {
        // No de-duplication: attaching the same sound twice stores two entries.
        SCREAMS.computeIfAbsent(entity, e -> new ArrayList<>()).add(new Scream(sound, entity.field_70173_aa));
    }

    private static boolean isScreaming(EndermanEntity entity) {
        List<Scream> screams = SCREAMS.get(entity);
        if (screams == null) {
            return false;
        }

        SoundHandler soundManager = Minecraft.func_71410_x().func_147118_V();
        // Drop screams whose sound has stopped, once the start grace period has passed
        screams.removeIf(s -> !soundManager.func_215294_c(s.sound) && entity.field_70173_aa - s.startTick > START_GRACE_TICKS);
        return !screams.isEmpty();
    }

    /**
     * Advances the scream intensity for the given enderman toward its target
     * value. Safe to call once per frame; time between calls is inferred from
     * the entity's age so intensity changes at a steady rate regardless of frame rate.
     *
     * @param entity   The enderman.
     * @param ageTicks The enderman's current age in ticks, which is used both
     *                 to drive the flailing animation and to compute elapsed time.
     * @return The current scream intensity, in the range {@code [0, 1]}.
     */
    public static float update(EndermanEntity entity, float ageTicks) {
        // state[0] is intensity and state[1] is the last age seen; the first call gives a delta of
        // 0.
        float[] state = INTENSITY.computeIfAbsent(entity, e -> new float[] { 0.0F, ageTicks });
        // A backwards age gives no change. Gaps cap at 5 ticks; rising from 0 to 1 takes 2 ticks,
        // falling takes about 3.3.
        float delta = MathHelper.func_76131_a(ageTicks - state[1], 0.0F, 5.0F);
        state[1] = ageTicks;

        // Also prunes finished screams, so the lists stay short.
        if (isScreaming(entity)) {
            state[0] = Math.min(1.0F, state[0] + RAMP_RATE * delta);
        } else {
            state[0] = Math.max(0.0F, state[0] - RELAX_RATE * delta);
        }

        return state[0];
    }

    /**
     * @param entity The enderman.
     * @return The current scream intensity known via {@link #update}, or 0.0F
     *         if it has never been updated.
     */
    public static float get(EndermanEntity entity) {
        float[] state = INTENSITY.get(entity);
        return state == null ? 0.0F : state[0];
    }

}
