/*
 * Marker interface with no methods.
 */
package measurement;

public interface MeasurementHost {}
