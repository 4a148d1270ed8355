// Stands in for the androidx marker interface that the merged VerificationHelper implements (no members are called).
package contract;

public interface SharedContract {
}
