// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
    public static final Registry SOUND_EVENTS = new Registry();

    /**
     * A plain mutable map, unlike Forge's registry.
     */
    public static class Registry extends HashMap<ResourceLocation, SoundEvent> {
        public SoundEvent getValue(ResourceLocation location) {
            return get(location);
        }
    }
}
