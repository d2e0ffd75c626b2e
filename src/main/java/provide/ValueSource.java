/*
 * Supplies one value each time get is called.
 */
package provide;

public interface ValueSource {
    Object get();
}
