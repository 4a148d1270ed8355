// One message record of a parsed message packet.
package messages;

import java.util.List;

public final class MessageEntry {
    public final String sender, date, subject, body;
    public final List<String> attributes;
    public final ReadState readState;

    public MessageEntry(String sender, String date, String subject, String body, List<String> attributes, ReadState readState) {
        this.sender = sender;
        this.date = date;
        this.subject = subject;
        this.body = body;
        this.attributes = attributes;
        this.readState = readState;
    }
}
