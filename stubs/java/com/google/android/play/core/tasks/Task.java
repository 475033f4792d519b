// Stand-in for the Play Core task (com.google.android.play.core.tasks.Task), which no registry
// serves: a successful result that is already complete when it is handed out.
package com.google.android.play.core.tasks;

public class Task<ResultT> {
    private final ResultT result;

    private Task(ResultT result) {
        this.result = result;
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public ResultT getResult() {
        return result;
    }

    public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        // Calls the listener at once on this thread, unlike Play Core.
        listener.onComplete(this);
        return this;
    }
}
