/*
 * Checked exception base with the three usual constructors: message with cause, message only and
 * cause only.
 */
package unnamed;

public class BaseException extends Exception {
   public BaseException(String message, Throwable cause) {
      super(message, cause);
   }

   public BaseException(String message) {
      super(message);
   }

   public BaseException(Throwable cause) {
      super(cause);
   }
}
