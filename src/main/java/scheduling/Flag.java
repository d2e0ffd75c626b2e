/*
 * DEVICE_IDLE is the only condition declared.
 */
package scheduling;

/** A condition a scheduled upload waits for. */
public enum Flag {
    DEVICE_IDLE
}
