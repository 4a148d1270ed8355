/*
 * Holds a fixed list of integer options, built once when the class loads, and answers membership
 * checks against it; getOptions returns that same list field.
 */
package app.orderalert;

import e2.x_2;

import Z2.d_2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class IntervalOptions {
   public static final List options;

   // 10 to 60 in steps of 10.
   static {
      d_2 intRange = new d_2(10, 60, 1);
      options = CollectionsKt.toList(x_2.N(intRange, 10));
   }

   public static final boolean containsOption(int option) {
      return options.contains(option);
   }

   public static final List getOptions() {
      return options;
   }
}
