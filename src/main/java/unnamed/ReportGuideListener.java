/*
 * Both answers go through answer(). The server call comes first, then an analytics event named for
 * the choice, with the matched user's uid as to_uid.
 */
package unnamed;

import com.renvoria.live.module.match.report.UserReportGuideDialog;
import com.renvoria.live.module.match.videocall.MatchConnectFragment;
import com.renvoria.live.module.match.videocall.MatchConnectViewModel;

import org.json.JSONObject;

/**
 * The match-connect page's answer to the report guide: records the choice with the server, then
 * sends the matching analytics event (the same events as the video-call page).
 */
public class ReportGuideListener implements UserReportGuideDialog.ReportGuideListener {

    public final MatchConnectFragment fragment;

    public ReportGuideListener(MatchConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void notReport() {
        answer(false, "video_calling_report_guide_report_later");
    }

    @Override
    public void reportNow() {
        answer(true, "video_calling_report_guide_report_now");
    }

    private void answer(boolean report, String event) {
        MatchConnectViewModel viewModel = fragment.mViewModel;
        // This runs before the event is built, so a failure while building the event cannot stop
        // the choice from reaching the view model.
        viewModel.reportGuide(report);
        try {
            JSONObject jsonObject = new JSONObject();
            // The uid is sent as a string. A null anywhere along this chain throws; the catch
            // below only logs it, so the event is skipped while the server call has already been
            // made.
            jsonObject.put("to_uid", String.valueOf(viewModel.matchUser.getValue().getImUser().getUid()));
            AnalyticsTracker2.getInstance().sendEvent(event, jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
