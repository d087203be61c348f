/*
 * Pipes three chat lines into the stub server with Alice, Bob, Carol and Dave online, captures
 * everything printed, and compares it with the exact expected transcript.
 */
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
        // Lines are 'sender: text'; they ping two players, the sender's own name, and an absent
        // name.
        System.setIn(new ByteArrayInputStream("Alice: hi @Bob @Carol\nAlice: hey @Alice\nBob: where is @Zed?\n".getBytes()));
        var out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Main.main(new String[] {"Alice", "Bob", "Carol", "Dave"});
        // Pinged players hear a sound and get a coloured copy instead of the plain one; a
        // self-ping colours everyone's copy.
        assertEquals("""
        Bob hears minecraft:block.note_block.pling
        Bob <- hi [BLUE @Bob] @Carol
        Alice <- hi @Bob @Carol
        Dave <- hi @Bob @Carol
        Alice <- You pinged Bob.
        Carol hears minecraft:block.note_block.pling
        Carol <- hi @Bob [BLUE @Carol]
        Alice <- You pinged Carol.
        Alice hears minecraft:block.note_block.pling
        Alice <- You pinged yourself!
        Alice <- hey [BLUE @Alice]
        Bob <- hey [BLUE @Alice]
        Carol <- hey [BLUE @Alice]
        Dave <- hey [BLUE @Alice]
        Bob <- Player 'Zed' not found.
        Alice <- where is @Zed?
        Bob <- where is @Zed?
        Carol <- where is @Zed?
        Dave <- where is @Zed?
        """, out.toString());
    }
}
