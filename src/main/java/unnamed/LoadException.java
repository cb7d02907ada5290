/*
 * Carries a load failure as a message, a cause, or both, passing each straight to BaseException.
 */
package unnamed;

public final class LoadException extends BaseException {
   public LoadException(String message, Throwable cause) {
      super(message, cause);
   }

   public LoadException(String msg) {
      super(msg);
   }

   public LoadException(Throwable cause) {
      super(cause);
   }
}
