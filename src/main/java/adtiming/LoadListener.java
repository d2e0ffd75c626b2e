/*
 * Callback pair for a load's outcome; each call gets the code and the resumed timestamp.
 */
package adtiming;

public interface LoadListener {
    void onLoadSucceeded(int code, long resumedTimestamp);

    void onLoadFailed(int code, long resumedTimestamp, String errorMessage);
}
