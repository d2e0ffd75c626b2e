/*
 * Used by identity as a FlagValues key, because equals is not overridden.
 */
package adflags;

/** An ads flag with the value it has until set. */
public class AdFlag {
    public final Object defaultValue;

    public AdFlag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
