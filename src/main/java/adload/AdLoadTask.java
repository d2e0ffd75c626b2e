/*
 * Each task owns its own LoadReporter, created with the task and never swapped.
 */
package adload;

/** An ad load, whose outcome goes to its reporter. */
public class AdLoadTask {
    public final LoadReporter reporter = new LoadReporter();
}
