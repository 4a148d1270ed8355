/*
 * Holds a connection's output stream, input stream and socket, taken together in one step so they
 * can be closed as a group. Equality, hashing and the text form cover all three members, and each
 * member may be null.
 */
package app.pririmex;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Objects;

public final class ConnectionResources {

    public final InputStream input;

    public final Socket socket;

    public final OutputStream output;

    /**
     * The parameters come in the order output, input, socket, which differs from the order the
     * fields are declared in.
     */
    public ConnectionResources(OutputStream outputStream, InputStream inputStream, Socket socket) {
        this.output = outputStream;
        this.input = inputStream;
        this.socket = socket;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionResources)) {
            return false;
        }
        ConnectionResources connectionResources = (ConnectionResources) obj;
        if (!Objects.equals(this.output, connectionResources.output) || !Objects.equals(this.input, connectionResources.input) || !Objects.equals(this.socket, connectionResources.socket)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        OutputStream outputStream = this.output;
        // Each null member counts as 0, so a holder with all three members null hashes to 0.
        // Members are folded in the order output, input, socket, with 31 as the multiplier.
        int hashCode = (outputStream == null ? 0 : outputStream.hashCode()) * 31;
        InputStream inputStream = this.input;
        int hashCode2 = (hashCode + (inputStream == null ? 0 : inputStream.hashCode())) * 31;
        Socket socket = this.socket;
        return hashCode2 + (socket != null ? socket.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConnectionResources(output=" + this.output + ", input=" + this.input + ", socket=" + this.socket + ')';
    }
}
