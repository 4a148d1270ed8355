/*
 * Manages one socket connection for SISD packets. connect() opens a socket obtained from the pool,
 * read() frames and decodes one packet through SisdCodec, write() sends raw bytes, and close()
 * tears the connection down. The socket, the streams and the attempt markers are swapped under
 * lock, while blocking I/O and closing happen outside it. Each connect() claims a fresh token. A
 * later connect() or close() replaces or clears pendingAttemptId, so a slower earlier attempt
 * notices it was superseded and discards its socket.
 */
package app.pririmex;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.util.ActionCallback;
import app.util.ArrayUtils;
import app.util.CloseUtils;
import theme.DefaultLocalProvider;
import kotlin.Result;

public final class SisdConnection implements Closeable {

    /**
     * Counts connect() calls; its current value is the token of the latest attempt.
     */
    public long attemptId;
    /**
     * Token of the attempt still connecting. It is null once that attempt finishes or fails, or
     * when close() cancels it.
     */
    public Long pendingAttemptId;

    /**
     * These fields are volatile, so read() and write() see streams published under lock without
     * taking the lock themselves.
     */
    public volatile Socket socket;
    public volatile InputStream input;
    public volatile OutputStream output;

    public final PririmexConnectionConfig config;

    /**
     * Invoked once per connect() to obtain the Socket that attempt will connect.
     */
    public final ActionCallback pool;

    /**
     * Guards attemptId, pendingAttemptId and every swap of the socket and stream fields.
     */
    public final Object lock;

    public SisdConnection(PririmexConnectionConfig config) {
        DefaultLocalProvider defaultLocalProvider = new DefaultLocalProvider(4);
        this.config = config;
        this.pool = defaultLocalProvider;
        this.lock = new Object();
    }

    /**
     * Closes output, then input, then socket. Each close sits in its own try, so a failure does
     * not skip the rest. Null members are skipped and errors are swallowed through
     * CloseUtils.wrapFailure.
     */
    public static void closeResources(ConnectionResources connectionResources) {
        try {
            OutputStream outputStream = connectionResources.output;
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (Throwable e) {
            CloseUtils.wrapFailure(e);
        }
        try {
            InputStream inputStream = connectionResources.input;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable e) {
            CloseUtils.wrapFailure(e);
        }
        try {
            Socket socket = connectionResources.socket;
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable e) {
            CloseUtils.wrapFailure(e);
        }
    }

    /**
     * Loops because InputStream.read may return fewer bytes than requested. A length of 0 returns
     * an empty array without reading. End of stream before all bytes arrive raises EOFException.
     */
    public static byte[] readFully(InputStream inputStream, int length) throws IOException {
        if (length < 0) {
            throw new IllegalArgumentException("읽을 길이가 음수입니다.");
        }
        byte[] buffer = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = inputStream.read(buffer, offset, length - offset);
            if (read == -1) {
                throw new EOFException("SISD 패킷을 읽는 중 연결이 종료되었습니다.");
            }
            offset += read;
        }
        return buffer;
    }

    public final void connect() throws IOException {
        ConnectionResources connectionResources;
        long attemptToken;

        // Claims a new token, marks it pending and detaches any previous connection. The old
        // resources are closed after the lock is released, so a slow close never blocks other
        // callers.
        synchronized (lock) {
            attemptToken = attemptId + 1;
            attemptId = attemptToken;
            pendingAttemptId = attemptToken;
            connectionResources = detachResources();
        }
        closeResources(connectionResources);

        Socket socket;
        try {
            socket = (Socket) pool.invoke();
        } catch (Throwable th) {
            synchronized (lock) {
                Long current = pendingAttemptId;
                if (current != null && current == attemptToken) {
                    pendingAttemptId = null;
                }
            }
            throw th;
        }

        // Installs the socket only if no newer connect() or close() has replaced or cleared this
        // token; otherwise the socket is closed at the end.
        boolean isCurrentSocket = false;
        synchronized (lock) {
            Long current = pendingAttemptId;
            if (current != null && current == attemptToken) {
                this.socket = socket;
                isCurrentSocket = true;
            }
        }
        if (isCurrentSocket) {
            try {
                // The read timeout is set before connecting, and the connect itself waits at most
                // connectTimeoutMillis. The host, and the port per endpoint name (property
                // sisd.port.<name>), can be overridden through system properties.
                socket.setSoTimeout(config.readTimeoutMillis);
                Endpoint endpoint = config.endpoint;
                socket.connect(new InetSocketAddress(System.getProperty("sisd.host", "203.0.113.10"), Integer.getInteger("sisd.port." + endpoint.name(), endpoint.port)), config.connectTimeoutMillis);
                InputStream inputStream = socket.getInputStream();
                OutputStream outputStream = socket.getOutputStream();
                boolean attached = false;
                // Rechecks after the blocking connect, because close() or a newer attempt may have
                // run meanwhile and detached or closed this socket. Only a socket that is still
                // current and open gets its streams published.
                synchronized (lock) {
                    Long current = pendingAttemptId;
                    if (current != null && current == attemptToken && this.socket == socket && !socket.isClosed()) {
                        input = inputStream;
                        output = outputStream;
                        pendingAttemptId = null;
                        attached = true;
                    }
                }
                if (!attached) {
                    throw new IOException("서버 연결이 중지되었습니다.");
                }
                return;
            } catch (Throwable th) {
                synchronized (lock) {
                    Long current = pendingAttemptId;
                    if (current != null && current == attemptToken) {
                        pendingAttemptId = null;
                    }
                    if (this.socket == socket) {
                        detachResources();
                    }
                }
                try {
                    socket.close();
                } catch (Throwable closeError) {
                    CloseUtils.wrapFailure(closeError);
                }
                throw th;
            }
        }
        // A newer attempt or close() superseded this one; release the unused socket.
        try {
            socket.close();
        } catch (Throwable th) {
            CloseUtils.wrapFailure(th);
        }
        throw new IOException("서버 연결이 중지되었습니다.");
    }

