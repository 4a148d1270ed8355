/*
 * Runs ActionDispatcher instances, each chosen by its integer argument, as separate conversions.
 * The cases are message packets into records, account packets with masked digit runs, packed
 * offsets to and from vectors, and a backspace over a surrogate pair. Packets are built by one
 * helper from a fixed header and a flat field list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import messages.Packet;
import messages.ParsedPacket;
import messages.ReadState;
import org.junit.Test;

public class ActionDispatcherTest {
    private static Packet packet(String... fields) {
        return new Packet(new Packet.Header("msg", 1), Arrays.asList(fields));
    }

    @Test
    public void messageRecordsSplitAtTheSeparatorAndNeedASubject() {
        ParsedPacket parsed = (ParsedPacket) new ActionDispatcher(11).invoke(packet(
                "office", "2024-05-01", " Fare notice ", "a", "y", "line 1", "line 2", "\u0019",
                "office", "2024-05-02", " ", "b", "N", "\u0019",
                "desk", "2024-05-03", "Reminder", "c", "N"));
        assertEquals(2, parsed.messages.size());
        assertEquals("Fare notice", parsed.messages.get(0).subject);
        assertEquals("line 1\nline 2", parsed.messages.get(0).body);
        // A lowercase y still reads as READ, and N reads as UNREAD.
        assertEquals(ReadState.READ, parsed.messages.get(0).readState);
        assertEquals(ReadState.UNREAD, parsed.messages.get(1).readState);
        assertEquals(3, parsed.type);
    }

    @Test
    public void accountRecordMasksLongDigitRunsAndNeedsFifteenFields() {
        String[] f = {"id", "tel 01012345678", "x", "Kim", "taxi", "active", "9876543", "no digits", "", "", "", "", "", "", ""};
        ParsedPacket parsed = (ParsedPacket) new ActionDispatcher(12).invoke(packet(f));
        // The 11-digit run keeps its first two and last two digits, so 7 digits become stars.
        assertEquals("tel 01*******78", parsed.account.primaryNumber);
        // The 7-digit run likewise keeps 98 and 43 and masks the 3 digits between them.
        assertEquals("98***43", parsed.account.secondaryNumber);
        assertEquals("no digits", parsed.account.tertiaryNumber);
        // A packet with 2 fields, short of fifteen, yields no account instead of failing.
        assertNull(((ParsedPacket) new ActionDispatcher(12).invoke(packet("too", "few"))).account);
    }

    @Test
    public void offsetPacksIntoAVectorAndBack() {
        // x goes in the high 32 bits and y in the low 32. The mask stops the sign bits of -2f's
        // widened int from overwriting x.
        long packed = ((long) Float.floatToRawIntBits(3.5f) << 32) | (Float.floatToRawIntBits(-2f) & 0xffffffffL);
        animation.Vector2 v = (animation.Vector2) new ActionDispatcher(22).invoke(new geometry.PackedOffset(packed));
        assertEquals(3.5f, v.getX(), 0f);
        assertEquals(-2f, v.getY(), 0f);
        // Converting back yields the identical long, so no bits are lost either way.
        assertEquals(packed, ((geometry.PackedOffset) new ActionDispatcher(23).invoke(v)).packedValue);
    }

    @Test
    public void backspaceDeletesAWholeSurrogatePair() {
        // "ab" then an emoji (two chars), cursor after the emoji at 4.
        selection.EditingState state = new selection.EditingState("ab\uD83D\uDE00c", 4L);
        // The emoji occupies indices 2 and 3. With the cursor at 4, backspace deletes 2 chars
        // before the cursor and none after it.
        assertEquals(new editing.DeleteSurroundingCommand(2, 0), new ActionDispatcher(2).invoke(state));
        // With the cursor at 0 there is nothing to delete, so no command is returned.
        assertNull(new ActionDispatcher(2).invoke(new selection.EditingState("abc", 0L)));
    }
}
