/*
 * Builds a user-agent string from two sets of LibraryVersion entries: those handed in at
 * construction and those held in a LibraryVersionRegistrar. The registrar's set is read at each
 * call, so later registrations show up.
 */
package unnamed;

import java.util.Set;

public final class UserAgentPublisher {
   public final Set versions;
   public final LibraryVersionRegistrar registrar;

   public UserAgentPublisher(Set versions, LibraryVersionRegistrar registrar) {
      this.versions = versions;
      this.registrar = registrar;
   }

   /** Each version as "name/version", space-separated: the container's first, then the registrar's. */
   public String getUserAgent() {
      StringBuilder sb = new StringBuilder();
      append(sb, this.versions);
      append(sb, this.registrar.versions);
      return sb.toString();
   }

   private static void append(StringBuilder sb, Set versions) {
      for (Object obj : versions) {
         LibraryVersion version = (LibraryVersion) obj;
         // No separator goes before the first item, so a/1 and b/2 give "a/1 b/2", and two empty
         // sets give an empty string.
         if (sb.length() > 0) {
            sb.append(' ');
         }
         sb.append(version.name).append('/').append(version.version);
      }
   }
}
