// Stand-in for play-services-tasks' task completion (zzw, internal there): records how the task ended.
package tasks;

public class CompletableTask {
    public Object result;
    public Exception error;
    public boolean cancelled;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setException(Exception error) {
        setError(error);
    }

    public void setCancelled() {
        cancelled = true;
    }
}
