// Result of parsing a message packet: an account record or a list of messages, and the packet type.
package messages;

import java.util.List;

public final class ParsedPacket {
    public final AccountInfo account;
    public final List<MessageEntry> messages;
    public final int type;

    public ParsedPacket(AccountInfo account, List<MessageEntry> messages, int type) {
        this.account = account;
        this.messages = messages;
        this.type = type;
    }
}
