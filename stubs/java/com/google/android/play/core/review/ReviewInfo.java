// Stand-in for the Play Core in-app review token (com.google.android.play.core.review), which no
// registry serves.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
