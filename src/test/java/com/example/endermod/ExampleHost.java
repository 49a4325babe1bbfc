/*
 * Runs the mod end to end as a console program and prints what happens at each step. It constructs
 * EnderMod, runs client setup and prints the renderer, model and layer classes. It then builds a
 * stone-floored ServerWorld with a player and three endermen, mirrored into a client world. In
 * order it prints: a shear without sneaking, one while sneaking, a second shear at once, sixty
 * server ticks, client playback and rendering of the screams, teleport attempts and a newly
 * tracking player. ServerJobsTest reuses the static helpers.
 */
package com.example.endermod;

import com.example.endermod.client.ClientEvents;
import com.example.endermod.client.ScreamState;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Plays the game's part on the stand-in: loads the mod, shears an enderman and prints what the
 * mod does. The first argument, if given, seeds the endermen's random rolls.
 */
public class ExampleHost {

    public static void main(String[] args) {
        // Without an argument the seed is 3. A non-numeric argument makes Long.parseLong throw
        // before anything runs. Every enderman gets its own Random with this same seed, so all
        // three roll identical sequences.
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 3L;

        // 1. The game constructs the mod, then runs client setup.
        new EnderMod();
        ClientEvents.ModBus.onClientSetup(new FMLClientSetupEvent());
        LivingRenderer<? super EndermanEntity, ?> renderer = RenderingRegistry.getFactory(EntityType.field_200803_q)
                .createRenderFor(new EntityRendererManager());
        System.out.println("renderer " + name(renderer) + ", model " + name(renderer.getModel()) + ", layers "
                + renderer.layers.stream().map(ExampleHost::name).collect(Collectors.toList()));

        // 2. A server world with solid ground, a player with shears and three endermen.
        ServerWorld world = groundWorld();
        ServerPlayerEntity player = player(world);
        // Kept so its damage can be read and printed after the shear.
        ItemStack shears = player.func_184586_b(Hand.MAIN_HAND);
        List<EndermanEntity> endermen = Arrays.asList(
                enderman(world, 2, seed), enderman(world, 10, seed), enderman(world, 40, seed));
        EndermanEntity victim = endermen.get(0);
        // The client copies must exist before the shear, because the victim's copy is looked up by
        // id afterwards to print its tag.
        Minecraft.func_71410_x().field_71441_e = clientCopy(endermen);
        System.out.println("endermen " + endermen.stream().map(Entity::func_145782_y).collect(Collectors.toList())
                + " at 2, 10 and 40 blocks");

        // 3. Shear without sneaking, sneaking, then at once another enderman.
        PlayerInteractEvent.EntityInteract event = interact(player, victim);
        // player.status holds the last message the mod gave the player. It is cleared before the
        // next attempt so an old message is not printed again.
        System.out.println("not sneaking: " + player.status + ", cancelled " + event.isCanceled());
        player.sneaking = true;
        player.status = null;
        event = interact(player, victim);
        System.out.println("sneaking: cancelled " + event.isCanceled() + " with " + event.getCancellationResult()
                + (player.status == null ? "" : ", status " + player.status));
        // Drops show up as ItemEntity objects in the server world's entity list.
        for (Entity entity : world.entities) {
            if (entity instanceof ItemEntity) {
                ItemStack drop = ((ItemEntity) entity).item;
                System.out.println("drop " + drop.count + " x " + drop.name);
            }
        }
        // Looked up by the server enderman's id, which clientCopy also gave the copy. The cast
        // assumes the entity found is an EndermanEntity.
        EndermanEntity victimCopy = (EndermanEntity) Minecraft.func_71410_x().field_71441_e.func_73045_a(victim.func_145782_y());
        System.out.println("shears damage " + shears.damage + ", BallsCut on server " + EnderMod.isSheared(victim)
                + ", on client " + EnderMod.isSheared(victimCopy) + ", victim targets player " + (victim.func_70638_az() == player));
        // A second shear with world.time unchanged falls inside the cooldown. The tests expect a
        // cooldown message here.
        interact(player, endermen.get(1));
        System.out.println("again at once: " + player.status);

        // 4. Three seconds of server ticks.
        for (int tick = 1; tick <= 60; tick++) {
            // Keeps world.time moving in step with the END-phase tick events sent below.
            world.time++;
            EnderMod.Events.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            // Prints once a second of game time, at ticks 20, 40 and 60.
            if (tick % 20 == 0) {
                System.out.printf("tick %d: health %.0f, motion (%.2f, %.2f), yaw %.1f, screams %d, targeting player %s%n",
                        tick, victim.func_110143_aJ(), victim.func_213322_ci().x, victim.func_213322_ci().z, victim.field_70177_z,
                        screams(world).size(), endermen.stream().filter(e -> e.func_70638_az() == player)
                                .map(Entity::func_145782_y).collect(Collectors.toList()));
            }
        }

        // 5. The client plays the screams, renders the victim, then the sounds stop.
        for (ISound sound : screams(world)) {
            // Each scream is started in the sound handler before the hook sees it, so it counts as
            // playing, not merely announced.
            Minecraft.func_71410_x().func_147118_V().play(sound);
            ClientEvents.ForgeBus.onPlaySound(new PlaySoundEvent(sound));
        }
        for (int age = 1; age <= 5; age++) {
            // Stopping before the age-4 render lets the output show intensity at its cap and then
            // falling.
            if (age == 4) {
                screams(world).forEach(Minecraft.func_71410_x().func_147118_V()::stop);
                System.out.println("sounds stopped");
            }
            victimCopy.field_70173_aa = age;
            IRenderTypeBuffer buffer = new IRenderTypeBuffer();
            // Renders the client copy, the enderman the sound hook finds in the client world.
            renderer.render(victimCopy, age, new MatrixStack(), buffer, 0);
            System.out.printf("render age %d: intensity %.2f, arms %.2f / %.2f, eyes %s%n", age, ScreamState.get(victimCopy),
                    renderer.getModel().field_178723_h.field_78795_f, renderer.getModel().field_178724_i.field_78795_f,
                    buffer.buffers.values().stream().flatMap(b -> b.draws.stream()).map(s -> String.format("%.2f x %.2f x %.2f", s[0], s[1], s[2]))
                            .collect(Collectors.toList()));
        }

        // 6. Teleports, and a second player who comes in range with a fresh client world.
        for (EndermanEntity enderman : endermen.subList(0, 2)) {
            EntityTeleportEvent.EnderEntity teleport = new EntityTeleportEvent.EnderEntity(enderman);
            EnderMod.Events.onEndermanTeleport(teleport);
            System.out.println("teleport of " + enderman.func_145782_y() + " cancelled " + teleport.isCanceled());
        }
        // A fresh client world holds untagged copies, so a tag seen after the tracking event must
        // come from the mod's sync.
        Minecraft.func_71410_x().field_71441_e = clientCopy(endermen);
        // player(world) adds a second player to the world, again at the origin.
        EnderMod.Events.onStartTracking(new PlayerEvent.StartTracking(player(world), victim));
        System.out.println("second player starts tracking: client copy tagged "
                + EnderMod.isSheared(Minecraft.func_71410_x().field_71441_e.func_73045_a(victim.func_145782_y())));
    }

