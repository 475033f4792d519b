/*
 * Handles the result of a quick match request and updates the QuickMatchViewModel's state from it.
 * onStart gives the call to the view model, and errors mark the match as failed and ask for a
 * retry. A successful response publishes the match, refreshes user info, saves a history row and
 * adds the history guide. Failing codes reset the status to idle and then either restart matching,
 * show a dialog or stop.
 */
package unnamed;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.renvoria.live.constants.LoadStatus;
import com.renvoria.live.data.db.database.AppRoomDatabase;
import com.renvoria.live.data.db.entity.VideoCallHistory;
import com.renvoria.live.data.source.http.response.RandomMatchEntity;
import com.renvoria.live.module.live.match.QuickMatchViewModel;

public class QuickMatchCallback extends HttpCallback<BaseResponse<RandomMatchEntity>> {
    public final QuickMatchViewModel viewModel;

    public QuickMatchCallback(QuickMatchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Call<BaseResponse<RandomMatchEntity>> call, HttpError error) {
        Logger2.i(QuickMatchViewModel.getTag(), "startMatch,onError:" + error);
        // Failure status is set before the retry is requested.
        viewModel.matchStatus.setValue(LoadStatus.FAILURE);

        QuickMatchViewModel.retryMatchFor(viewModel);
    }

    @Override
    public void onStart(Call<BaseResponse<RandomMatchEntity>> call) {
        Logger2.i(QuickMatchViewModel.getTag(), "startMatch,onStart");
        // Stores the running call in the view model through its static helper.
        QuickMatchViewModel.setMatchCall(viewModel, call);
    }

    @Override
    public void onSuccess(Call<BaseResponse<RandomMatchEntity>> call, BaseResponse<RandomMatchEntity> response) {
        if (response.isSuccess()) {
            final RandomMatchEntity result = response.getData();
            Logger2.i(QuickMatchViewModel.getTag(), "startMatch,onSuccess:" + result);
            // A match that arrives after automatic matching was switched off is logged and then
            // dropped.
            if (!viewModel.autoMatching.getValue()) {
                return;
            }
            viewModel.matchStatus.setValue(LoadStatus.SUCCESS);
            viewModel.matchResult.setValue(result);
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            // The history row is written on the database executor, not on the callback's thread.
            AppRoomDatabase.databaseWriteExecutor.execute(() -> {
                AppRoomDatabase.getDatabase()
                        .videoCallHistoryDao()
                        .insert(VideoCallHistory.createRandomHistory(result));
            });
            viewModel.addHistoryGuide();
        } else if (response.getCode() == 40001) {
            // Code 40001 ends in idle status with no restart.
            LogUtils.i(QuickMatchViewModel.getTag(), "randomMatchLimit");
            viewModel.matchStatus.setValue(LoadStatus.IDLE);
        } else if (response.getCode() == 40000) {
            viewModel.matchStatus.setValue(LoadStatus.IDLE);
            // Code 40000 restarts matching with argument 0, while unlisted codes pass 60 * 1000,
            // which is 60000.
            viewModel.startMatch(0);
        } else if (response.getCode() == 20000) {
            // Code 20000 goes idle, asks for a user info refresh and sets showDialogEvent to true.
            viewModel.matchStatus.setValue(LoadStatus.IDLE);
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            viewModel.showDialogEvent.setValue(true);
        } else {
            viewModel.matchStatus.setValue(LoadStatus.IDLE);
            viewModel.startMatch(60 * 1000);
        }
    }
}
