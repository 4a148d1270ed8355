// A session over a message transport.
package messages;

public final class TransportSession {
    public final Transport transport;

    public TransportSession(Transport transport) {
        this.transport = transport;
    }
}
