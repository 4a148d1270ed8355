// Read state of a message entry in a parsed message packet.
package messages;

public enum ReadState { UNREAD, READ, UNKNOWN }
