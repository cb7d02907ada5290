package unnamed;

import java.util.Set;

/** The versions registered at run time, shared by every publisher. */
public final class LibraryVersionRegistrar {
   // Volatile, as the double-checked creation in ExtractorFactory needs.
   public static volatile LibraryVersionRegistrar instance;
   /**
    * Versions added here appear after the container's versions in the user agent.
    */
   public Set versions;
}
