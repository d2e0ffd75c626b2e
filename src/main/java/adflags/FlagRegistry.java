/*
 * One shared FlagValues table reached through the static INSTANCE; the class adds no locking.
 */
package adflags;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final FlagValues flags = new FlagValues();
}
