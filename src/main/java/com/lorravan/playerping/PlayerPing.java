/*
 * A Forge mod that scans each server chat message for @name mentions, plays a pling sound to each
 * matched player, and tells the sender the outcome. Setup resolves the sound from the registry
 * once, into a static field that the chat handler reads; if that field stayed null, no sound is
 * played. For each distinct matched player, the handler calls highlightPingForPlayer, which
 * rebuilds the message with that name in blue. When the target is the sender, the event message
 * itself is replaced. Otherwise the target gets a private copy, other players get the original,
 * and the event is cancelled.
 */
package com.lorravan.playerping;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("playerping")
public class PlayerPing {
    public static final String MOD_ID = "playerping";

    private static final Logger LOGGER = LoggerFactory.getLogger(PlayerPing.class);
    private static final Pattern PING_PATTERN = Pattern.compile("@([a-zA-Z0-9_]+)");
    private static final ResourceLocation PING_SOUND_LOCATION = new ResourceLocation("minecraft", "block.note_block.pling");
    /**
     * Null until setup runs, and it stays null if the registry has no entry for the location,
     * which is why the chat handler checks it before playing.
     */
    private static SoundEvent PING_SOUND;

    public PlayerPing(FMLJavaModLoadingContext ctx) {
        IEventBus modEventBus = ctx.getModEventBus();
        modEventBus.addListener(this::setup);
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        PING_SOUND = ForgeRegistries.SOUND_EVENTS.getValue(PING_SOUND_LOCATION);
        if (PING_SOUND == null) {
            LOGGER.warn("Failed to find sound event: {}", PING_SOUND_LOCATION);
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }

    @SubscribeEvent
    public void onServerChat(ServerChatEvent event) {
        String message = event.getMessage().getString();
        ServerPlayer sender = event.getPlayer();
        // Returns early with no sender, because the sender is needed both for the lookup and for
        // the notices.
        if (sender == null) return;

        var server = sender.m_20194_();
        Matcher matcher = PING_PATTERN.matcher(message);
        var pinged = new HashSet<ServerPlayer>();

        // Every match is handled separately. A name mentioned twice is pinged
        // twice, and each sender notice is sent again.
        while (matcher.find()) {
            String targetPlayerName = matcher.group(1);
            ServerPlayer targetPlayer = server.m_6846_().m_11255_(targetPlayerName);
            if (targetPlayer != null) {
                if (PING_SOUND != null) {
                    targetPlayer.m_6330_(PING_SOUND, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                // add returns false for a player already in the set, so only the first mention of
                // each player rebuilds and sends the highlighted message.
                if (pinged.add(targetPlayer)) highlightPingForPlayer(event, targetPlayer, targetPlayerName);
                if (!targetPlayer.equals(sender)) {
                    sender.m_213846_(Component.m_237113_("You pinged " + targetPlayerName+"."));
                } else {
                    sender.m_213846_(Component.m_237113_("You pinged yourself!"));
                }
            } else {
                // A name that the lookup cannot match gets this notice instead of a sound.
                sender.m_213846_(Component.m_237113_("Player '" + targetPlayerName + "' not found."));
            }
        }
    }

    private void highlightPingForPlayer(ServerChatEvent event, ServerPlayer targetPlayer, String targetPlayerName) {
        String message = event.getMessage().getString();
        // Rescans the whole message, because the caller's matcher is partway through its own pass
        // and only this target's spans are wanted here.
        Matcher matcher = PING_PATTERN.matcher(message);

        MutableComponent modifiedMessage = Component.m_237119_();
        // End of the last copied span. For "hi @Bob x" the text "hi " is copied, then the blue
        // "@Bob", then the tail " x" from index 7.
        int lastEnd = 0;

        while (matcher.find()) {
            String mentionedPlayer = matcher.group(1);
            // The comparison is case-sensitive on the text as typed, so only mentions spelled
            // exactly like targetPlayerName are coloured.
            if (mentionedPlayer.equals(targetPlayerName)) {
                modifiedMessage.m_7220_(Component.m_237113_(message.substring(lastEnd, matcher.start())));
                modifiedMessage.m_7220_(Component.m_237113_("@" + targetPlayerName).m_130940_(ChatFormatting.BLUE));
                lastEnd = matcher.end();
            }
        }

        // Appends the text after the last coloured mention; if nothing matched, lastEnd is still 0
        // and the whole message is copied.
        modifiedMessage.m_7220_(Component.m_237113_(message.substring(lastEnd)));


        // When the sender pinged themselves, the event message itself is replaced, so everyone
        // sees the highlight and no cancel is needed.
        if (event.getPlayer().equals(targetPlayer)) {
            event.setMessage(modifiedMessage);
        } else {
            // The target gets the highlighted copy; everyone else gets the original
            targetPlayer.m_213846_(modifiedMessage);

            MinecraftServer server = event.getPlayer().m_20194_();
            for (ServerPlayer player : server.m_6846_().m_11314_()) {
                // Sent once; pinged players other than the sender have their own copy.
                if (!event.isCanceled() && (player.equals(event.getPlayer()) || PING_PATTERN.matcher(message).results()
                        .noneMatch(mention -> player.equals(server.m_6846_().m_11255_(mention.group(1)))))) {
                    player.m_213846_(event.getMessage());
                }
            }

            // Cancelling stops the normal broadcast, because the loop above has already sent each
            // recipient a copy.
            if (!event.isCanceled()) {
                event.setCanceled(true);
            }
        }
    }
}
