// Stand-in for the Play Core task listener (com.google.android.play.core.tasks), which no registry
// serves.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
