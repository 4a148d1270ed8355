package app.confirm;

/**
 * Any value except USER_BUTTON needs a matching delegated session in submitMutation.
 */
public enum MutationTrigger {
   USER_BUTTON,
   ACTIVE_DELEGATED_SESSION,
   ACTIVE_TRACKING_SESSION;
}
