/*
 * The five ways a mutation request can end, from blocked to remote state unknown.
 */
package app.confirm;

public enum MutationResolution {
   BLOCKED,
   DUPLICATE_UNRESOLVED,
   CONFIRMED,
   REJECTED,
   REMOTE_STATE_UNKNOWN;
}
