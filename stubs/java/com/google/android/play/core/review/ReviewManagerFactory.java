// Stand-in for the Play Core review factory (com.google.android.play.core.review), which no
// registry serves.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        // Context ignored, unlike the real factory.
        return new ReviewManager();
    }
}
