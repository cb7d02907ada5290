/*
 * Empty marker type; ExtractorFactoryTest passes an instance of it to accept as a non-null target.
 */
package unnamed;

public class CallbackTarget {
}
