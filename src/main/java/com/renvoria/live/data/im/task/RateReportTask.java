/*
 * Submits the evaluation request in the background and passes the raw response to the main thread.
 * There onPostExecute logs it and records an analytics event.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.EvaluationRequest;
import com.renvoria.live.data.source.http.response.UserInfoEntity;

import unnamed.AnalyticsEventReporter;
import unnamed.Logger2;

public class RateReportTask extends AsyncTask<DataRepository, UserInfoEntity, BaseResponse<Void>> {

    public final String TAG = RateReportTask.class.getSimpleName();

    public EvaluationRequest evaluationRequest;

    public RateReportTask(EvaluationRequest evaluationRequest) {
        this.evaluationRequest = evaluationRequest;
    }

    @Override
    public BaseResponse<Void> doInBackground(DataRepository... dataRepositories) {
        DataRepository dataRepository = dataRepositories[0];
        try {
            return (BaseResponse<Void>) dataRepository.userEvaluation(evaluationRequest).execute();
        } catch (Throwable error) {
            Logger2.w(TAG, "error:" + error);
            // A thrown error yields null, which onPostExecute logs as it is.
            return null;
        }
    }

    @Override
    public void onPostExecute(BaseResponse<Void> aVoidResponse) {
        super.onPostExecute(aVoidResponse);
        // The analytics call below runs on every completion, whether the response is null, failed
        // or successful.
        Logger2.i(TAG, "success:" + aVoidResponse);
        //发送事件记录
        AnalyticsEventReporter.vipAppRatingFeedback();
    }
}