    @Override
    public final void close() {
        ConnectionResources connectionResources;
        synchronized (lock) {
            pendingAttemptId = null;
            connectionResources = detachResources();
        }
        closeResources(connectionResources);
    }

    /**
     * Snapshots the three shared fields and then nulls them. Every caller holds lock, so the swap
     * is atomic with respect to connect() and close(). The returned holder may contain nulls.
     */
    public final ConnectionResources detachResources() {
        ConnectionResources connectionResources = new ConnectionResources(output, input, socket);
        output = null;
        input = null;
        socket = null;
        return connectionResources;
    }

    /**
     * Reads the 28-byte header, then a payload sized from header.length, then decodes it with
     * SisdCodec.decodePacket. Each IllegalArgumentException is wrapped in a
     * PririmexResponseFormatException tagged with the stage reached. I/O errors pass through
     * unchanged.
     */
    public final SisdPacket read(PririmexEncryptedReadOptions readOptions) {
        try {
            InputStream inputStream = this.input;
            if (inputStream == null) {
                throw new IOException("서버 연결이 이미 종료되었습니다.");
            }
            byte[] headerBytes = readFully(inputStream, 28);
            SisdHeader sisdHeader;
            try {
                sisdHeader = SisdCodec.parseHeader(headerBytes);
            } catch (IllegalArgumentException e) {
                throw new PririmexResponseFormatException(PacketDecodeStage.HEADER, null, readOptions, e, null, 48);
            }
            PacketDecodeStage stage = PacketDecodeStage.LENGTH;
            byte[] payload;
            try {
                // An outer length of exactly 28 is a header with no payload.
                if (sisdHeader.length == 28) {
                    payload = new byte[0];
                } else if (readOptions.isEncryptedProto(sisdHeader.proto)) {
                    // Encrypted protos carry an 8-byte prefix that yields a declared inner length,
                    // which resolveMidasLength checks against the outer length. Example: outer 136
                    // with declared 100 equals 100 + 36, so 100 body bytes are read (28 + 8 + 100
                    // = 136).
                    PacketDecodeStage prefixStage = stage = PacketDecodeStage.MIDAS_PREFIX;
                    if (sisdHeader.length < 36) {
                        throw new IllegalArgumentException("MIDAS 외부 길이에 내부 헤더가 포함되지 않았습니다.");
                    }
                    byte[] prefix = readFully(inputStream, 8);
                    int declaredLength = SisdCodec.parseMidasLength(prefix, readOptions.adjustSeedByLoginFlag);
                    stage = PacketDecodeStage.MIDAS_ENVELOPE;
                    int bodyLength;
                    try {
                        bodyLength = SisdCodec.resolveMidasLength(sisdHeader, declaredLength);
                    } catch (IllegalArgumentException e) {
                        // Report the length the other seed adjustment would have produced, to aid diagnosis.
                        Object alternateLength;
                        try {
                            alternateLength = SisdCodec.parseMidasLength(prefix, !readOptions.adjustSeedByLoginFlag);
                        } catch (Throwable th) {
                            alternateLength = CloseUtils.wrapFailure(th);
                        }
                        if (alternateLength instanceof Result.Failure) {
                            alternateLength = null;
                        }
                        throw new PririmexResponseFormatException(stage, Integer.valueOf(sisdHeader.proto), readOptions, e, Integer.valueOf(sisdHeader.command), new PririmexMidasEnvelopeLengths(sisdHeader.length, declaredLength, (Integer) alternateLength));
                    }
                    // The prefix stays at the front of the payload because decodePacket derives
                    // the keystream seed from it again.
                    payload = ArrayUtils.concat(prefix, readFully(inputStream, bodyLength));
                    stage = prefixStage;
                } else {
                    // checkPacketLength guarantees length is at least 28, so length - 28 is never
                    // negative.
                    int length = sisdHeader.length;
                    SisdCodec.checkPacketLength(length);
                    payload = readFully(inputStream, length - 28);
                }
            } catch (IllegalArgumentException e) {
                throw new PririmexResponseFormatException(stage, Integer.valueOf(sisdHeader.proto), readOptions, e, Integer.valueOf(sisdHeader.command), 32);
            }
            try {
                return SisdCodec.decodePacket(sisdHeader, payload, readOptions);
            } catch (IllegalArgumentException e) {
                throw new PririmexResponseFormatException(PacketDecodeStage.BODY_DECODE, Integer.valueOf(sisdHeader.proto), readOptions, e, Integer.valueOf(sisdHeader.command), 32);
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as IOException and cipher errors escape a method that
            // declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Throws SisdConnectionException with false when no output stream is attached. A write or
     * flush IOException is wrapped with true and the cause.
     */
    public final void write(byte[] data) {
        try {
            OutputStream outputStream = this.output;
            if (outputStream == null) {
                throw new SisdConnectionException(false, null);
            }
            try {
                outputStream.write(data);
                outputStream.flush();
            } catch (IOException e) {
                throw new SisdConnectionException(true, e);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