    /**
     * Lays stone at y 63 for x and z from -48 to 48, just under entities placed at y 64. The
     * enderman at x 40 still stands on it.
     */
    static ServerWorld groundWorld() {
        ServerWorld world = new ServerWorld();
        for (int x = -48; x <= 48; x++) {
            for (int z = -48; z <= 48; z++) {
                world.setBlock(new BlockPos(x, 63, z), BlockState.STONE);
            }
        }
        return world;
    }

    static ServerPlayerEntity player(World world) {
        ServerPlayerEntity player = new ServerPlayerEntity(world);
        player.setPosition(0, 64, 0);
        // held is indexed by hand ordinal. The main hand gets a new field_151097_aZ stack.
        player.held[Hand.MAIN_HAND.ordinal()] = new ItemStack(Items.field_151097_aZ);
        world.func_217376_c(player);
        return player;
    }

    static EndermanEntity enderman(World world, double x, long seed) {
        EndermanEntity enderman = new EndermanEntity(world);
        enderman.setPosition(x, 64, 0);
        // Replacing the Random makes the enderman's rolls depend only on the seed.
        enderman.setRandom(new Random(seed));
        world.func_217376_c(enderman);
        return enderman;
    }

    // What a client sees: a copy of each enderman with the same id and place.
    static ClientWorld clientCopy(List<EndermanEntity> endermen) {
        ClientWorld client = new ClientWorld();
        for (EndermanEntity enderman : endermen) {
            EndermanEntity copy = new EndermanEntity(client);
            // The id is set before the copy is added, so lookups by the server id find it.
            copy.setId(enderman.func_145782_y());
            copy.setPosition(enderman.func_226277_ct_(), enderman.func_226278_cu_(), enderman.func_226281_cx_());
            client.func_217376_c(copy);
        }
        return client;
    }

    static PlayerInteractEvent.EntityInteract interact(PlayerEntity player, Entity target) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, target);
        // Calls the handler directly and returns the event, so callers can read its cancellation
        // and result.
        EnderMod.Events.onEntityInteract(event);
        return event;
    }

    static List<ISound> screams(World world) {
        // Compares func_147650_b against the func_187503_a of field_187532_aV. It returns every
        // such sound the world has recorded, including those from earlier steps.
        return world.sounds.stream().filter(s -> s.func_147650_b().equals(SoundEvents.field_187532_aV.func_187503_a()))
                .collect(Collectors.toList());
    }

    private static String name(Object object) {
        return object.getClass().getSimpleName();
    }
}
