/*
 * Routes each match response into the shared HeartMatchViewModel. It writes the view model's load
 * status, pending queue and daily-limit flag, and calls back into the view model to unlock a match
 * or to retry. onStart does nothing.
 */
package unnamed;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.source.http.ServerResponseCode;
import com.renvoria.live.data.source.http.response.HeartMatchEntity;
import com.renvoria.live.module.match.heart.HeartMatchViewModel;

/**
 * Answer of one heartbeat match request: a locked match is unlocked first, an open one is queued
 * (its video preloaded) until the page moves on, the daily limit stops further requests, and a
 * failure retries after a second.
 */
public class HeartMatchCallback extends HttpCallback<BaseResponse<HeartMatchEntity>> {
    public final HeartMatchViewModel viewModel;

    public HeartMatchCallback(HeartMatchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStart(Call<BaseResponse<HeartMatchEntity>> call) {
    }

    @Override
    public void onSuccess(Call<BaseResponse<HeartMatchEntity>> call, BaseResponse<HeartMatchEntity> response) {
        // A match counts only when the response succeeds, the code is 0 and a body is present. Any
        // other code except the daily-limit one falls through to onError.
        if (response.isSuccess() && response.getCode() == 0 && response.getData() != null) {
            HeartMatchEntity entity = response.getData();
            // A locked match leaves the load status untouched and goes to the unlock flow instead
            // of the queue.
            if (entity.isLock()) {
                viewModel.unLockUser(entity);
            } else {
                viewModel.loadStatusLive.setValue(LoadStatus.SUCCESS);
                viewModel.pendingEntities.add(entity);
                // Preloading starts as soon as the match is queued.
                PreloadManager.getInstance().addPreloadTask(entity.getVideo(), 1024 * 1024, null);
            }
        } else if (response.getCode() == ServerResponseCode.HEART_MATCH_COUNT_NOT_ENOUGH) {
            // Marked SUCCESS rather than FAIL, so reaching the limit never triggers a retry.
            viewModel.loadStatusLive.setValue(LoadStatus.SUCCESS);
            viewModel.dailyLimitReached = true;
        } else {
            onError(call, new HttpError("fail"));
        }
    }

    @Override
    public void onError(Call<BaseResponse<HeartMatchEntity>> call, HttpError error) {
        viewModel.loadStatusLive.setValue(LoadStatus.FAIL);
        // Every failure path ends here, including unexpected server codes, and each one asks the
        // view model for another attempt.
        viewModel.retryMatch();
    }
}
