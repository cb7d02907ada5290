/*
 * Reverses a wrapped ordering by swapping the arguments passed to it. Reversing it again returns
 * the original ordering and adds no second wrapper.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseOrdering extends BaseOrdering implements Serializable {
   public final BaseOrdering comparator;

   public ReverseOrdering(BaseOrdering comparator) {
      super(0);
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object obj, Object obj2) {
      // Swapping the arguments, not negating the result, stays correct even when the inner compare
      // returns Integer.MIN_VALUE.
      return this.comparator.compare(obj2, obj);
   }

   @Override
   public final BaseOrdering reverse() {
      return this.comparator;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof ReverseOrdering) {
         return this.comparator.equals(((ReverseOrdering) obj).comparator);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // The negated hash keeps this ordering's hash apart from the wrapped ordering's, in line
      // with equals.
      return -this.comparator.hashCode();
   }

   @Override
   public final String toString() {
      return this.comparator + ".reverse()";
   }
}
