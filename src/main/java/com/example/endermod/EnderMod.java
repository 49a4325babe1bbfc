/*
 * Lets a player shear an enderman by interacting with it while holding Items.field_151097_aZ,
 * subject to a per-player cooldown kept in LAST_SHEAR. Each shear either lets the enderman escape
 * and turn hostile, or drops items, tags it in persistent data and registers it in BLEED_STATES.
 * Bleeding endermen have their goals cleared and are driven by onServerTick each server tick: run
 * steers a zigzag that turns away from walls and drops, and the tick loop also handles screams,
 * particles and periodic damage until death removes the entry. The persistent tag lets onJoinWorld
 * resume bleeding after a reload and onEndermanTeleport block teleports. ShearedPacket tells
 * clients about the tag when the enderman is sheared and when a player starts tracking it. Escapes
 * and screams both call alarmEndermen, which turns nearby untagged endermen against the shearer.
 */
package com.example.endermod;

import com.example.endermod.network.ModNetwork;
import com.example.endermod.network.ShearedPacket;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

@Mod(EnderMod.MODID)
public class EnderMod {

    public static final String MODID = "endermod";
    public static final String BALLS_CUT_TAG = "BallsCut";
    private static final String SHEARER_TAG = "Shearer";

    /**
     * Horizontal speed in blocks per tick; run splits it between the x and z velocity by yaw, and
     * leaves the vertical velocity unchanged.
     */
    private static final double RUN_SPEED = 0.30;
    /**
     * At 25 degrees per tick, a full 180-degree reversal takes at least 8 ticks (180 / 25 = 7.2,
     * rounded up).
     */
    private static final float MAX_TURN_PER_TICK = 25f;
    private static final float ESCAPE_CHANCE = 0.30f;
    /**
     * World-time ticks; at 20 ticks per second this is 60 seconds between shears by the same
     * player.
     */
    private static final long SHEAR_COOLDOWN_TICKS = 1200L;
    private static final float END_ROD_CHANCE = 0.05f;
    /**
     * Used to grow the source's bounding box on every side, so the search area is a box rather
     * than a sphere.
     */
    private static final double REVENGE_RADIUS = 32.0;

    // Weak keys let unloaded endermen be garbage-collected; dead ones are removed in onServerTick
    private static final WeakHashMap<EndermanEntity, BleedState> BLEED_STATES = new WeakHashMap<>();
    /**
     * World time of each player's last shear, keyed by UUID; it exists only in memory, so a
     * restart clears all cooldowns.
     */
    private static final Map<UUID, Long> LAST_SHEAR = new HashMap<>();

    /**
     * Per-enderman steering and timing data, updated in place by onServerTick and run; all
     * counters start at zero, so the first tick picks a zigzag target and screams at once.
     */
    private static class BleedState {
        int damageTimer;
        int screamCooldown;
        float yaw;
        float targetYaw;
        int turnTimer;
        int avoidCooldown;

        BleedState(float yaw) {
            this.yaw = yaw;
            this.targetYaw = yaw;
        }
    }

    /**
     * Channel registration happens once, when the mod instance is constructed, before any packet
     * is sent.
     */
    public EnderMod() {
        ModNetwork.register();
    }

    // All runtime event listeners.
    @Mod.EventBusSubscriber(modid = MODID)
    public static class Events {

        @SubscribeEvent
        public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
            if (event.getWorld().func_201670_d()) return;
            // PASS from onShearEnderman means "not a matching interaction,
            // let vanilla handle it". Anything else — success or cooldown
            // message — cancels the event.
            if (onShearEnderman(event.getPlayer(), event.getWorld(), event.getHand(), event.getTarget()) != ActionResultType.PASS) {
                // Even a FAIL from the cooldown branch is reported as SUCCESS here, so the
                // interaction is consumed and vanilla handling does not run.
                event.setCanceled(true);
                event.setCancellationResult(ActionResultType.SUCCESS);
            }
        }

        @SubscribeEvent
        public static void onServerTick(TickEvent.ServerTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            EnderMod.onServerTick();
        }

