/*
 * Combines two WindowEdgeInsets by taking the larger of their values on each of the four edges a,
 * b, c and d. Every edge method forwards the same density, and for c and d the same
 * layoutDirection, to both measures before comparing. equals, hashCode and toString all depend on
 * the two fields in their set order.
 */
package unnamed;

/** Takes the larger value of two measures on every edge. */
public final class MaxCombinedMeasure implements WindowEdgeInsets {
   /**
    * Both measures must be non-null before any edge method or hashCode runs, because each
    * dereferences them without a check.
    */
   public WindowEdgeInsets firstMeasure;
   public WindowEdgeInsets secondMeasure;

   @Override
   public final int a(DensityUnitConverter density) {
      // For example, if the first measure gives 8 and the second gives 12 for edge a, the result
      // is 12.
      return Math.max(this.firstMeasure.a(density), this.secondMeasure.a(density));
   }

   @Override
   public final int b(DensityUnitConverter density) {
      return Math.max(this.firstMeasure.b(density), this.secondMeasure.b(density));
   }

   @Override
   public final int c(DensityUnitConverter density, LayoutDirection layoutDirection) {
      return Math.max(this.firstMeasure.c(density, layoutDirection), this.secondMeasure.c(density, layoutDirection));
   }

   @Override
   public final int d(DensityUnitConverter density, LayoutDirection layoutDirection) {
      return Math.max(this.firstMeasure.d(density, layoutDirection), this.secondMeasure.d(density, layoutDirection));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MaxCombinedMeasure)) {
         return false;
      } else {
         MaxCombinedMeasure measure = (MaxCombinedMeasure) other;
         return Comparisons.areEqual(measure.firstMeasure, this.firstMeasure) && Comparisons.areEqual(measure.secondMeasure, this.secondMeasure);
      }
   }

   @Override
   public final int hashCode() {
      int firstHash = this.firstMeasure.hashCode();
      // Order matters here, as it does in equals: with first 1 and second 2 the hash is 2*31+1 =
      // 63, while swapping them gives 1*31+2 = 33.
      return this.secondMeasure.hashCode() * 31 + firstHash;
   }

   @Override
   public final String toString() {
      WindowEdgeInsets first = this.firstMeasure;
      WindowEdgeInsets second = this.secondMeasure;
      StringBuilder builder = new StringBuilder();
      builder.append("(");
      builder.append(first);
      builder.append(" ∪ ");
      builder.append(second);
      builder.append(")");
      return builder.toString();
   }
}
