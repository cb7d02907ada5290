/*
 * Comparator base that carries an int kind; reverse wraps it in a ReverseOrdering.
 */
package unnamed;

import java.util.Comparator;

public abstract class BaseOrdering implements Comparator {
   public final int kind;

   public BaseOrdering(int kind) {
      this.kind = kind;
   }

   public BaseOrdering reverse() {
      return new ReverseOrdering(this);
   }
}
