/*
 * Runs server-side Forge handlers that drive a set of scripted scares through shared static state.
 * A per-tick random draw stored in number picks the events: 50 starts a staring episode kept in
 * ModEvent's maps, 15 starts a block-spreading corruption around the respawn point, 96 or 67 puts
 * obsidian there, and 1001 crashes the game. Other handlers blind a player who stands still, play
 * an ending chosen by the text from FinalEvent.readFile once end is set and timer runs out, count
 * placed blocks, and send look packets toward the entity recorded in ModState. Counters and flags
 * are static, so all players share them.
 */
package net.pelrora.thehost.event;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.CrashReport;
import net.minecraft.ReportedException;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundMoveEntityPacket;
import net.minecraft.network.protocol.game.ClientboundRotateHeadPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.pelrora.thehost.block.ModBlocks;
import net.pelrora.thehost.entity.ModEntities;
import net.pelrora.thehost.entity.custom.JohnEntity;
import net.pelrora.thehost.exceptions.YouCantEscape;
import net.pelrora.thehost.finalevent.FinalEvent;
import net.pelrora.thehost.network.LookAtJohnPacket;
import net.pelrora.thehost.network.ModIntPackages;
import net.pelrora.thehost.network.ModMessages;

/**
 * The several PlayerTickEvent handlers below each receive both phases of every player's tick and
 * do their own side and phase filtering.
 */
