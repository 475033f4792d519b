/*
 * Shows a bottom-sheet menu of actions on one chat contact. The factory stores the user, a
 * management flag and an optional friend relation in the arguments, and onCreate reads them back.
 * onViewCreated passes the user and relation to the view model, which either publishes the given
 * relation or fetches it. When the relation arrives through the observer, the favorite and
 * online-reminder switches are shown. Delete, block and report each act through the view model or
 * another dialog, then dismiss the menu; when the flag is set, they also send an analytics event.
 */
package com.renvoria.live.module.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.response.FriendRelationResponse;
import com.renvoria.live.databinding.DialogProfileMenuBinding;
import com.renvoria.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.renvoria.live.module.report.UserReportDialog;

import org.json.JSONObject;

import unnamed.AnalyticsTracker2;
import unnamed.GenderGuideConfig;
import unnamed.LogUtils;

public class ProfileMenuDialog extends CommonMvvmBottomDialogFragment<DialogProfileMenuBinding, ProfileMenuViewModel> {

    /**
     * Read from the arguments in onCreate; each click handler uses it for the uid, so the dialog
     * must be built through create with a non-null user.
     */
    public IMUser imUser;
    /**
     * Shows the delete, block and auto-translate rows, and gates the delete, block and report
     * analytics events.
     */
    public boolean canManage;
    /**
     * Starts as whatever create received and is replaced by each non-null relation the view model
     * publishes; the switch listeners compare against this object.
     */
    public FriendRelationResponse friendRelation;

    public ProfileMenuDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Passing no relation makes setImUser in the view model request it from the server instead.
     */
    public static ProfileMenuDialog create(IMUser imUser, boolean canDelete, String pageNode) {
        return create(imUser, canDelete, null, pageNode);
    }

    public static ProfileMenuDialog create(IMUser imUser, boolean canDelete, FriendRelationResponse friendRelation, String pageNode) {
        ProfileMenuDialog dialog = new ProfileMenuDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", imUser);
        bundle.putBoolean("data", canDelete);
        // Left out when null, so getSerializable in onCreate returns null and the relation is
        // fetched.
        if (friendRelation != null) {
            bundle.putSerializable("key_friend", friendRelation);
        }
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_profile_menu;
    }


    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ProfileMenuViewModel> onBindViewModel() {
        return ProfileMenuViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields keep their defaults, so the management rows stay
        // hidden.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.imUser = (IMUser) arguments.getSerializable("bundle_data");
            this.canManage = arguments.getBoolean("data");
            this.friendRelation = (FriendRelationResponse) arguments.getSerializable("key_friend");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Either publishes the passed relation at once or starts a request whose result reaches
        // the observer in initViewObservable.
        mViewModel.setImUser(imUser, friendRelation);

        if (canManage) {
            updateAutoTranslate();
        }
    }

    @Override
    public void bindData() {
        // Both this handler and the action handlers use dismissAllowingStateLoss, so dismissing
        // does not fail after the host's state has been saved.
        mBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());

        mBinding.tvDelete.setOnClickListener(v -> {
            delete();
        });

