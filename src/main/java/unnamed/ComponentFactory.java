/*
 * Builds one component, pulling whatever it needs from the given container.
 */
package unnamed;

public interface ComponentFactory {
   Object create(ComponentContainer container);
}
