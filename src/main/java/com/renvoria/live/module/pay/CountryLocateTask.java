/*
 * Looks up country data in the background from the dialog's stored language code. On success it
 * builds an action that animates the dialog's map view to that country's coordinates. The action
 * is kept in the dialog's pendingAction field and runs at once if the map image is ready;
 * otherwise it is retried once after one second. The field is cleared after the action runs.
 */
package com.renvoria.live.module.pay;

import android.graphics.PointF;

import com.renvoria.live.manager.CountryProvider;
import com.renvoria.live.manager.CountryProvider.CountryInfo;
import com.renvoria.live.ui.widget.subscaleview.SubsamplingScaleImageView;

import unnamed.BackgroundTask;
import unnamed.DeviceInfo;
import unnamed.ScaleAnimationListener;

public class CountryLocateTask extends BackgroundTask<CountryInfo> {
    public final FemaleGenderCGuideDialog dialog;

    public CountryLocateTask(FemaleGenderCGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public CountryInfo doInBackground() {
        String languageCode = dialog.dataSource.getLanguageCode();
        return CountryProvider.get().queryByCountryCode(languageCode);
    }

    @Override
    public void onSuccess(CountryInfo countryInfo) {
        // A null result stores no action and leaves the map at its initial view.
        if (countryInfo != null) {
            dialog.pendingAction = () -> {
                double sourceXPixel = DeviceInfo.latToPixel(countryInfo.getLatitude(), 1);
                double sourceYPixel = DeviceInfo.latToPixel(-85, 1);
                double sourceZPixel = DeviceInfo.latToPixel(85, 1);
                // Adding 180 maps longitude -180..180 onto 0..360, so x becomes that fraction of
                // the source image width; longitude 0 gives 180/360, the horizontal middle.
                double longitude = countryInfo.getLongitude() + 180;
                // y is the projected latitude divided by the projected span between latitudes -85
                // and 85, then scaled by the source image height.
                PointF mapPoint = new PointF((float) (dialog.getGuideBinding().subscaleView.getSWidth() * longitude / 360), (float) (sourceXPixel / (sourceYPixel - sourceZPixel) * dialog.getGuideBinding().subscaleView.getSHeight()));
                SubsamplingScaleImageView.AnimationBuilder animationBuilder = dialog.getGuideBinding().subscaleView.animateScaleAndCenter(1, mapPoint);
                if (animationBuilder != null) {
                    animationBuilder.withDuration(2000).withEasing(1).withOnAnimationEventListener(new ScaleAnimationListener(CountryLocateTask.this)).withInterruptible(false).start();
                }
            };

            if (dialog.getGuideBinding().subscaleView.isReady()) {
                dialog.pendingAction.run();
                dialog.pendingAction = null;
            } else {
                // Only one retry is scheduled; if the view is still not ready then, the action
                // stays in pendingAction without running.
                dialog.getGuideBinding().subscaleView.postDelayed(() -> {
                    if (dialog.getGuideBinding().subscaleView.isReady()) {
                        dialog.pendingAction.run();
                        dialog.pendingAction = null;
                    }
                }, 1000);
            }
        }
    }
}
