/*
 * Registers the operator-only /thehost command tree when Forge fires the command registration
 * event, with every subcommand under "thehost debug". Most leaves write static fields of ModEvent
 * or ModServerEvent, or call into FinalEvent, WorldPlace or SpawnPopup. The nesting matters:
 * stopinfection is a child of homeblocksreplace, and endevent with its trigger and testread&write
 * leaves sits under force. Every executor returns 1, which Brigadier counts as success, even when
 * it changed nothing.
 */
package net.pelrora.thehost.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelrora.thehost.PopupUtils.SpawnPopup;
import net.pelrora.thehost.event.ModEvent;
import net.pelrora.thehost.event.ModServerEvent;
import net.pelrora.thehost.finalevent.FinalEvent;
import net.pelrora.thehost.worldcreator.WorldPlace;

@Mod.EventBusSubscriber(modid = "thehost", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        // Operators only, as for the game's cheat commands.
        dispatcher.register(Commands.literal("thehost").requires(source -> source.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.literal("debug")
                        .then(Commands.literal("disable")
                                .then(Commands.literal("gamemodeeventfalse")
                                        .executes(ctx -> {
                                            ModEvent.gamemodeeventenabled = false;
                                            // Passing true also broadcasts the feedback to other
                                            // operators and the log; false, as in
                                            // homeblocksreplace, tells only the sender.
                                            ctx.getSource().sendSuccess(() -> Component.literal("gamemode event disabled!"), true);
                                            return 1;
                                        })
                                )
                        )
                .then(Commands.literal("enable")
                        .then(Commands.literal("gamemodeeventtrue").executes(ctx -> {
                            // enable and disable only flip ModEvent.gamemodeeventenabled, and
                            // repeating either just rewrites the same value.
                            ModEvent.gamemodeeventenabled = true;
                            ctx.getSource().sendSuccess(() -> Component.literal("gamemode event enabled!"), true);
                            return 1;
                        }))
                ).then(Commands.literal("force")
                        .then(Commands.literal("CustomException(1)event").executes(ctx -> {
                            // Sends no chat feedback; the only effect is the new value of
                            // ModServerEvent.number.
                            ModServerEvent.number = 1001;
                            return 1;
                        }))
                        .then(Commands.literal("entitylookingevent")
                                    .executes(ctx -> {
                                        CommandSourceStack source = ctx.getSource();
                                        Entity sourceEntity = source.getEntity();

                                        // Controllo che chi scrive il comando sia un player
                                        if (sourceEntity instanceof ServerPlayer player) {
                                            // State is keyed by the player's UUID, so each player
                                            // has their own timer and animal list.
                                            UUID id = player.getUUID();
                                            ModServerEvent.number = 50; // Trigger per l'evento stare

                                            // Resettiamo il timer per far partire l'evento subito
                                            ModEvent.stareTimers.put(id, 100);

                                            // Prendiamo gli animali in un box ampio (20 blocchi)
                                            List<Animal> copiaSicura = new ArrayList<>();
                                            // The box is the player's bounding box grown by 20
                                            // blocks on every side, and the predicate already
                                            // keeps only Animal instances; the list stored below
                                            // replaces any earlier one for this player.
                                            for (Entity e : player.level().getEntities((Entity) null, player.getBoundingBox().inflate(20),
                                                    target -> target instanceof Animal)) {
                                                if (e != player && e instanceof Animal animal) {
                                                    copiaSicura.add(animal);
                                                }
                                            }

                                            // Registriamo gli animali per l'evento
                                            ModEvent.staringAnimals.put(id, copiaSicura);

                                            source.sendSuccess(() -> Component.literal("Evento stare forzato con successo!"), true);
                                        }
                                        // A source that is not a player, such as the console,
                                        // reaches here with nothing changed and no feedback.
                                        return 1;
                                    })
                ).then(Commands.literal("microsoftevent").executes(ctx -> {
                    // microsoftevent and notchevent both set a count of 5 and raise bypassevent,
                    // with no feedback to the sender.
                    ModEvent.microsofttimes = 5;
                    ModEvent.bypassevent = true;
                    return 1;
                })).then(Commands.literal("notchevent").executes(ctx -> {
                    ModEvent.notchtimes = 5;
                    ModEvent.bypassevent = true;
                    return 1;
                })).then(Commands.literal("worldevent").executes(ctx -> {
                    // Forza l'estrazione dello zip
                    WorldPlace.extractWorldZip();
                    return 1;
                }))
                .then(Commands.literal("homeblocksreplace").executes(ctx -> {
                            // The 15 set here is reset to 0 by the nested stopinfection leaf.
                            ModServerEvent.number = 15; // Imposta l'evento
                            // Prints to standard output rather than chat, so only the server
                            // console shows this line.
                            System.out.println("DEBUG COMANDO: Variabile impostata a 15!");

                            // Resetta il contatore delle infezioni per forzare l'evento a ripartire
                            ModServerEvent.totalInfectedCount = 0;

                            ctx.getSource().sendSuccess(() ->
                                            Component.literal("Infezione pronta!"),
                                    false);
                            return 1;
                        })
                .then(Commands.literal("stopinfection").executes(ctx -> {
                    // Opens the popup with fixed text at pixel (10, 10); SpawnPopup returns at
                    // once on a dedicated server and otherwise hands the window to the client's
                    // main thread.
                    new SpawnPopup().open("test hello", 10, 10);
                    ModServerEvent.number = 0;
                    return 1;
                })))
                .then(Commands.literal("endevent")
                    .then(Commands.literal("trigger")
                            .executes(ctx -> {
                                ModServerEvent.end = true;
                                // trigger raises the end flag before calling testEnd, while
                                // testread&write calls testEnd alone and leaves end as it was.
                                FinalEvent.testEnd();

                                ctx.getSource().sendSuccess(() ->
                                        Component.literal("Final event triggered!"), true);
                                return 1;
                            })
                    ).then(Commands.literal("testread&write").executes((ctx) -> {
                        FinalEvent.testEnd();
                        ctx.getSource().sendSuccess(() ->
                                Component.literal("Tested"), true);
                        return 1;
                    }))
                ))));
    }
}
