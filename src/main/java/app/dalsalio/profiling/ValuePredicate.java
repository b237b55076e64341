/*
 * Adapts a SecondClassMatchChecker to a Java Predicate. test unboxes the checker's Boolean result,
 * so a null result throws NullPointerException.
 */
package app.dalsalio.profiling;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class ValuePredicate implements Predicate {
   public final Function1 predicate;

   public ValuePredicate(SecondClassMatchChecker predicate) {
      this.predicate = predicate;
   }

   @Override
   public final boolean test(Object o) {
      return ((Boolean)this.predicate.invoke(o)).booleanValue();
   }
}