        mBinding.rlReport.setOnClickListener(v -> {
            // The report dialog is shown through this dialog's fragment manager before this menu
            // dismisses itself.
            UserReportDialog.create(imUser, 5, pageNode).show(getFragmentManager());
            dismissAllowingStateLoss();
            if (canManage) {
                // A failure while building or sending the event is only logged, so the report flow
                // is never interrupted.
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("to_uid", imUser.getUid());
                    AnalyticsTracker2.getInstance().sendEvent("im_more_report_click", obj);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });

        mBinding.tvBlock.setOnClickListener(v -> {
            sendBlockUser();
        });

        if (canManage) {
            mBinding.tvDelete.setVisibility(View.VISIBLE);
            mBinding.tvBlock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Null values are ignored, so a failed fetch leaves the friend rows hidden.
        mViewModel.friendRelationLiveData.observe(this, friendRelationResponse -> {
            if (friendRelationResponse != null) {
                this.friendRelation = friendRelationResponse;
                setInFriendMode();
            }
        });
    }

    /**
     * The delete request goes out before dismissal; the event is sent only when management is
     * allowed.
     */
    private void delete() {
        mViewModel.deleteFriend(imUser.getUid());
        dismissAllowingStateLoss();
        if (canManage) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("to_uid", imUser.getUid());
                AnalyticsTracker2.getInstance().sendEvent("im_more_delete", obj);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    private void sendBlockUser() {
        mViewModel.blockUser(imUser);
        dismissAllowingStateLoss();
        if (canManage) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("to_uid", imUser.getUid());
                AnalyticsTracker2.getInstance().sendEvent("im_more_blocker", obj);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    private void setInFriendMode() {
        // A negative relation type keeps the favorite and reminder rows hidden.
        if (friendRelation == null || friendRelation.getType() < 0) {
            return;
        }
        mBinding.rlMyFavorite.setVisibility(View.VISIBLE);
        // Listeners are attached before the setChecked calls below, so the initial state can
        // trigger them. Comparing with the stored value stops that initial state from sending a
        // request. The view model's event handlers update this same object in place, so the
        // comparison tracks later changes.
        mBinding.swMyFavorite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if ((isChecked ? 1 : 0) != friendRelation.getCollect()) {
                mViewModel.collectFriend(imUser.getUid(), isChecked ? 1 : 0);
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("to_uid", imUser.getUid());
                    obj.put("action", isChecked ? "1" : "0");
                    AnalyticsTracker2.getInstance().sendEvent("im_more_favorites_switch", obj);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            }
        });
        mBinding.rlOnlineNotification.setVisibility(View.VISIBLE);
        mBinding.swOnlineNotification.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if ((isChecked ? 1 : 0) != friendRelation.getOnlineNotification()) {
                mViewModel.reminderFriend(imUser.getUid(), isChecked ? 1 : 0);
            }
            // Unlike the favorite switch, this event is sent on every checked change, whether or
            // not a request was made.
            try {
                JSONObject obj = new JSONObject();
                obj.put("to_uid", imUser.getUid());
                obj.put("action", isChecked ? "1" : "0");
                AnalyticsTracker2.getInstance().sendEvent("im_more_online_reminder_switch", obj);
            } catch (Exception e) {
                LogUtils.e(AnalyticsTracker2.TAG, e);
            }
        });
        // Setting the switch from the relation fires the listeners only if the state actually
        // changes; for example, getCollect() of 1 turns the favorite switch on.
        mBinding.swMyFavorite.setChecked(friendRelation.getCollect() == 1);
        mBinding.swOnlineNotification.setChecked(friendRelation.getOnlineNotification() == 1);
    }

    private void updateAutoTranslate() {
        mBinding.rlAutoTranslation.setVisibility(View.VISIBLE);
        // The stored setting is set here, before the listener exists, so no event fires for the
        // initial state.
        mBinding.swAutoTranslation.setChecked(mViewModel.isAutoTranslate());
        // Tapping anywhere on the row flips the switch, which then runs the listener below.
        mBinding.rlAutoTranslation.setOnClickListener(v -> mBinding.swAutoTranslation.setChecked(!mBinding.swAutoTranslation.isChecked()));
        mBinding.swAutoTranslation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel.isAutoTranslate() != isChecked) {
                mViewModel.setAutoTranslate(isChecked);
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("to_uid", imUser.getUid());
                    obj.put("action", isChecked ? "1" : "0");
                    AnalyticsTracker2.getInstance().sendEvent("im_more_auto_translation_switch", obj);
                } catch (Exception e) {
                    LogUtils.e(AnalyticsTracker2.TAG, e);
                }
            }
        });
        // if vip user
        if (mViewModel.isVipUser()) {
            mBinding.tvAutoTranslationDes.setText(getString(R.string.chat_translation_vip_des));
        } else {
            // The remaining free translations are the maximum minus the count used; for example, a
            // maximum of 10 and 3 used shows 7.
            int translationCount = mViewModel.getTranslateMaxCount() - GenderGuideConfig.get().getTranslateCount();
            mBinding.tvAutoTranslationDes.setText(getString(R.string.chat_translation_des, translationCount));
        }
    }

}
