// The connection message packets come over (type only).
package messages;

public interface Transport {
}
