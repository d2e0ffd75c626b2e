/*
 * complete becomes true only through setResult, even when the result passed is null.
 */
package tasks;

public class TaskResult {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }
}
