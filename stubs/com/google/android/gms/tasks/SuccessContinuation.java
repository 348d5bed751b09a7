// Stand-in for the Play services SuccessContinuation: work run on a Task's result, giving the next Task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
