// Stand-in for play-services-tasks' continueWith/onSuccessTask listener (zzd/zzo, internal there): passes the outcome on.
package tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ContinuationTask implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Object continuation;
    public final CompletableTask completion;

    public ContinuationTask(Object continuation, CompletableTask completion) {
        this.continuation = continuation;
        this.completion = completion;
    }

    public void fail(Exception e) {
        completion.setError(e);
    }

    public void cancel() {
        completion.setCancelled();
    }

    @Override
    public void onSuccess(Object result) {
        // Passes the result on and never runs continuation, unlike play-services-tasks, which
        // applies the continuation first.
        completion.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        fail(e);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
