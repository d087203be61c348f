// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private String text;
    private String shown;

    MutableComponent(String text) {
        this.text = text;
        this.shown = text;
    }

    public MutableComponent m_7220_(Component part) {
        text += part.getString();
        shown += part;
        return this;
    }

    public MutableComponent m_130940_(ChatFormatting color) {
        shown = "[" + color + " " + shown + "]";
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        return shown;
    }
}
