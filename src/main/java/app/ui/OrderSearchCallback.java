/*
 * Recomposition callback for the order action dialog: it keeps every argument of
 * AlertDialogs.OrderActionDialog and, when invoked with a Composer as p1, calls that dialog again
 * with the stored values. The kind 0 branch and the default branch make the identical call, so
 * kind does not alter behavior, and p2 is never read.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.confirm.OrderAction;
import app.order.Order;
import app.orderalert.TextSize;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OrderSearchCallback implements Function2 {
  public final Order searchParams;
  public final String providerName;
  public final boolean includeDrafts;
  public final OrderAction travelDate;
  public final Set filterIds;
  public final Function1 onSuccess;
  public final Function1 onFailure;
  public final TextSize scope;
  public final Function0 next;
  public final int kind;
  /**
   * Read only by invoke, once per call, to build the changed flags passed on to the dialog.
   */
  private final int flags;

  /**
   * flags precedes kind here, the reverse of the field order, so swapping the last two int
   * arguments would still compile but store each value in the wrong field.
   */
  public OrderSearchCallback(Order searchParams, String providerName, boolean includeDrafts, OrderAction travelDate, Set filterIds, Function1 onSuccess, Function1 onFailure, TextSize scope, Function0 next, int flags, int kind) {
    super();
    this.kind = kind;
    this.flags = flags;
    this.searchParams = searchParams;
    this.providerName = providerName;
    this.includeDrafts = includeDrafts;
    this.travelDate = travelDate;
    this.filterIds = filterIds;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
    this.scope = scope;
    this.next = next;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    switch (this.kind) {
      case 0:
        {
          final Composer composer = (Composer) p1;
          // The changed flags come from the captured flags with bit 1 set, not from p2.
          final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
          AlertDialogs.OrderActionDialog(
            this.searchParams,
            this.providerName,
            this.includeDrafts,
            this.travelDate,
            this.filterIds,
            this.onSuccess,
            this.onFailure,
            this.scope,
            this.next,
            composer,
            changed
          );
          break;
        }
      // Same call as kind 0, so any kind other than 0 behaves identically.
      default: {
        final Composer composer = (Composer) p1;
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AlertDialogs.OrderActionDialog(
          this.searchParams,
          this.providerName,
          this.includeDrafts,
          this.travelDate,
          this.filterIds,
          this.onSuccess,
          this.onFailure,
          this.scope,
          this.next,
          composer,
          changed
        );
        }
    }
    // Unit is returned whichever branch runs.
    return Unit.INSTANCE;
  }
}
