/*
 * Identity element for Combinable chains: apply returns the initial value, test is always true,
 * and andThen returns the other Combinable, so appending this adds nothing.
 */
package unnamed;

public final class NoOpModifier implements Combinable {
   public static final NoOpModifier INSTANCE = new NoOpModifier();

   @Override
   public final Object apply(CoroutineScope operation, Object initial) {
      return initial;
   }

   @Override
   public final boolean test(Evaluator predicate) {
      return true;
   }

   @Override
   public final Combinable andThen(Combinable other) {
      return other;
   }

   @Override
   public final String toString() {
      return "Modifier";
   }
}
