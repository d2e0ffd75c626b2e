package measurement;

/** What hosts the measurement service. */
public interface MeasurementHost {}
