// A received message packet: its header and its fields in order (record separators included).
package messages;

import java.util.List;

public final class Packet {
    public final Header header;
    public final List<String> fields;

    public Packet(Header header, List<String> fields) {
        this.header = header;
        this.fields = fields;
    }

    /** Packet header: name and number. */
    public static final class Header {
        public final String name;
        public final int x;

        public Header(String name, int x) {
            this.name = name;
            this.x = x;
        }
    }
}
