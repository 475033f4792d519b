// Stand-in for PhotoView's matrix callback (com.github.chrisbanes.photoview), which no registry
// serves: rect is the area the image is shown in.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
