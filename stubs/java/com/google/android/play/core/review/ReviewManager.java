// Stand-in for the Play Core in-app review manager (com.google.android.play.core.review), which no
// registry serves. There is no Play Store here: a review flow is granted and ends at once without
// showing anything, as the real flow does when no review may be shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        // Succeeds at once; the real request asks Play and may fail.
        return Task.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Task.forResult(null);
    }
}