        // Resumes bleeding for sheared endermen that are loaded again (e.g. after a server restart)
        @SubscribeEvent
        public static void onJoinWorld(EntityJoinWorldEvent event) {
            if (event.getWorld().func_201670_d()) return;
            Entity entity = event.getEntity();
            // The containsKey check keeps an existing BleedState, and its timers and heading, from
            // being reset if the same entity joins again during one session.
            if (entity instanceof EndermanEntity && isSheared(entity) && !BLEED_STATES.containsKey(entity)) {
                startBleeding((EndermanEntity) entity, entity.field_70177_z);
            }
        }

        // Sends the "sheared" state to a newly-tracking player.
        @SubscribeEvent
        public static void onStartTracking(PlayerEvent.StartTracking event) {
            if (event.getTarget() instanceof EndermanEntity
                    && isSheared(event.getTarget())
                    && event.getPlayer() instanceof ServerPlayerEntity) {
                // Goes only to this player; everyone already tracking got the packet when the
                // enderman was sheared.
                ServerPlayerEntity playerEntity = (ServerPlayerEntity) event.getPlayer();
                ModNetwork.CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> playerEntity),
                        new ShearedPacket(event.getTarget().func_145782_y()));
            }
        }

        // Sheared endermen cannot teleport
        @SubscribeEvent
        public static void onEndermanTeleport(EntityTeleportEvent.EnderEntity event) {
            if (event.getEntityLiving() instanceof EndermanEntity
                    && isSheared(event.getEntityLiving())) {
                event.setCanceled(true);
            }
        }
    }

    public static boolean isSheared(Entity entity) {
        // The tag is stored in persistent entity data, so it survives saving and reloading, which
        // onJoinWorld relies on.
        return entity.getPersistentData().func_74767_n(BALLS_CUT_TAG);
    }

    private static UUID getShearer(Entity entity) {
        CompoundNBT data = entity.getPersistentData();
        // Returns null when no shearer was recorded; angerNearbyEndermen then does nothing.
        return data.func_186855_b(SHEARER_TAG) ? data.func_186857_a(SHEARER_TAG) : null;
    }

    // =====================================================================
    // Interaction handler
    // =====================================================================

    static ActionResultType onShearEnderman(
        PlayerEntity player, World level, Hand hand, Entity target
    ) {
        // A tagged enderman returns PASS, so an enderman can be sheared at most once.
        if (!(target instanceof EndermanEntity) || isSheared(target)) {
            return ActionResultType.PASS;
        }
        EndermanEntity enderman = (EndermanEntity) target;

        ItemStack helditem = player.func_184586_b(hand);
        if (helditem.func_77973_b() != Items.field_151097_aZ) return ActionResultType.PASS;
        if (!player.func_225608_bj_()) {
            player.func_146105_b(
                new TranslationTextComponent("message.endermod.sneak"), true);
            return ActionResultType.PASS;
        }

        Long lastShearTime = LAST_SHEAR.get(player.func_110124_au());
        // A player with no entry gets Long.MAX_VALUE, which fails the cooldown test below.
        long timeSinceShear = lastShearTime == null ? Long.MAX_VALUE
                : level.func_82737_E() - lastShearTime;
        // A negative difference, where the world time is earlier than the stored value, also skips
        // the cooldown.
        if (timeSinceShear >= 0 && timeSinceShear < SHEAR_COOLDOWN_TICKS) {
            // Rounds up to whole seconds: 1190 ticks elapsed gives (10 + 19) / 20 = 1; 0 elapsed
            // gives 1219 / 20 = 60.
            long secondsRemaining = (SHEAR_COOLDOWN_TICKS - timeSinceShear + 19) / 20;
            player.func_146105_b(
                new TranslationTextComponent("message.endermod.cooldown", secondsRemaining), true);
            return ActionResultType.FAIL;
        }

        // The time is recorded before the escape roll, so a failed attempt that ends in an escape
        // also starts the cooldown.
        LAST_SHEAR.put(player.func_110124_au(), level.func_82737_E());

        // nextInt(11) yields 0 to 10, so the held item takes 10 to 20 damage per attempt.
        helditem.func_222118_a(
            10 + enderman.func_70681_au().nextInt(11), player, user -> user.func_213334_d(hand));

        // On escape, no tag or shearer is stored, so the same enderman can be tried again after
        // the cooldown.
        if (enderman.func_70681_au().nextFloat() < ESCAPE_CHANCE) {
            fightBack(enderman, player);
            return ActionResultType.SUCCESS;
        }

        // Drops two custom-named ender pearls
        ItemStack balls = new ItemStack(Items.field_151079_bi, 2);
        balls.func_200302_a(new TranslationTextComponent("item.endermod.enderman_balls"));
        level.func_217376_c(new ItemEntity(
            level, enderman.func_226277_ct_(), enderman.func_226278_cu_() + 1.0, enderman.func_226281_cx_(), balls));

        // An independent 5% roll, made only on a successful shear, adds one extra item at the same
        // spot.
        if (enderman.func_70681_au().nextFloat() < END_ROD_CHANCE) {
            level.func_217376_c(new ItemEntity(
                level, enderman.func_226277_ct_(), enderman.func_226278_cu_() + 1.0, enderman.func_226281_cx_(),
                new ItemStack(Items.field_221659_bR)));
        }

        // Both tags are written before startBleeding and the packet, so isSheared already returns
        // true for any handler they trigger.
        enderman.getPersistentData().func_74757_a(BALLS_CUT_TAG, true);
        enderman.getPersistentData().func_186854_a(SHEARER_TAG, player.func_110124_au());

        // The player's field_70177_z is used as the first running heading.
        startBleeding(enderman, player.field_70177_z);

        // Sync "BallsCut" to clients
        ModNetwork.CHANNEL.send(
            PacketDistributor.TRACKING_ENTITY.with(() -> enderman),
            new ShearedPacket(enderman.func_145782_y()));

        if (level instanceof ServerWorld) {
            ServerWorld serverLevel = (ServerWorld) level;
            serverLevel.func_195598_a(
                ParticleTypes.field_197601_L, enderman.func_226277_ct_(),
                enderman.func_226278_cu_() + 1.0, enderman.func_226281_cx_(), 20, 0.3, 0.5, 0.3, 0.05);
            serverLevel.func_195598_a(
                ParticleTypes.field_197624_q, enderman.func_226277_ct_(),
                enderman.func_226278_cu_() + 1.0, enderman.func_226281_cx_(), 10, 0.3, 0.5, 0.3, 0.1);
        }
        level.func_184148_a(
            null, enderman.func_226277_ct_(), enderman.func_226278_cu_(), enderman.func_226281_cx_(),
            SoundEvents.field_187526_aP, SoundCategory.PLAYERS, 1.0f, 1.5f);

        return ActionResultType.SUCCESS;
    }

    // =====================================================================
    // 30% escape — teleport + target the player
    // =====================================================================

    private static void fightBack(EndermanEntity enderman, PlayerEntity player) {
        double oldX = enderman.func_226277_ct_();
        double oldY = enderman.func_226278_cu_();
        double oldZ = enderman.func_226281_cx_();
        // Up to 16 attempts to teleport to a random spot nearby
        for (int i = 0; i < 16; i++) {
            // x and z offsets fall within [-8, 8) blocks and the y offset within -4 to 4, for a
            // total of 16 random attempts.
            double x = oldX + (enderman.func_70681_au().nextDouble() - 0.5) * 16.0;
            double y = oldY + (enderman.func_70681_au().nextInt(9) - 4);
            double z = oldZ + (enderman.func_70681_au().nextDouble() - 0.5) * 16.0;
            // The loop stops at the first successful attempt; if all 16 fail, the enderman stays
            // where it is but still targets the player.
            if (enderman.func_213373_a(x, y, z, true)) {
                // The sound plays at the old position, where the enderman was before the teleport.
                enderman.field_70170_p.func_184148_a(
                    null, oldX, oldY, oldZ,
                    SoundEvents.field_187534_aX, SoundCategory.HOSTILE, 1.0F, 1.0F);
                break;
            }
        }

        enderman.func_70624_b(player);
        enderman.field_70170_p.func_184148_a(
            null, enderman.func_226277_ct_(), enderman.func_226278_cu_(), enderman.func_226281_cx_(),
            SoundEvents.field_187533_aW, SoundCategory.HOSTILE, 2.5f, 1.0f);

        if (enderman.field_70170_p instanceof ServerWorld) {
            alarmEndermen((ServerWorld) enderman.field_70170_p, enderman, player);
        }

        player.func_146105_b(
            new TranslationTextComponent("message.endermod.escaped"), true);
    }

    // A bleeding enderman's scream turns nearby endermen against its shearer,
    // if the shearer is in this world.
    private static void angerNearbyEndermen(ServerWorld level, EndermanEntity screamer) {
        UUID shearerId = getShearer(screamer);
        if (shearerId == null) return;
        // If the shearer is not found in this world, nobody is alarmed.
        PlayerEntity shearer = level.func_217371_b(shearerId);
        if (shearer == null) return;
        alarmEndermen(level, screamer, shearer);
    }

    // Sets the player as target for unsheared endermen within REVENGE_RADIUS
    // that have no target yet. Dead, creative and spectator players are ignored.
    private static void alarmEndermen(ServerWorld level, EndermanEntity source, PlayerEntity player) {
        // An existing comment covers which players are skipped; if the check passes, nothing is
        // targeted at all.
        if (!player.func_70089_S()
                || player.func_184812_l_()
                || player.func_175149_v()) {
            return;
        }

        // The filter skips the source and every tagged enderman, so bleeding endermen are never
        // given targets here.
        List<EndermanEntity> nearby = level.func_175647_a(
            EndermanEntity.class,
            source.func_174813_aQ().func_186662_g(REVENGE_RADIUS),
            other -> other != source && !isSheared(other));

        for (EndermanEntity other : nearby) {
            // An enderman that already has a target keeps it; only idle ones are redirected to the
            // player.
            if (other.func_70638_az() == null) {
                other.func_70624_b(player);
            }
        }
    }

    // =====================================================================
    // Bleeding state — panic
    // =====================================================================

    // Stops the running goals and removes all goals from the selector
    private static void clearGoals(GoalSelector gs) {
        gs.func_220888_c().forEach(PrioritizedGoal::func_75251_c);
        gs.field_220892_d.clear();
    }

    /**
     * Called on a fresh shear and from onJoinWorld. Both goal selectors are emptied, so vanilla AI
     * no longer moves the enderman and run takes over steering.
     */
    static void startBleeding(EndermanEntity enderman, float runYaw) {
        clearGoals(enderman.field_70714_bg);
        clearGoals(enderman.field_70715_bh);
        enderman.func_70624_b(null);
        BLEED_STATES.put(enderman, new BleedState(runYaw));
    }

    static void onServerTick() {
        // An explicit iterator is used so dead entries can be removed during the loop without a
        // concurrent-modification error.
        Iterator<Map.Entry<EndermanEntity, BleedState>> it = BLEED_STATES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<EndermanEntity, BleedState> entry = it.next();
            EndermanEntity enderman = entry.getKey();
            BleedState state = entry.getValue();

            // Removing dead endermen here is the only place entries leave the map apart from
            // garbage collection.
            if (enderman == null || !enderman.func_70089_S()) {
                it.remove();
                continue;
            }

            World level = enderman.field_70170_p;
            run(enderman, state);

            // Panic scream — faster and louder as health drains
            if (state.screamCooldown <= 0) {
                // The ratio runs from 0 at full health to 1 at zero health, and drives volume,
                // pitch and scream rate.
                float missingHealthRatio = 1.0f - (enderman.func_110143_aJ() / enderman.func_110138_aP());
                float pitch = 1.0f + (missingHealthRatio * 0.4f)
                        + ((enderman.func_70681_au().nextFloat() - 0.5f) * 0.2f);
                level.func_184148_a(
                    null, enderman.func_226277_ct_(), enderman.func_226278_cu_(), enderman.func_226281_cx_(),
                    SoundEvents.field_187532_aV, SoundCategory.HOSTILE,
                    1.5f + missingHealthRatio, pitch);
                // At ratio 0 the cooldown is 20 to 35 ticks; at 0.5 it is round(12.5)=13 to
                // round(22.5)=23; at 1 it is 5 to 10. maxCd is never below minCd, so nextInt
                // always gets a positive bound.
                int minCd = Math.round(20f - 15f * missingHealthRatio);
                int maxCd = Math.round(35f - 25f * missingHealthRatio);
                state.screamCooldown = minCd + enderman.func_70681_au().nextInt(maxCd - minCd + 1);

                if (level instanceof ServerWorld) {
                    angerNearbyEndermen((ServerWorld) level, enderman);
                }
            } else {
                state.screamCooldown--;
            }

            if (level instanceof ServerWorld) {
                ServerWorld serverLevel = (ServerWorld) level;
                serverLevel.func_195598_a(
                    ParticleTypes.field_197616_i, enderman.func_226277_ct_(),
                    enderman.func_226278_cu_() + 0.5, enderman.func_226281_cx_(), 6, 0.15, -0.4, 0.15, 0.01);
                serverLevel.func_195598_a(
                    ParticleTypes.field_197623_p, enderman.func_226277_ct_(),
                    enderman.func_226278_cu_() + 0.5, enderman.func_226281_cx_(), 4, 0.12, -0.3, 0.12, 0.01);
            }

            // The timer counts 0 to 20 before dealing damage, so 1.0 damage lands once every 21
            // ticks.
            if (state.damageTimer >= 20) {
                enderman.func_70097_a(DamageSource.field_76377_j, 1.0f);
                state.damageTimer = 0;
            } else {
                state.damageTimer++;
            }

            // Keep the enderman from pathing or targeting while it bleeds
            enderman.func_70661_as().func_75499_g();
            enderman.func_70624_b(null);
        }
    }

    // =====================================================================
    // Running — Steering
    // =====================================================================

    private static void run(EndermanEntity enderman, BleedState state) {
        Random random = enderman.func_70681_au();

        // Zigzag
        if (--state.turnTimer <= 0) {
            state.targetYaw = state.yaw + (random.nextFloat() - 0.5f) * 240f;
            state.turnTimer = 10 + random.nextInt(21);
        }

        // Wall and danger avoidance
        if (state.avoidCooldown > 0) {
            state.avoidCooldown--;
        } else if (enderman.field_70123_F
                || (enderman.func_233570_aj_() && isDangerAhead(enderman, state.yaw))) {
            // Aims roughly backwards, 120 to 240 degrees from the current heading, and holds that
            // target 15 to 30 ticks, longer than a normal zigzag minimum.
            state.targetYaw = state.yaw + 180f + (random.nextFloat() - 0.5f) * 120f;
            state.turnTimer = 15 + random.nextInt(16);
            state.avoidCooldown = 8;
        }

        // Moves yaw toward targetYaw, limited by MAX_TURN_PER_TICK, and wraps the result so yaw
        // stays bounded across turns.
        state.yaw = MathHelper.func_76142_g(
                MathHelper.func_203303_c(state.yaw, state.targetYaw, MAX_TURN_PER_TICK));

        double rad = Math.toRadians(state.yaw);
        // A yaw of 0 gives velocity (0, vy, 0.30) and a yaw of 90 gives about (-0.30, vy, 0); the
        // existing vertical velocity is kept, so gravity and jumps still apply.
        enderman.func_213293_j(
            -Math.sin(rad) * RUN_SPEED, enderman.func_213322_ci().field_72448_b,
            Math.cos(rad) * RUN_SPEED);

        // All three rotation fields are set to the same value so the body and head face the
        // running direction.
        enderman.field_70177_z = state.yaw;
        enderman.field_70761_aq = state.yaw;
        enderman.field_70759_as = state.yaw;
    }

    // Looks 1.5 blocks ahead for fluid or for a drop with no solid block
    // within 3 blocks below.
    private static boolean isDangerAhead(EndermanEntity enderman, float yaw) {
        World level = enderman.field_70170_p;
        double rad = Math.toRadians(yaw);

        // The same -sin and +cos offsets as the velocity in run, so the probe sits 1.5 blocks
        // along the running direction.
        BlockPos ahead = new BlockPos(
            enderman.func_226277_ct_() - Math.sin(rad) * 1.5,
            enderman.func_226278_cu_(),
            enderman.func_226281_cx_() + Math.cos(rad) * 1.5
        );
        if (!level.func_204610_c(ahead).func_206888_e()
                || !level.func_204610_c(ahead.func_177977_b()).func_206888_e()) {
            return true;
        }
        for (int i = 1; i <= 3; i++) {
            BlockPos below = ahead.func_177979_c(i);
            // The first position with a non-empty collision shape counts as ground; if all three
            // positions are empty, the drop is treated as danger.
            if (!level.func_180495_p(below).func_196952_d(level, below).func_197766_b()) {
                return false;
            }
        }
        return true;
    }
}