@Mod.EventBusSubscriber(modid = "thehost", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModServerEvent {

    /**
     * Incremented by customError1 each time it gets past the marker-file check, just before it
     * throws.
     */
    public static int crashes = 0;
    public static boolean effect = false;
    /**
     * Blocks placed by any server player since the class was loaded; the shared total, not a
     * per-player count, is what each placer is sent.
     */
    public static int blockCounter = 0;

    /**
     * Holds the last draw from onPlayerTick1, from 1 to 71999. The value 15 sticks, because
     * onPlayerTick1 stops drawing while it holds and only replaceHome sets it back to 0.
     */
    public static volatile int number = 0;
    /**
     * Drawn from 1 to 199 on each tick a player stands still, and only printed.
     */
    public static volatile int number2 = 0;

    private static TickEvent.PlayerTickEvent tickEvent;

    /**
     * While true, endEvent counts timer down and then plays the ending once, clearing this flag.
     */
    public static boolean end = false;
    /**
     * Decremented once per END tick of each server player, so two players online halve the wait.
     * It is not reset after the ending fires, so setting end again triggers on the next tick.
     */
    public static int timer = 1200; // 1 minuto (se in server a 20 TPS)

    /**
     * Blocks converted in the current corruption run. Both this and number reset when the run hits
     * the 175 cap, but only number resets when a run stalls.
     */
    public static int totalInfectedCount = 0;

    /**
     * Each player's position at its last START tick; on the server xo, yo and zo already hold the
     * current position when the tick starts.
     */
    private static final Map<UUID, Vec3> lastPositions = new HashMap<>();

    /**
     * Works only on the server and outside the END phase. While a stare episode exists it drives
     * that episode and returns early, so the random draw and the stand-still check pause for that
     * player until the episode ends.
     */
    @SubscribeEvent
    public static void onPlayerTick1(TickEvent.PlayerTickEvent event) {

        if (event.player.level().isClientSide()) return;

        // Esegui solo nelle fasi diverse dalla fine del tick
        if (event.phase != TickEvent.Phase.END) {

            ServerPlayer player = (ServerPlayer) event.player;
            UUID id = player.getUUID();

            // A key here marks an active episode, and its value is the ticks left, set to 100
            // (five seconds at 20 TPS) when the episode starts below.
            if (ModEvent.stareTimers.containsKey(id)) {

                int time = ModEvent.stareTimers.get(id);

                // --- 1. FINE MINACCIA: RESET ABSOLUTE E CONTROLLO ---
                if (time <= 0) {
                    // Svuota la lista prima di cancellare le chiavi
                    if (ModEvent.staringAnimals.containsKey(id) && ModEvent.staringAnimals.get(id) != null) {
                        // The list is a copy of its own, so emptying it affects nothing else.
                        ModEvent.staringAnimals.get(id).clear();
                    }
                    // Removing both keys ends the episode; that tick still returns, so drawing
                    // resumes on the next one.
                    ModEvent.stareTimers.remove(id);
                    ModEvent.staringAnimals.remove(id);
                    return;
                }

                // --- 2. ELABORAZIONE ANIMALI FISSATI ---

                if (ModEvent.staringAnimals.get(id) != null) {
                    // Usiamo removeIf sulla lista interna.
                    ModEvent.staringAnimals.get(id).removeIf(obj -> {
                        // Se l'oggetto non è un'entità oppure è nel posto sbagliato, lo segniamo per la pulizia
                        if (obj instanceof LivingEntity le) {
                            // Drops dead entities, entities in a different level from the player,
                            // and the player itself; anything that is not a LivingEntity is
                            // dropped by the return true below.
                            return !le.isAlive() || le.level() != player.level() || le.getUUID().equals(id);
                        }
                        return true;
                    });

                    // Una volta pulita la lista, processiamo solo quelli validi
                    for (Object obj : ModEvent.staringAnimals.get(id)) {

                        if (obj instanceof LivingEntity e) { // Già certi che siano validi grazie al removeIf sopra

                            if (e instanceof Mob mob) {
                                // Navigation is stopped on every tick so the mob stays put, and
                                // the 180 degree limits let the look control turn fully toward the
                                // player's eyes in one step.
                                mob.getNavigation().stop();
                                mob.getLookControl().setLookAt(player.getX(), player.getEyeY(), player.getZ(), 180f, 180f);
                            }

                            double dx = player.getX() - e.getX();
                            double dz = player.getZ() - e.getZ();
                            // atan2 measures the angle of the entity-to-player vector from +X,
                            // while yaw 0 faces +Z, hence the minus 90. Example: player 5 blocks
                            // south, dx=0, dz=5, atan2 gives 90, yaw 0, facing south.
                            float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;

                            // These set the rotation only on the server entity; the packets below
                            // send it to tracking clients at once.
                            e.setYRot(yaw);
                            e.setYHeadRot(yaw);

                            if (player.level() instanceof ServerLevel serverLevel) {
                                // Yaw is packed into a byte at 256 steps per turn: yaw -90 gives
                                // -64. Values beyond the byte range wrap, e.g. 200 degrees gives
                                // 142, stored as -114, which is the same angle.
                                serverLevel.getChunkSource().broadcastAndSend(e, new ClientboundRotateHeadPacket(e, (byte) (yaw * 256 / 360)));
                                // Pitch is sent as 0, so the head is shown level.
                                serverLevel.getChunkSource().broadcastAndSend(e, new ClientboundMoveEntityPacket.Rot(e.getId(), (byte)(yaw * 256 / 360), (byte)0, e.onGround()));
                            }
                        }
                    }
                }

                // --- 3. DECREMENTO ---
                player.sendSystemMessage(Component.literal("All His Fault"), false);
                // The decrement comes after processing, so a start value of 100 gives 100 working
                // ticks (100 down to 1), the tick that reads 0 cleans up, and the message goes out
                // on each working tick.
                ModEvent.stareTimers.put(id, time - 1);

                return;
            }

            // --- 4. LOGICA EVENTO RANDOM FISSAGGIO ---
            if (number != 15) {
                // At 20 TPS a given value comes up about once per hour of play per player; 15, 50,
                // 67, 96 and 1001 trigger the handlers in this class.
                number = ModEvent.random.nextInt(1, 72000);
                System.out.println("DEBUG RANDOM NUMBER: " + number);
                if (number == 50) {
                    List<Animal> copiaSicura = new ArrayList<>();
                    // Searches the player's hitbox grown by 20 blocks on every side, and the
                    // filter keeps only Animal instances.
                    for (Entity entity : player.level().getEntities((Entity) null, player.getBoundingBox().inflate(20.0),
                            target -> target instanceof Animal)) {
                        if (entity != player && entity instanceof Animal a) {
                            copiaSicura.add(a);
                        }
                    }
                    // With no animal nearby the draw of 50 is spent and no episode starts.
                    if (!copiaSicura.isEmpty()) {
                        ModEvent.stareTimers.put(id, 100);
                        ModEvent.staringAnimals.put(id, copiaSicura);
                    }
                }
            }

            // A player's first tick has no stored position and falls back to the current one, so
            // it counts as standing still.
            Vec3 last = lastPositions.getOrDefault(id, player.position());
            lastPositions.put(id, player.position());
            double deltaX = player.getX() - last.x;
            double deltaY = player.getY() - last.y;
            double deltaZ = player.getZ() - last.z;
            // Squared distance compared with exactly 0, so any drift at all counts as movement,
            // while turning the head does not.
            double movement = (deltaX * deltaX) + (deltaY * deltaY) + (deltaZ * deltaZ);

            CompoundTag playerData = player.getPersistentData();
            String TIMER_KEY = "thehost_still_ticks";
            int EVENT_AMPLIFIER = 5;

            if (movement == 0.0) {
                number2 = ModEvent.random.nextInt(1, 200);
                System.out.println(number2);
                // getInt yields 0 for a missing key, so the first still tick stores 1.
                int stillTicks = playerData.getInt(TIMER_KEY);
                stillTicks++;
                playerData.putInt(TIMER_KEY, stillTicks);

                // After 100 continuous still ticks, blindness at amplifier 5 lasts 80 ticks; the
                // amplifier marks it as this event's effect. While it is active nothing is redone,
                // and once it expires with the player still idle it is reapplied along with
                // another view nudge.
                if (stillTicks >= 100) {
                    if (!player.hasEffect(MobEffects.BLINDNESS) || player.getEffect(MobEffects.BLINDNESS).getAmplifier() != EVENT_AMPLIFIER) {
                        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 80, EVENT_AMPLIFIER, false, false));
                        // Sent by the server, so it turns the view on the player's own client.
                        player.connection.teleport(player.getX(), player.getY(), player.getZ(), player.getYRot() + 5, player.getXRot() + 2);
                    }
                }
            } else {
                // Any movement clears the counter, so the 100 still ticks must be consecutive.
                if (playerData.contains(TIMER_KEY)) playerData.remove(TIMER_KEY);
                if (player.hasEffect(MobEffects.BLINDNESS) && player.getEffect(MobEffects.BLINDNESS).getAmplifier() == EVENT_AMPLIFIER) {
                    player.removeEffect(MobEffects.BLINDNESS);
                }
            }
        }
    }

    /**
     * Works only at END for server players. Because end and timer are shared, the ending goes to
     * whichever player's tick finds the timer at zero.
     */
    @SubscribeEvent
    public static void endEvent(TickEvent.PlayerTickEvent event){

        if(event.phase != TickEvent.Phase.END) return;

        if(!(event.player instanceof ServerPlayer player)) return;

        ServerLevel level = player.serverLevel();

        System.out.println("TICK | end=" + end + " timer=" + timer);

        if(!end) return;

        if(timer > 0){
            timer--;
            return;
        }

        // trigger
        end = false;

        System.out.println(">>> FINAL TRIGGERED");

        // Trimmed and lowercased first; with the case-insensitive checks below, "  I Remember
        // You\n" selects the good ending.
        String finalstring = FinalEvent.readFile();
        if (finalstring != null) {
            finalstring = finalstring.trim().toLowerCase(Locale.ROOT);
        }

        String touchant = "i remember you";
        String bad = "i don't remember you";

        // A missing or empty file gives null, which counts as neutral.
        if(touchant.equalsIgnoreCase(finalstring)){

            System.out.println("GOOD ENDING");
            // If create returns null, the good ending only prints and leaves ModState untouched.
            JohnEntity john = ModEntities.JOHN.get().create(level);

            if(john != null){

                // Spawns 2.5 blocks ahead along the horizontal look components and 1 block above
                // the feet; looking straight down makes both offsets near zero, so the entity
                // appears above the player.
                double x = player.getX() + player.getLookAngle().x * 2.5;
                double y = player.getY() + 1.0;
                double z = player.getZ() + player.getLookAngle().z * 2.5;

                john.moveTo(x, y, z, 0, 0);

                level.addFreshEntity(john);

                // 🔥 SOLO QUI imposti lo stato globale
                ModState.setJohnId(john.getId());
                // onPlayerTick then sends LookAtJohnPacket to this player alone on every tick
                // while that id resolves.
                ModState.setLockedPlayer(player.getUUID());

                player.sendSystemMessage(Component.literal("JOHN SPAWNED"));
            }
            finalstring = null;

        }
        else if(bad.equalsIgnoreCase(finalstring)){

            System.out.println("BAD ENDING");
            finalstring = null;

            player.connection.disconnect(Component.literal("Hey, so you are hostile to us"));
        }
        else{

            System.out.println("NEUTRAL ENDING");
            finalstring = null;

            player.sendSystemMessage(Component.literal("Ok, so you're neutral... We like it"));
        }
    }



    /**
     * Every 20th tick of each server player at END, while number is 15, either seeds the first
     * corrupted block or lets existing ones spread by up to 5 more, within 10 blocks of the
     * player's respawn point. Several players each run it against their own respawn point.
     */
    @SubscribeEvent
    public static void replaceHome(TickEvent.PlayerTickEvent event) {
        if (!event.side.isServer() || event.phase != TickEvent.Phase.END || event.player.tickCount % 20 != 0) {
            return;
        }

        if (number == 15) {
            ServerPlayer player = (ServerPlayer) event.player;
            // The respawn point lies in its own dimension, whichever the player is in now.
            ServerLevel level = player.server.getLevel(player.getRespawnDimension());
            BlockPos respawnPos = player.getRespawnPosition();
            // Without a personal respawn point, the shared spawn of that level is used.
            BlockPos targetCenter = (respawnPos != null) ? respawnPos : level.getSharedSpawnPos();

            // 1. CONTROLLO LIMITE ASSOLUTO
            if (totalInfectedCount >= 175) {
                number = 0;
                totalInfectedCount = 0;
                level.playSound(null, targetCenter, SoundEvents.ZOMBIE_VILLAGER_CONVERTED, SoundSource.BLOCKS, 1.0F, 0.5F);
                System.out.println("DEBUG: Infezione terminata! Raggiunto il limite esatto di 175 blocchi.");
                return;
            }

            System.out.println("DEBUG: Infezione in corso. Blocchi totali attuali: " + totalInfectedCount);

            // --- PARAMETRI ---
            int maxRange = 10;
            int infectionPower = 5;
            List<BlockPos> sources = new ArrayList<>();
            int infectedThisTick = 0;

            // Scans a 21 by 5 by 21 box, 2205 positions, on each pass; betweenClosed hands out a
            // reused mutable position, hence immutable() before storing.
            for (BlockPos p : BlockPos.betweenClosed(targetCenter.offset(-maxRange, -2, -maxRange), targetCenter.offset(maxRange, 2, maxRange))) {
                if (level.getBlockState(p).is(ModBlocks.CORRUPTED_BLOCK.get())) {
                    sources.add(p.immutable());
                }
            }

            if (!sources.isEmpty()) {
                // The shuffle spreads growth randomly instead of in scan order.
                Collections.shuffle(sources);

                // Each source converts at most the first qualifying neighbour in Direction order,
                // and the loop stops at 5 conversions per pass or at the 175 total.
                for (BlockPos source : sources) {
                    // Controllo limite interno al ciclo per evitare sforamenti in un singolo tick
                    if (infectedThisTick >= infectionPower || totalInfectedCount >= 175) break;

                    for (Direction dir : Direction.values()) {
                        BlockPos neighbor = source.relative(dir);

                        // A neighbour qualifies only if it is strictly closer than 10 blocks to
                        // the centre, not air, not already corrupted and not part of a bed.
                        if (neighbor.closerThan(targetCenter, maxRange) && !level.getBlockState(neighbor).isAir() &&
                                !level.getBlockState(neighbor).is(ModBlocks.CORRUPTED_BLOCK.get()) &&
                                !level.getBlockState(neighbor).isBed(level, neighbor, player)) {

                            // UPDATE_ALL updates neighbours and sends the change to clients.
                            level.setBlock(neighbor, ModBlocks.CORRUPTED_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);

                            // Particelle di inchiostro
                            level.sendParticles(ParticleTypes.SQUID_INK,
                                    neighbor.getX() + 0.5, neighbor.getY() + 0.5, neighbor.getZ() + 0.5,
                                    5, 0.1, 0.1, 0.1, 0.05);

                            infectedThisTick++;
                            totalInfectedCount++;
                            break;
                        }
                    }
                }

                // Se l'infezione è "morta" prima di arrivare a 175 perché non c'erano più spazi nel raggio di 10
                // e non ci sono più blocchi che si espandevano, fermiamo l'evento.
                if (infectedThisTick == 0) {
                    // Only number is reset here, so totalInfectedCount carries over into the next
                    // run.
                    number = 0;
                    level.playSound(null, targetCenter, SoundEvents.ZOMBIE_VILLAGER_CONVERTED, SoundSource.BLOCKS, 1.0F, 0.5F);
                    System.out.println("DEBUG: Infezione interrotta prima dei 175 blocchi: spazio terminato nell'area.");
                }

            } else {
                // Avvio infezione
                BlockPos start = targetCenter.below();
                // Seeds the block under the respawn point when it is not air, otherwise the
                // respawn point itself; the seed counts toward the 175.
                if (!level.getBlockState(start).isAir()) {
                    level.setBlock(start, ModBlocks.CORRUPTED_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
                } else {
                    level.setBlock(targetCenter, ModBlocks.CORRUPTED_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
                }
                totalInfectedCount++;
            }
        }
    }

    /**
     * At the END of any server player's tick while number is 96 or 67, sets that player's respawn
     * block to obsidian. Flag 18 is UPDATE_CLIENTS plus UPDATE_KNOWN_SHAPE, so clients see the
     * change but neighbours get no update.
     */
    @SubscribeEvent
    public static void destroyHome(TickEvent.PlayerTickEvent event){

        // Checked every tick, since the next tick draws over the number.
        if (!event.side.isServer() || event.phase != TickEvent.Phase.END) {
            return;
        }

        if(number == 96 || number == 67){

            ServerPlayer player = (ServerPlayer) event.player;
            ServerLevel  level  = player.server.getLevel(player.getRespawnDimension());

            BlockPos respawnPos = player.getRespawnPosition();
            BlockPos targetCenter = (respawnPos != null) ? respawnPos : level.getSharedSpawnPos();

            level.setBlock(targetCenter, Blocks.OBSIDIAN.defaultBlockState(), 18);
        }
    }

    @SubscribeEvent
    public static void customError1(TickEvent.PlayerTickEvent event) {
        // Nothing filters side or phase here, so it runs on every tick phase while number is 1001.
        if (number == 1001) {

            String username = System.getProperty("user.name");
            // The marker path is built from the OS user name under a Windows profile folder. If
            // the file exists the crash is skipped, so it happens once per machine; if creating it
            // fails, the IOException is only printed and every later draw of 1001 crashes again.
            File checkfile = new File("C:\\Users\\"+ username +"\\AppData\\Roaming\\.minecraft\\.checkfile.txt");
            if (checkfile.exists()){
                return;
            }

            crashes++;

            try {

                if (checkfile.createNewFile()){
                    System.out.println("File created: " + checkfile.getName());
                }
                else{
                    System.out.println("an error occurred");
                }
            }
            catch (IOException e){
                System.out.println("Error:");
                e.printStackTrace();
            }
            Player player = event.player;

            // Crea e avvia il suono
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.WARDEN_HEARTBEAT, SoundSource.AMBIENT, 10f, 0.5f);


            YouCantEscape youCantEscape = new YouCantEscape("HE ABANDONED US. NOW IS TIME FOR YOU TO ABANDONE THIS GAME");
            CrashReport report = CrashReport.forThrowable(youCantEscape, "Leave - LEAVE NOW");

            System.setProperty("io.netty.tryReflectionSetAccessible", "true");
            // ReportedException carries the CrashReport, so the game treats it as a crash with the
            // given title and message.
            throw new ReportedException(report);

        }
    }

    /**
     * On server start, and only for a world with exactly this level name, rewrites the front of
     * the sign at fixed overworld coordinates with three words and the OS user name in upper case;
     * if no sign is there, nothing changes.
     */
    @SubscribeEvent
    public static void changeSign(ServerStartedEvent event){

        MinecraftServer server = event.getServer();
        String worldname = server.getWorldData().getLevelName();

        System.out.println(worldname);

        if (worldname.equals("Th3_L4st_B3fOrE_Th3_F0rgOt")) {

            String username = System.getProperty("user.name").toUpperCase();

            ServerLevel level = server.overworld();

            BlockPos pos = new BlockPos(-50, 73, -200);
            BlockEntity be = level.getBlockEntity(pos);

            if (be instanceof SignBlockEntity sign) {
                sign.updateText(text -> text
                        .setMessage(0, Component.literal("OHHH"))
                        .setMessage(1, Component.literal("SNEAKY"))
                        .setMessage(2, Component.literal("SNEAKY"))
                        .setMessage(3, Component.literal(username)), true); // Testo del lato frontale

                // 2. Notifica il Level che l'entità è stata modificata
                sign.setChanged(); // Segna il blocco come "sporco"
                // 3. Forza l'invio del pacchetto di aggiornamento al client
                level.sendBlockUpdated(pos, sign.getBlockState(), sign.getBlockState(), Block.UPDATE_ALL);
            }
        }
    }


    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {

            blockCounter++;

            System.out.println(blockCounter);

            // Sends the shared total, not this player's own count.
            ModMessages.sendToPlayer(new ModIntPackages(blockCounter), player);
        }
    }


    /**
     * At each END tick, sends the recorded entity's id only to the locked player, and only while
     * ModState holds an id other than -1.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (event.player.level().isClientSide()) return;

        // se non c'è nessuna entità attiva → esci subito
        if (ModState.getJohnId() == -1) return;

        // chi può vedere/guardare l'entità
        if (!player.getUUID().equals(ModState.getLockedPlayer())) {
            return; // altri player non ricevono pacchetti
        }

        ServerLevel level = player.serverLevel();

        Entity john = level.getEntity(ModState.getJohnId());

        // A null here, such as when the entity is gone or in another level, skips the packet but
        // leaves ModState set, so the lookup repeats every tick.
        if (john == null) return;

        ModMessages.sendToPlayer(new LookAtJohnPacket(john.getId()), player);
    }


    /**
     * Matches the raw title ignoring case; a null stack, any other item or missing book content
     * gives false.
     */
    public static boolean hasSpecificWrittenBookTitle(ItemStack stack, String targetTitle) {

        if (stack == null || !stack.is(Items.WRITTEN_BOOK)) {
            return false;
        }

        WrittenBookContent content = stack.get(DataComponents.WRITTEN_BOOK_CONTENT);

        if (content != null) {
            String actualTitle = content.title().raw();

            return actualTitle.equalsIgnoreCase(targetTitle);
        }

        return false;
    }

    /**
     * Returns the first slot's stack whose title matches, checking slots in index order, or EMPTY
     * when none matches or the player is null.
     */
    public static ItemStack getBookItemStackFromInventory(Player player, String targetTitle) {
        if(player == null){
            return ItemStack.EMPTY;
        }
        for (int i = 0; i<player.getInventory().getContainerSize(); i++) {
            ItemStack currentStack = player.getInventory().getItem(i);
            if (hasSpecificWrittenBookTitle(currentStack, targetTitle)) {
                return currentStack;
            }
        }
        return ItemStack.EMPTY;
    }

    /**
     * Shared by all players' ticks, so with several players online a check runs more often than
     * every 20 ticks of any one player, and it inspects whichever player's tick reaches 20.
     */
    private static int tickDelta = 0;
    /**
     * Each if/else pair overwrites this in turn, so after a check it equals whether book 3 is
     * held: holding books 1 and 2 but not 3 ends with false.
     */
    private static boolean hasBook = false;

    @SubscribeEvent
    public static void checkInventoryEvent(TickEvent.PlayerTickEvent event) {

        if (event.phase == TickEvent.Phase.END && !event.player.level().isClientSide()) {
            tickDelta++;
            if (tickDelta >= 20) {
                tickDelta = 0;
                ItemStack foundBook1 = getBookItemStackFromInventory(event.player, "Programmer Note 1");
                ItemStack foundBook2 = getBookItemStackFromInventory(event.player, "Programmer Note 2");
                ItemStack foundBook3 = getBookItemStackFromInventory(event.player, "Programmer Note 3");
                boolean holdsBook1Now = !foundBook1.isEmpty();
                boolean holdsBook2Now = !foundBook2.isEmpty();
                boolean holdsBook3Now = !foundBook3.isEmpty();

                if (holdsBook1Now && !hasBook) {
                    hasBook = true;
                }
                else if(!holdsBook1Now && hasBook){
                    hasBook = false;
                }

                if(holdsBook2Now && !hasBook) {
                    hasBook = true;
                }

                else if(!holdsBook2Now && hasBook){
                    hasBook = false;
                }

                if(holdsBook3Now && !hasBook) {
                    hasBook = true;
                }

                else if(!holdsBook3Now && hasBook){
                    hasBook = false;
                }

            }
        }
    }
}
