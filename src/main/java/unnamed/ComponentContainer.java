/*
 * Looks up the set of components registered under a qualified type.
 */
package unnamed;

import java.util.Set;

public interface ComponentContainer {
   Set setOf(QualifiedType type);
}
