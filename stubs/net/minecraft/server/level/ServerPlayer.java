// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record ServerPlayer(String name, MinecraftServer server) {
    public MinecraftServer m_20194_() {
        return server;
    }

    public void m_213846_(Component message) {
        System.out.println(name + " <- " + message);
    }

    /**
     * Ignores source, volume and pitch; Minecraft plays the sound to the client.
     */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println(name + " hears " + sound.location());
    }
}
