/*
 * Coroutine body that loads orders through the captured view model's orderRepository. invoke
 * creates a fresh instance via n and runs p with Unit; p rethrows a failed result before calling
 * loadOrders and returns that call's value.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class OrderLoadContinuation extends L2.i_2 implements Function2 {
  public final CollectionViewModel outer;

  public OrderLoadContinuation(final CollectionViewModel viewModel, final Continuation completion) {
    super(2, completion);
    this.outer = viewModel;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((OrderLoadContinuation) this.n((Continuation) p2, p1)).p(Unit.INSTANCE);
  }

  /**
   * Ignores value; the new instance keeps only the view model and the completion.
   */
  @Override
  public final Continuation n(final Continuation completion, final Object value) {
    return new OrderLoadContinuation(this.outer, completion);
  }

  @Override
  public final Object p(final Object result) {
    ResultKt.throwOnFailure(result);
    return this.outer.orderRepository.loadOrders();
  }
}
