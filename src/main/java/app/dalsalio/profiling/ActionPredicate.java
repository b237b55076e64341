/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate, so a
 * FirstClassMatchChecker can be passed wherever Java code expects a Predicate.
 */
package app.dalsalio.profiling;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ActionPredicate implements Predicate {
   public final Function1 predicate;

   public ActionPredicate(FirstClassMatchChecker predicate) {
      this.predicate = predicate;
   }

   @Override
   public final boolean test(Object o) {
      // Unboxes the checker's Boolean result, so a null result throws NullPointerException.
      return ((Boolean)this.predicate.invoke(o)).booleanValue();
   }
}
