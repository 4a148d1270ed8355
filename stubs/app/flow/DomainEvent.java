// Stands in for androidx.compose.foundation.interaction.Interaction (the type a list of events holds).
package app.flow;

public interface DomainEvent {
}
