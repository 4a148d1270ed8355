/*
 * Encodes a frame whose three fields include a null. It checks that parseHeader reads back the
 * length, proto and y, and that decodePacket returns the null as an empty string and keeps the
 * body bytes as the payload.
 */
package app.pririmex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class SisdCodecTest {
    @Test
    public void encodesAndDecodesAFrame() throws Exception {
        byte[] frame = SisdCodec.encodePacket(101, 187, 3, 4, Arrays.asList("A1001", null, "서울 강남구"));
        SisdHeader header = SisdCodec.parseHeader(frame);
        assertEquals(frame.length, header.length);
        assertEquals(187, header.proto);
        assertEquals(4, header.y);
        // The body is everything after the 28-byte header.
        byte[] body = Arrays.copyOfRange(frame, 28, frame.length);
        SisdPacket packet = SisdCodec.decodePacket(header, body, new PririmexEncryptedReadOptions(0));
        assertEquals(Arrays.asList("A1001", "", "서울 강남구"), packet.fields);
        assertArrayEquals(body, packet.payload);
    }
}
