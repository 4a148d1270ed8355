// Another name of androidx.compose.foundation.interaction.Interaction (the type an EventChannel carries).
package app.flow;

public interface ChannelEvent extends DomainEvent {
}
