/*
 * Ordinals follow declaration order, so DEFAULT is 0, VERY_LOW 1 and HIGHEST 2.
 */
package transport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
