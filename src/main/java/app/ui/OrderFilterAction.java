/*
 * Zero-argument callback that, when invoked, sends one fixed screen event chosen by kind to the
 * sink and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderFilterAction implements Function0 {

  public final Function1 sink;
  public final int kind;

  public OrderFilterAction(Function1 sink, int kind) {
    this.kind = kind;
    this.sink = sink;
  }

  @Override
  public final Object invoke() {
    // Each kind sends one fixed event to the sink.
    switch (kind) {
      // Kinds 0 to 4 send MaxDistanceChanged with 1, 3, 5, 10 and 15; kind 5 sends it with null.
      case 0:
        sink.invoke(new MaxDistanceChanged(1.0));
        break;
      case 1:
        sink.invoke(new MaxDistanceChanged(3.0));
        break;
      case 2:
        sink.invoke(new MaxDistanceChanged(5.0));
        break;
      case 3:
        sink.invoke(new MaxDistanceChanged(10.0));
        break;
      case 4:
        sink.invoke(new MaxDistanceChanged(15.0));
        break;
      case 5:
        sink.invoke(new MaxDistanceChanged(null));
        break;
      // Kinds 6, 8, 15, 16 and 20 to 22 all send NoOp.
      case 6:
        sink.invoke(NoOp.INSTANCE);
        break;
      case 7:
        sink.invoke(RefreshOrders.INSTANCE);
        break;
      case 8:
        sink.invoke(NoOp.INSTANCE);
        break;
      // Kinds 9 to 13 send MinFareChanged with the same five values, and kind 14 sends it with
      // null.
      case 9:
        sink.invoke(new MinFareChanged(1.0));
        break;
      case 10:
        sink.invoke(new MinFareChanged(3.0));
        break;
      case 11:
        sink.invoke(new MinFareChanged(5.0));
        break;
      case 12:
        sink.invoke(new MinFareChanged(10.0));
        break;
      case 13:
        sink.invoke(new MinFareChanged(15.0));
        break;
      case 14:
        sink.invoke(new MinFareChanged(null));
        break;
      case 15:
        sink.invoke(NoOp.INSTANCE);
        break;
      case 16:
        sink.invoke(NoOp.INSTANCE);
        break;
      case 17:
        sink.invoke(ResetFilters.INSTANCE);
        break;
      case 18:
        sink.invoke(new OpenDialog(DialogType.TODAY_SETTLEMENT));
        break;
      case 19:
        sink.invoke(new SelectTabEvent(MainTab.NEW));
        break;
      case 20:
        sink.invoke(NoOp.INSTANCE);
        break;
      case 21:
        sink.invoke(NoOp.INSTANCE);
        break;
      case 22:
        sink.invoke(NoOp.INSTANCE);
        break;
      // Any kind not listed above, including negatives and 23 or more, sends ClearSearch.
      default:
        sink.invoke(ClearSearch.INSTANCE);
        break;
    }
    return Unit.INSTANCE;
  }
}
