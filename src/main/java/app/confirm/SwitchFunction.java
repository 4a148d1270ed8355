/*
 * Adapts a Kotlin one-argument function to java.util.function.Function, with kind deciding how the
 * delegate is cast. Kind 0 treats it as a ListFactory producing a ListItem, and any other kind as
 * a ResultMapper producing a ProviderClient. A delegate of the wrong type fails with
 * ClassCastException on apply.
 */
package app.confirm;

import java.util.function.Function;

import app.location.ProviderClient;
import app.location.ResultMapper;
import app.ui.ListFactory;
import items.ListItem;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction implements Function {
   public final int kind;
   public final Function1 delegate;

   public SwitchFunction(Function1 delegate, int kind) {
      super();
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final Object apply(Object value) {
      switch (this.kind) {
         case 0:
            return (ListItem) ((ListFactory) this.delegate).invoke(value);
         case 1:
            return (ProviderClient) ((ResultMapper) this.delegate).invoke(value);
         default:
            return (ProviderClient) ((ResultMapper) this.delegate).invoke(value);
      }
   }
}
