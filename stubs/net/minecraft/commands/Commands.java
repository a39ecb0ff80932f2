// Stand-in of the host game.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The command tree: the vanilla /gamemode and /summon, then what RegisterCommandsEvent adds. */
public class Commands {
    public static final int LEVEL_GAMEMASTERS = 2;
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * Registers only /gamemode and /summon and sets no permission requirement, while the game
     * registers every command and requires level 2 for both of these.
     */
    public Commands() {
        LiteralArgumentBuilder<CommandSourceStack> gamemode = literal("gamemode");
        for (GameType mode : GameType.values()) {
            gamemode.then(literal(mode.getName()).executes(ctx -> {
                // This /gamemode takes no target and changes only the caller, whereas the game's
                // also accepts target players.
                if (!(ctx.getSource().getEntity() instanceof ServerPlayer player) || !player.setGameMode(mode)) return 0;
                ctx.getSource().sendSuccess(() -> Component.literal("Set own game mode to " + mode.getName()), true);
                return 1;
            }));
        }
        LiteralArgumentBuilder<CommandSourceStack> summon = literal("summon");
        for (ResourceLocation id : ForgeRegistries.ENTITY_TYPES.getKeys()) {
            summon.then(literal(id.toString()).executes(ctx -> {
                Entity source = ctx.getSource().getEntity();
                Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(id).create(source.level());
                entity.moveTo(source.getX(), source.getY(), source.getZ(), 0, 0);
                source.level().addFreshEntity(entity);
                ctx.getSource().sendSuccess(() -> Component.literal("Summoned new " + id), true);
                return 1;
            }));
        }
        dispatcher.register(gamemode);
        dispatcher.register(summon);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        }
    }
}
