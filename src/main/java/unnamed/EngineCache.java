package unnamed;

import java.util.HashMap;

/** Engines kept by id, so a recreated Activity gets its engine back. */
public final class EngineCache {
   /**
    * Shared by every activity; the tests set it to null to start fresh.
    */
   public static EngineCache instance;
   public final int kind;
   public final HashMap engines = new HashMap();

   public EngineCache(int kind) {
      this.kind = kind;
   }
}
