/*
 * refresh does no work, yet any caller still waits on the class monitor while another holds it.
 */
package adconfig;

/** Ad settings; the class is the lock that guards them. They are fixed in this build. */
public final class AdSettings {
    private AdSettings() {}

    public static synchronized void refresh() {}
}
