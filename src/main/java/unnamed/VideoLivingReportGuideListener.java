/*
 * Passes the report-guide dialog's two choices to the video call view model as reportGuide(true)
 * or reportGuide(false), then sends an analytics event that carries the peer's uid as to_uid.
 */
package unnamed;

import com.renvoria.live.module.match.report.UserReportGuideDialog;
import com.renvoria.live.module.match.videocall.VideoLivingFragment;
import com.renvoria.live.module.match.videocall.VideoLivingViewModel;

import org.json.JSONObject;

public class VideoLivingReportGuideListener implements UserReportGuideDialog.ReportGuideListener {

    public final VideoLivingFragment fragment;

    public VideoLivingReportGuideListener(VideoLivingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void notReport() {
        ((VideoLivingViewModel) fragment.mViewModel).reportGuide(false);

        // The event is built inside try, so a missing live user or uid only logs the error and
        // drops the event; reportGuide above has already run.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_uid", String.valueOf(((VideoLivingViewModel) fragment.mViewModel).liveUser.getValue().getImUser().getUid()));
            AnalyticsTracker2.getInstance().sendEvent("video_calling_report_guide_report_later", jsonObject);
        } catch (Exception e){
            LogUtils.e(e);
        }
    }

    @Override
    public void reportNow() {
        ((VideoLivingViewModel) fragment.mViewModel).reportGuide(true);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_uid", String.valueOf(((VideoLivingViewModel) fragment.mViewModel).liveUser.getValue().getImUser().getUid()));
            AnalyticsTracker2.getInstance().sendEvent("video_calling_report_guide_report_now", jsonObject);
        } catch (Exception e){
            LogUtils.e(e);
        }
    }
}
