// Stand-in for play-services-tasks' continueWithTask listener (zzf, internal there): passes the outcome on.
package tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ContinuationRunner implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    /**
     * This stub never calls the continuation; the real continueWithTask runs it and completes with
     * the task it returns.
     */
    public final Continuation continuation;
    public final CompletableTask completion;

    public ContinuationRunner(Continuation continuation, CompletableTask completion) {
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public void onSuccess(Object result) {
        completion.setResult(result);
    }

    @Override
    public void onFailure(Exception e) {
        completion.setException(e);
    }

    @Override
    public void onCanceled() {
        completion.setCancelled();
    }
}
