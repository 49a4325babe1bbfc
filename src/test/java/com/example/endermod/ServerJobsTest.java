/*
 * Tests the mod's server side against a stone-floored ServerWorld and a player from ExampleHost,
 * both built fresh for each test instance. Each enderman gets a scripted Random from rolls, so a
 * test steers the shear handler through the floats it supplies. In these tests, 0.1 makes the
 * enderman escape and 0.5 lets the shear succeed. Tests call EnderMod.Events handlers directly.
 * They move time through tick, which only sends END-phase server ticks, or by setting world.time
 * for the cooldown.
 */
package com.example.endermod;

import static com.example.endermod.ExampleHost.clientCopy;
import static com.example.endermod.ExampleHost.groundWorld;
import static com.example.endermod.ExampleHost.interact;
import static com.example.endermod.ExampleHost.player;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.endermod.network.ModNetwork;
import com.example.endermod.network.ShearedPacket;

import java.util.Arrays;
import java.util.Random;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.network.PacketDistributor;

class ServerJobsTest {

    private final ServerWorld world = groundWorld();
    private final ServerPlayerEntity player = player(world);

    @BeforeAll
    static void load() {
        // The first test checks that this load is what lets ModNetwork.CHANNEL deliver
        // ShearedPacket.
        new EnderMod();
    }

    // Rolls that the enderman's Random gives in turn, so each branch can be chosen.
    static Random rolls(float... floats) {
        // Only nextFloat is scripted, and it cycles through the floats. So rolls(0.5f) gives 0.5
        // forever, while rolls(0.5f, 0.01f) gives 0.5, 0.01, 0.5 and so on. Other Random methods
        // fall back to the seed-0 generator. An empty array makes the modulo throw
        // ArithmeticException on the first roll.
        return new Random(0) {
            private int next;

            @Override
            public float nextFloat() {
                return floats[next++ % floats.length];
            }
        };
    }

    private EndermanEntity enderman(double x, float... floats) {
        // Seed 0 is passed, but that Random is replaced on the next line.
        EndermanEntity enderman = ExampleHost.enderman(world, x, 0);
        enderman.setRandom(rolls(floats));
        return enderman;
    }

    private PlayerInteractEvent.EntityInteract shear(EndermanEntity enderman) {
        // Sneaking is set before each shear and stays set on the player afterwards.
        player.sneaking = true;
        return interact(player, enderman);
    }

