// Stand-in for PhotoView's tap callback (com.github.chrisbanes.photoview), which no registry
// serves: x and y are the tap position as fractions of the view.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
