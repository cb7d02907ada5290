/*
 * Wraps a checked exception into an AssertionError with a message.
 */
package unnamed;

public final class ErrorUtil {
   public static AssertionError assertionError(String message, Exception cause) {
      return new AssertionError(message, cause);
   }
}
