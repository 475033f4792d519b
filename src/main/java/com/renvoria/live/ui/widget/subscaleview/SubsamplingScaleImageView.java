/*
 * Subclasses the subsampling library's tiled large-image view and adds an overload that shows an
 * AssetUtils source by handing its uri field to the library's uri image source.
 */
package com.renvoria.live.ui.widget.subscaleview;

import android.content.Context;
import android.util.AttributeSet;

import com.davemorrissey.labs.subscaleview.ImageSource;

import unnamed.AssetUtils;

/**
 * The app's zoomable large-image view: Dave Morrissey's SubsamplingScaleImageView, which shows
 * huge images (the world map) in tiles; it also takes the app's asset image sources.
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(AssetUtils source) {
        setImage(ImageSource.uri(source.uri));
    }
}
