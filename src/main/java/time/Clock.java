/*
 * Marker type for a time source that declares no methods.
 */
package time;

public interface Clock {}
