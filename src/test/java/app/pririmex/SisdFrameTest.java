/*
 * Feeds hand-built bytes from a loopback ServerSocket into a connected SisdConnection. Each test
 * expects SessionClient.awaitResponse to refuse the bytes with a PririmexException at the
 * CONNECTION stage. The causes checked are a stated length of 20, shorter than the 28-byte header;
 * a body cut short before end of stream; and a MIDAS envelope whose frame states more bytes than
 * are sent.
 */
package app.pririmex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.EOFException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SisdFrameTest {
    private ServerSocket peer;
    private SisdConnection connection;

    @Before
    public void connect() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 1 is enough because each test
        // accepts one connection.
        peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("sisd.host", "127.0.0.1");
        // Points the WOORI endpoint's port property at the peer before the connection is built and
        // connected.
        System.setProperty("sisd.port.WOORI", String.valueOf(peer.getLocalPort()));
        connection = new SisdConnection(new PririmexConnectionConfig(Endpoint.WOORI, 0));
        // connect() completes against the listening socket before the test accepts it, since the
        // pending connection waits in the backlog.
        connection.connect();
    }

    @After
    public void close() throws Exception {
        connection.close();
        peer.close();
        System.clearProperty("sisd.host");
        System.clearProperty("sisd.port.WOORI");
    }

    private static byte[] header(int length, int proto) {
        // Writes a 28-byte header: the four ASCII bytes SISD and then six big-endian ints, namely
        // the stated frame length, 101, the proto and three zeros.
        return ByteBuffer.allocate(28).put("SISD".getBytes()).putInt(length).putInt(101).putInt(proto).putInt(0).putInt(0).putInt(0).array();
    }

    /**
     * Accepts the pending connection and writes the bytes; awaitResponse, waiting for proto 102
     * with a timeout of 5000, must throw instead of returning a frame.
     */
    private PririmexException refused(byte[] bytes) throws Exception {
        try (Socket other = peer.accept()) {
            OutputStream out = other.getOutputStream();
            out.write(bytes);
            out.flush();
            // shutdownOutput ends the stream after the bytes, so a short frame meets end of stream
            // instead of waiting out the timeout.
            other.shutdownOutput();
            SessionClient.awaitResponse(connection, 102, 5000, 1, new ArrayList<>(), "초기 연결");
            // Reached only if awaitResponse returned; fail throws AssertionError, which the
            // PririmexException catch does not catch.
            fail("frame accepted");
            return null;
        } catch (PririmexException e) {
            assertEquals(FailureKind.CONNECTION, e.stage);
            return e;
        }
    }

    @Test
    public void refusesAFrameWithABadLength() throws Exception {
        // A stated length of 20 is shorter than the 28-byte header, so decoding stops at the
        // LENGTH stage.
        PririmexException e = refused(header(20, 102));
        assertTrue(e.getCause() instanceof PririmexResponseFormatException);
        assertEquals(PacketDecodeStage.LENGTH, ((PririmexResponseFormatException) e.getCause()).stage);
    }

    @Test
    public void refusesATruncatedBody() throws Exception {
        byte[] frame = SisdCodec.encodePacket(101, 102, 0, 0, Arrays.asList("Y", "challenge"));
        // Dropping the last five bytes of a valid frame leaves the body short of its stated
        // length, so the read fails with EOFException as its cause.
        PririmexException e = refused(Arrays.copyOf(frame, frame.length - 5));
        assertTrue(e.getCause() instanceof EOFException);
    }

    @Test
    public void refusesAMidasBodyShorterThanTheFrameSays() throws Exception {
        // Builds an eight-byte little-endian prefix holding 77 and 10 XOR 77. The header states 36
        // + 40 = 76 bytes, but only 46 are written: the 28-byte header, the prefix and 10 zero
        // bytes.
        byte[] prefix = ByteBuffer.allocate(8).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(77).putInt(10 ^ 77).array();
        ByteBuffer frame = ByteBuffer.allocate(36 + 10).put(header(36 + 40, 310)).put(prefix);
        PririmexException e = refused(frame.array());
        PririmexResponseFormatException format = (PririmexResponseFormatException) e.getCause();
        assertEquals(PacketDecodeStage.MIDAS_ENVELOPE, format.stage);
        // The error detail reports the 76 bytes the frame stated and 10 body bytes.
        assertEquals(76, format.detail.packetBytes);
        assertEquals(10, format.detail.bodyBytes);
    }
}