    /**
     * Sends only tick events and leaves world.time alone, which is why the cooldown test sets it
     * directly.
     */
    private static void tick(int times) {
        for (int i = 0; i < times; i++) {
            EnderMod.Events.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }

    @Test
    void loadRegistersThePacketThatTagsTheClientsEnderman() {
        EndermanEntity enderman = enderman(2, 0.5f);
        ClientWorld client = clientCopy(Arrays.asList(enderman));
        MobEntity mob = new MobEntity(client, 20);
        client.func_217376_c(mob);
        Minecraft.func_71410_x().field_71441_e = client;
        // Sends one packet for a plain mob and one for the enderman's id. Only the enderman's
        // client copy should end up tagged. The asserts right after the loop rely on delivery
        // having already happened.
        for (Entity target : new Entity[] { mob, enderman }) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ShearedPacket(target.func_145782_y()));
        }
        assertFalse(EnderMod.isSheared(mob));
        assertTrue(EnderMod.isSheared(client.func_73045_a(enderman.func_145782_y())));
    }

    @Test
    void shearDropsTagsStopsGoalsBleedsAndSyncs() {
        // Rolls alternate between 0.5 and 0.01 on each call.
        EndermanEntity enderman = enderman(2, 0.5f, 0.01f);
        // A goal marked running is put in field_220892_d so the test can check that the shear
        // stops it and empties the set.
        PrioritizedGoal goal = new PrioritizedGoal();
        goal.running = true;
        enderman.field_70714_bg.field_220892_d.add(goal);
        Minecraft.func_71410_x().field_71441_e = clientCopy(Arrays.asList(enderman));

        PlayerInteractEvent.EntityInteract event = shear(enderman);

        assertTrue(event.isCanceled());
        assertEquals(ActionResultType.SUCCESS, event.getCancellationResult());
        // Two drops are expected in this order: a stack of 2 named item.endermod.enderman_balls,
        // then a single item whose name is null.
        assertEquals("[2 item.endermod.enderman_balls, 1 null]", world.entities.stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).item.count + " " + ((ItemEntity) e).item.name)
                .collect(Collectors.toList()).toString());
        int damage = player.func_184586_b(Hand.MAIN_HAND).damage;
        // The shear must cost the shears between 10 and 20 damage, inclusive.
        assertTrue(damage >= 10 && damage <= 20, "damage " + damage);
        assertTrue(EnderMod.isSheared(enderman));
        assertFalse(goal.running);
        assertTrue(enderman.field_70714_bg.field_220892_d.isEmpty());
        // Tagging reaches the client copy through the sync, which is found by the server id.
        assertTrue(EnderMod.isSheared(Minecraft.func_71410_x().field_71441_e.func_73045_a(enderman.func_145782_y())));
        assertFalse(world.particles.isEmpty());
        assertFalse(world.sounds.isEmpty());
        tick(1);
        // After one tick the horizontal speed, the hypot of x and z motion, is expected to be
        // 0.30.
        assertEquals(0.30, Math.hypot(enderman.func_213322_ci().x, enderman.func_213322_ci().z), 1e-6);
    }

    @Test
    void refusalsPassUntouchedOrHint() {
        EndermanEntity enderman = enderman(2, 0.5f);
        // Without sneaking, the player gets the sneak hint and the event passes through
        // uncancelled.
        PlayerInteractEvent.EntityInteract event = interact(player, enderman);
        assertEquals("message.endermod.sneak", String.valueOf(player.status));
        assertFalse(event.isCanceled());

        player.status = null;
        player.sneaking = true;
        // The three refusals below, for another held item, a non-enderman mob and an already
        // sheared enderman, must neither cancel the event nor set a message nor damage the shears.
        player.held[Hand.MAIN_HAND.ordinal()] = new ItemStack(Items.field_151079_bi);
        assertFalse(interact(player, enderman).isCanceled());
        player.held[Hand.MAIN_HAND.ordinal()] = new ItemStack(Items.field_151097_aZ);
        assertFalse(interact(player, new MobEntity(world, 20)).isCanceled());
        enderman.getPersistentData().func_74757_a(EnderMod.BALLS_CUT_TAG, true);
        assertFalse(interact(player, enderman).isCanceled());
        assertNull(player.status);
        assertEquals(0, player.func_184586_b(Hand.MAIN_HAND).damage);
    }

    @Test
    void cooldownBlocksUntil1200TicksAcrossEndermen() {
        world.time = 5000;
        // The first shear happens at 5000. At 6199, 1199 ticks later, a different enderman is
        // refused with 1 second left, the [1] argument. At 6200, exactly 1200 ticks later, the
        // shear goes through, so the cooldown spans endermen.
        shear(enderman(2, 0.5f));
        EndermanEntity other = enderman(-2, 0.5f);
        world.time = 6199;
        assertTrue(shear(other).isCanceled());
        assertEquals("message.endermod.cooldown[1]", String.valueOf(player.status));
        assertFalse(EnderMod.isSheared(other));
        world.time = 6200;
        shear(other);
        assertTrue(EnderMod.isSheared(other));
    }

    @Test
    void escapeTeleportsAndAlarmsUnshearedIdleEndermen() {
        // The 0.1 roll makes this enderman escape. The others check who gets alarmed: idle at 10
        // blocks does, busy keeps its own target, and the sheared one and far at 40 blocks do not.
        EndermanEntity enderman = enderman(2, 0.1f);
        EndermanEntity idle = enderman(10, 0.5f);
        EndermanEntity busy = enderman(-10, 0.5f);
        EndermanEntity sheared = enderman(0, 0.5f);
        EndermanEntity far = enderman(40, 0.5f);
        MobEntity other = new MobEntity(world, 20);
        busy.func_70624_b(other);
        sheared.getPersistentData().func_74757_a(EnderMod.BALLS_CUT_TAG, true);

        assertTrue(shear(enderman).isCanceled());

        assertEquals("message.endermod.escaped", String.valueOf(player.status));
        // An escape leaves no tag and no drops. The enderman has moved off x 2 and targets the
        // player.
        assertFalse(EnderMod.isSheared(enderman));
        assertTrue(world.entities.stream().noneMatch(e -> e instanceof ItemEntity));
        assertNotEquals(2.0, enderman.func_226277_ct_());
        assertSame(player, enderman.func_70638_az());
        assertSame(player, idle.func_70638_az());
        assertSame(other, busy.func_70638_az());
        assertNull(sheared.func_70638_az());
        assertNull(far.func_70638_az());
        // The shears still take at least 10 damage, and the full cooldown starts: 1200 ticks shown
        // as 60 seconds.
        assertTrue(player.func_184586_b(Hand.MAIN_HAND).damage >= 10);
        assertTrue(shear(idle).isCanceled());
        assertEquals("message.endermod.cooldown[60]", String.valueOf(player.status));
        tick(1);
        // The escaped enderman is not set running by the tick.
        assertEquals(0.0, enderman.func_213322_ci().x);

        // A second instance gives a separate world and player. With that player in creative mode,
        // an escape alarms no bystander.
        ServerJobsTest creative = new ServerJobsTest();
        creative.player.creative = true;
        EndermanEntity bystander = creative.enderman(10, 0.5f);
        creative.shear(creative.enderman(2, 0.1f));
        assertNull(bystander.func_70638_az());
    }

    @Test
    void bleedingDamagesEvery21TicksScreamsAndAlarms() {
        EndermanEntity enderman = enderman(2, 0.5f);
        EndermanEntity idle = enderman(10, 0.5f);
        shear(enderman);
        enderman.func_70661_as().hasPath = true;
        // The first tick clears the enderman's path, alarms idle and records one scream.
        tick(1);
        assertFalse(enderman.func_70661_as().hasPath);
        assertSame(player, idle.func_70638_az());
        assertEquals(1, ExampleHost.screams(world).size());
        // Health stays at 40 through tick 20 and drops to 39 at tick 21. It is still 39 at tick 41
        // and 38 at tick 42, so a hit lands every 21 ticks.
        tick(19);
        assertEquals(40, enderman.func_110143_aJ());
        tick(1);
        assertEquals(39, enderman.func_110143_aJ());
        tick(20);
        assertEquals(39, enderman.func_110143_aJ());
        tick(1);
        assertEquals(38, enderman.func_110143_aJ());

        // Deals its remaining 38 health through func_70097_a. After that a tick is expected to add
        // no motion.
        enderman.func_70097_a(DamageSource.field_76377_j, 38);
        enderman.func_213293_j(0, 0, 0);
        tick(1);
        assertEquals(0.0, enderman.func_213322_ci().z);
    }

    // Yaw after one tick of a bleeding enderman running toward +z (yaw 0) over the given terrain.
    private float yawAfterTick(Consumer<World> terrain) {
        // Each call after the first runs on a new instance, so its terrain change lands in a fresh
        // world. The block at (0, y, 1) lies just ahead of the enderman.
        EndermanEntity enderman = enderman(0, 0.5f);
        shear(enderman);
        terrain.accept(world);
        tick(1);
        return enderman.field_70177_z;
    }

    @Test
    void steeringTurnsBackFromFluidAndDrops() {
        // Flat stone leaves yaw at 0.
        assertEquals(0.0f, yawAfterTick(w -> { }));
        // A yaw of -25 is a turn away. It comes from water at foot height, water in the floor, or
        // a floor gap with nothing found below. A gap with stone at y 61 counts as ground, so the
        // enderman keeps straight.
        assertEquals(-25.0f, new ServerJobsTest().yawAfterTick(w -> w.setBlock(new BlockPos(0, 64, 1), BlockState.WATER)));
        assertEquals(-25.0f, new ServerJobsTest().yawAfterTick(w -> {
            w.setBlock(new BlockPos(0, 63, 1), BlockState.WATER);
            w.setBlock(new BlockPos(0, 62, 1), BlockState.STONE);
        }));
        assertEquals(-25.0f, new ServerJobsTest().yawAfterTick(w -> w.setBlock(new BlockPos(0, 63, 1), BlockState.AIR)));
        assertEquals(0.0f, new ServerJobsTest().yawAfterTick(w -> {
            w.setBlock(new BlockPos(0, 63, 1), BlockState.AIR);
            w.setBlock(new BlockPos(0, 61, 1), BlockState.STONE);
        }));
    }

    @Test
    void rejoinResumesBleedingOnce() {
        EndermanEntity enderman = enderman(2, 0.5f);
        enderman.getPersistentData().func_74757_a(EnderMod.BALLS_CUT_TAG, true);
        // Setting the tag and joining starts the bleeding. Joining again after 20 ticks must
        // neither reset nor double the timer, so exactly one point is lost at tick 21.
        EnderMod.Events.onJoinWorld(new EntityJoinWorldEvent(enderman, world));
        tick(20);
        EnderMod.Events.onJoinWorld(new EntityJoinWorldEvent(enderman, world));
        tick(1);
        assertEquals(39, enderman.func_110143_aJ());
    }

    @Test
    void onlyShearedEndermenCannotTeleport() {
        EndermanEntity sheared = enderman(2, 0.5f);
        shear(sheared);
        EntityTeleportEvent.EnderEntity event = new EntityTeleportEvent.EnderEntity(sheared);
        EnderMod.Events.onEndermanTeleport(event);
        // Only the sheared enderman's teleport is cancelled. The unsheared one at 10 blocks
        // passes.
        assertTrue(event.isCanceled());
        event = new EntityTeleportEvent.EnderEntity(enderman(10, 0.5f));
        EnderMod.Events.onEndermanTeleport(event);
        assertFalse(event.isCanceled());
    }

    @Test
    void newlyTrackingPlayerIsSentTheShearedState() {
        EndermanEntity sheared = enderman(2, 0.5f);
        EndermanEntity unsheared = enderman(10, 0.5f);
        shear(sheared);
        // Client copies made after the shear start untagged, so a true for sheared can only come
        // from the tracking event. The unsheared copy stays false.
        Minecraft.func_71410_x().field_71441_e = clientCopy(Arrays.asList(sheared, unsheared));
        for (EndermanEntity enderman : Arrays.asList(sheared, unsheared)) {
            EnderMod.Events.onStartTracking(new PlayerEvent.StartTracking(player(world), enderman));
        }
        assertArrayEquals(new boolean[] { true, false }, new boolean[] {
                EnderMod.isSheared(Minecraft.func_71410_x().field_71441_e.func_73045_a(sheared.func_145782_y())),
                EnderMod.isSheared(Minecraft.func_71410_x().field_71441_e.func_73045_a(unsheared.func_145782_y())) });
    }
}
