package unnamed;

public final class StringUtil {
   /** True when every character is white space, so for an empty sequence too. */
   public static boolean isBlank(CharSequence cs) {
      // A null sequence throws NullPointerException here.
      for (int i = 0; i < cs.length(); i++) {
         if (!Character.isWhitespace(cs.charAt(i))) {
            return false;
         }
      }
      return true;
   }
}
