/*
 * A FloatProvider context element with no fields whose value is always 0.0f, shared through ZERO.
 * fold passes the initial accumulator and this element to the operation, while get, minusKey and
 * plus delegate to CloseUtils with this as the element.
 */
package scroll.capture;

import execution.ContextElement;

import execution.ContextKey;

import execution.ExecutionContext;

import functions.BinaryFunction;

import utils.CloseUtils;

import modifier.FloatProvider;

public final class ZeroFloatProvider implements FloatProvider {
  public static final ZeroFloatProvider ZERO = new ZeroFloatProvider();

  @Override
  public Object fold(BinaryFunction operation, Object initial) {
    return operation.invoke(initial, this);
  }

  @Override
  public ContextElement get(ContextKey key) {
    return CloseUtils.get(this, key);
  }

  @Override
  public ExecutionContext minusKey(ContextKey key) {
    return CloseUtils.minusKey(this, key);
  }

  @Override
  public float value() {
    return 0.0f;
  }

  @Override
  public ExecutionContext plus(ExecutionContext context) {
    return CloseUtils.plus(this, context);
  }
}
