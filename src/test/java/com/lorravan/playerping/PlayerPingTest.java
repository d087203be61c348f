package com.lorravan.playerping;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.server.Main;
import org.junit.Test;

public class PlayerPingTest {
    @Test
    public void pingsInChat() throws Exception {
        System.setIn(new ByteArrayInputStream("Alice: hi @Bob x\nAlice: hey @Alice\nBob: where is @Zed?\n".getBytes()));
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Main.main(new String[] {"Alice", "Bob", "Carol"});
        assertEquals("""
        Bob hears minecraft:block.note_block.pling
        Bob <- hi [BLUE @Bob] x
        Alice <- hi @Bob x
        Carol <- hi @Bob x
        Alice <- You pinged Bob.
        Alice hears minecraft:block.note_block.pling
        Alice <- You pinged yourself!
        Alice <- hey [BLUE @Alice]
        Bob <- hey [BLUE @Alice]
        Carol <- hey [BLUE @Alice]
        Bob <- Player 'Zed' not found.
        Alice <- where is @Zed?
        Bob <- where is @Zed?
        Carol <- where is @Zed?
        """, out.toString());
    }
}
