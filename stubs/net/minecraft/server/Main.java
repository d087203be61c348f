// Stand-in for the Minecraft server's start.
package net.minecraft.server;

import java.util.Scanner;

import com.lorravan.playerping.PlayerPing;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
    /**
     * Unlike the real server, which gets chat from connected clients, this reads 'sender: text'
     * lines from standard input and sends each uncancelled message to every player named in args.
     */
    public static void main(String[] args) throws Exception {
        ResourceLocation pling = new ResourceLocation("minecraft", "block.note_block.pling");
        ForgeRegistries.SOUND_EVENTS.put(pling, new SoundEvent(pling));
        var context = new FMLJavaModLoadingContext();
        new PlayerPing(context);
        context.getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
        var server = new MinecraftServer();
        var players = server.m_6846_();
        for (String name : args) {
            players.add(new ServerPlayer(name, server));
        }
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] chat = input.nextLine().split(": ", 2);
            var event = new ServerChatEvent(players.m_11255_(chat[0]), Component.m_237113_(chat[1]));
            MinecraftForge.EVENT_BUS.post(event);
            if (!event.isCanceled()) {
                players.m_11314_().forEach(player -> player.m_213846_(event.getMessage()));
            }
        }
    }
}
