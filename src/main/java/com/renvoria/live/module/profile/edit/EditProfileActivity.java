/*
 * Lets the user edit a profile: a grid of avatar and photo slots, name, bio, a constellation
 * derived from the birthday, and interest tags. A tap on a slot may show a tips dialog, then asks
 * for storage and camera permission, then opens a single-image picker with cropping. The picked
 * path returns in onActivityResult and goes to the view model's avatar, upload or update call,
 * chosen by the slot position and action type remembered before launch. The view model answers
 * through observed live data, which clears the slot's uploading flag, re-sorts the slots and
 * dismisses the shared progress dialog. Name and bio dialogs send their results to updateUserInfo,
 * and each user-info emission redraws the text fields and rebuilds the interest tags.
 */
package com.renvoria.live.module.profile.edit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.renvoria.live.R;
import com.renvoria.live.app.AppViewModelFactory;
import com.renvoria.live.data.source.http.ServerProtocol;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.databinding.ActivityEditProfileBinding;
import com.renvoria.live.module.common.dialog.AvatarTipsDialog;
import com.renvoria.live.module.common.dialog.EditBioDialog;
import com.renvoria.live.module.common.dialog.EditNameDialog;
import com.renvoria.live.module.common.dialog.ProgressDialog;
import com.renvoria.live.module.common.dialog.SelectDateDialog;
import com.renvoria.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.renvoria.live.module.profile.detail.ProfileFragment;
import com.renvoria.live.module.profile.edit.interest.InterestEditActivity;
import com.renvoria.live.module.profile.edit.interest.InterestWrapper;
import com.renvoria.live.ui.widget.flowlayout.FlowLayout;
import com.module.common.photocrop.filter.MimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CaptureStrategy;
import unnamed.ConstellationInfo;
import unnamed.ConstellationUtils;
import unnamed.ImageLoaderEngine;
import unnamed.InterestColorManager;
import unnamed.PermissionHelper;
import unnamed.PermissionCallback;
import unnamed.PhotoSelector;
import unnamed.StatusBarHelper;
import unnamed.DisplayUtils;
import unnamed.FileUtils;
import unnamed.LogUtils;
import unnamed.ScreenUtils;
import unnamed.TagAdapter;
import unnamed.ViewUtils;

public class EditProfileActivity extends CommonMvvmActivity<ActivityEditProfileBinding, EditProfileViewModel> implements
        EditNameDialog.NameListener, SelectDateDialog.OnDateSelectedListener, EditBioDialog.EditBioListener {

    /**
     * Links the picker launch to the result check in onActivityResult; both must use this same
     * value or the picked image is ignored.
     */
    public static final int REQUEST_CODE_CHOOSE = 24;

    public static final int maxCount = 30;

    /**
     * Set by requestAvatarPermission before the picker opens and read by uploadAvatar after the
     * result arrives, so it carries the pending slot across the activity round trip; -1 means no
     * slot has been chosen yet.
     */
    public int mAvatarPosition = -1;

    /**
     * Pending action for the remembered slot, set together with mAvatarPosition; uploadAvatar
     * dispatches only the three upload and update values.
     */
    public AvatarType mAvatarType;

    public String mIntroduce, mName, mBirthday;

    public AvatarAdapter mAvatarAdapter;

    public ProgressDialog mProgressDialog;

    public EditNameDialog mEditNameDialog;

    public EditBioDialog mEditBioDialog;

    public SelectDateDialog mSelectDateDialog;

    /**
     * Deleting does not go through the picker: the adapter's deletePhoto callback calls the view
     * model directly.
     */
    public enum AvatarType {
        UPLOAD_AVATAR, UPLOAD_PHOTO, UPDATE_PHOTO, DELETE_PHOTO
    }

    /**
     * Screen width minus 16dp and 8dp of margins, so the photo grid gets a square-ish area; on a
     * 1080px screen at 3x density this is 1080 - 48 - 24 = 1008px.
     */
    private int getLayoutHeight() {
        return ScreenUtils.getScreenWidth() - DisplayUtils.dp2px(16) - DisplayUtils.dp2px(8);
    }

    /**
     * Builds the tag list from the user's interests, shows a localized label where the interest id
     * is known, and ends the list with an entry tag that opens the interest editor.
     */
    private void initInterests(UserInfoEntity userInfoEntity) {
        List<UserInfoEntity.Interest> listInterest = userInfoEntity.getInterests();
        InterestColorManager.getInstance().initialize();
        InterestColorManager.getInstance().setSelectedColor(listInterest);

        List<InterestWrapper> wrapperList = new ArrayList<>();
        // The two resource arrays are read as parallel lists, id at index i paired with label at
        // index i, so they must stay the same length and order.
        int[] resId = getResources().getIntArray(R.array.interests_value);
        String[] value = getResources().getStringArray(R.array.interests);
        Map<Integer, String> map = new HashMap<>();
        for (int i = 0; i < resId.length; i++) {
            map.put(resId[i], value[i]);
        }
        for (int i = 0; i < listInterest.size(); i++) {
            InterestWrapper interestWrapper = new InterestWrapper();
            // Ids missing from the resource map fall back to the server-provided name, so
            // interests that are not in the resources still show text.
            boolean isExist = map.containsKey(listInterest.get(i).getId());
            if (isExist) {
                interestWrapper.setTag(map.get(listInterest.get(i).getId()));
            } else {
                interestWrapper.setTag(listInterest.get(i).getName());
            }
            interestWrapper.setIndex(listInterest.get(i).getId());
            interestWrapper.setColorRes(listInterest.get(i).getColor());
            wrapperList.add(interestWrapper);
        }
        // The trailing tag is the entry point to the interest editor
        if (wrapperList.size() < 5) {
            InterestWrapper interestWrapper = new InterestWrapper();
            interestWrapper.setTag(getResources().getString(R.string.text_interest_new));
            interestWrapper.setColorRes(InterestColorManager.addColor);
            interestWrapper.setBgRes(InterestColorManager.addBgColor);
            wrapperList.add(interestWrapper);
        } else {
            InterestWrapper interestWrapper = new InterestWrapper();
            interestWrapper.setTag(getResources().getString(R.string.text_add_more));
            interestWrapper.setColorRes(InterestColorManager.addColor);
            interestWrapper.setBgRes(InterestColorManager.addBgColor);
            wrapperList.add(interestWrapper);
        }
        // With only the entry tag present (no interests) it keeps the add colors; otherwise every
        // tag's background, the entry tag's included, is looked up from its text color through
        // InterestColorManager.
        for (int i = 0; i < wrapperList.size(); i++) {
            InterestWrapper interestWrapper = wrapperList.get(i);
            if (wrapperList.size() == 1) {
                interestWrapper.setColorRes(InterestColorManager.addColor);
                interestWrapper.setBgRes(InterestColorManager.addBgColor);
                interestWrapper.setLayoutRes(R.layout.item_interest_layout);
            } else {
                interestWrapper.setColorRes(interestWrapper.getColorRes());
                interestWrapper.setBgRes(InterestColorManager.getInstance().getBgColor(interestWrapper.getColorRes()));
                if (i == 0) {
                    interestWrapper.setLayoutRes(R.layout.item_interest_layout);
                } else if (i == wrapperList.size()) {
                    interestWrapper.setLayoutRes(R.layout.item_interest_last_layout);
                } else {
                    interestWrapper.setLayoutRes(R.layout.item_interest_layout);
                }
            }
        }

        mBinding.otherPartBinding.interestLayout.setAdapter(new TagAdapter<InterestWrapper>(wrapperList) {
            @Override
            public View getView(FlowLayout parent, int position, InterestWrapper interestWrapper) {
                TextView tv = (TextView) LayoutInflater.from(EditProfileActivity.this)
                        .inflate(interestWrapper.getLayoutRes(), mBinding.otherPartBinding.interestLayout, false);
                tv.setText(interestWrapper.getTag());
                // Only '#'-prefixed colors are parsed and applied; any other value leaves the text
                // color set by the inflated layout.
                if (interestWrapper.getColorRes().charAt(0) == '#') {
                    tv.setTextColor(Color.parseColor(interestWrapper.getColorRes()));
                }
                tv.setBackgroundResource(interestWrapper.getBgRes());
                return tv;
            }

            @Override
            public boolean setSelected(int position, InterestWrapper t) {
                return false;
            }
        });
        // Only the last tag, the entry tag, reacts: with 3 interests the list has 4 tags, tapping
        // position 3 opens the editor with the first 3 wrappers under "TagList".
        mBinding.otherPartBinding.interestLayout.setOnTagClickListener((view, position, parent) -> {
            if (position == wrapperList.size() - 1) {
                Bundle bundle = new Bundle();
                ArrayList<InterestWrapper> wrappers = new ArrayList<>();
                for (int i = 0; i < wrapperList.size() - 1; i++) {
                    wrappers.add(wrapperList.get(i));
                }
                bundle.putParcelableArrayList("TagList", wrappers);
                startActivity(InterestEditActivity.class, bundle);
            }
            return false;
        });
    }

    /**
     * Position and type are saved first because the permission callback and the picker result both
     * arrive later and asynchronously.
     */
    private void requestAvatarPermission(int position, AvatarType avatarType) {
        mAvatarPosition = position;
        mAvatarType = avatarType;
        PermissionHelper.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedList, boolean isAll) {
                        // One image at most, with camera capture and cropping enabled; the result
                        // returns through REQUEST_CODE_CHOOSE to onActivityResult.
                        PhotoSelector.from(EditProfileActivity.this)
                                .choose(MimeType.ofImage())
                                .maxSelectable(1)
                                .thumbnailScale(0.85f)
                                .capture(true)
                                .enableCrop(true)
                                .captureStrategy(
                                        new CaptureStrategy(true, "com.renvoria.live.fileprovider", "yumy"))
                                .imageEngine(new ImageLoaderEngine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }

                    @Override
                    public void onDenied(List<String> deniedList, boolean isAny) {

                    }
                });
    }

    /**
     * When the view model asks for tips, the permission request runs only after the tips dialog's
     * listener fires; otherwise it runs at once.
     */
    private void selectImg(int position, AvatarType avatarType) {
        if (mViewModel.showAvatarTips()) {
            AvatarTipsDialog avatarTipsDialog = new AvatarTipsDialog(pageNode);
            avatarTipsDialog.setAvatarTipsListener(() -> requestAvatarPermission(position, avatarType));
            avatarTipsDialog.show(getSupportFragmentManager());
        } else {
            requestAvatarPermission(position, avatarType);
        }
    }

    /**
     * One non-cancelable dialog is created lazily and reused by every save action; the isAdded
     * check keeps the same fragment from being shown twice.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(pageNode);
            mProgressDialog.setIsCancelable(false);
            mProgressDialog.setIsCanceledOnTouchOutside(false);
            mProgressDialog.setTransparent(true);
        }
        if (!mProgressDialog.isAdded()) {
            mProgressDialog.show(getSupportFragmentManager(), "ProgressDialog");
        }
    }

    /**
     * Marks the slot as uploading and shows the local path at once, before the server answers; the
     * matching uploadResult then clears the flag.
     */
    private void uploadAvatar(String path) {
        try {
            // Runs inside the try, so a bad mAvatarPosition such as -1 throws here, gets logged,
            // and nothing is uploaded.
            AvatarDataModel avatarDataModel = mAvatarAdapter.getListItem().get(mAvatarPosition);
            avatarDataModel.setUpload(true);
            avatarDataModel.setUrl(path);
            mAvatarAdapter.notifyDataSetChanged();
            if (mAvatarType == AvatarType.UPLOAD_AVATAR) {
                mViewModel.updateUserInfo(this, null, null, path, mAvatarPosition);
            } else if (mAvatarType == AvatarType.UPLOAD_PHOTO) {
                mViewModel.uploadPhoto(this, path, mAvatarPosition);
            } else if (mAvatarType == AvatarType.UPDATE_PHOTO) {
                // The slot's existing id is passed so the server replaces that photo rather than
                // adding a new one.
                mViewModel.updatePhoto(this, path, avatarDataModel.getId(), mAvatarPosition);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Saves the slot order after dragging; the button is hidden at once so it can't be tapped
        // again, and onDragSwipe shows it again after the next drag.
        mBinding.saveText.setOnClickListener(v -> {
            mBinding.saveText.setVisibility(View.GONE);
            showProgressDialog();
            mViewModel.updateImageOrder(mAvatarAdapter.getListItem());
        });
        mBinding.otherPartBinding.nameLayout.setOnClickListener(v -> {
            // The dialog is built once with the name current at first open as its "key" argument;
            // later taps reuse that instance.
            if (mEditNameDialog == null) {
                mEditNameDialog = new EditNameDialog(pageNode);
                Bundle bundle = new Bundle();
                bundle.putString("key", mViewModel.getUserInfo().getName());
                mEditNameDialog.setArguments(bundle);
                mEditNameDialog.setListener(this);
            }
            mEditNameDialog.show(getSupportFragmentManager());
        });
        mBinding.otherPartBinding.emptyClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBinding.otherPartBinding.bioLayout.setOnClickListener(v -> {
            if (mEditBioDialog == null) {
                mEditBioDialog = new EditBioDialog(pageNode);
                Bundle bundle = new Bundle();
                bundle.putString("key", mViewModel.getUserInfo().getIntroduce());
                mEditBioDialog.setArguments(bundle);
                mEditBioDialog.setEditBioListener(this);
            }
            mEditBioDialog.show(getSupportFragmentManager());
        });
        // Cancel opens the profile page in a container activity; this activity is not finished
        // here.
        mBinding.cancelText.setOnClickListener(v -> startContainerActivity(ProfileFragment.class.getCanonicalName(),
                ProfileFragment.createBundle(true, 12, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL)));
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar(mBinding.toolbar, getResources().getString(R.string.text_personality));
        StatusBarHelper.with(this).statusBarDarkFont(true).init();
        // The adapter holds the view model's list, and the observers below mutate and sort that
        // same list in place.
        mAvatarAdapter = new AvatarAdapter(this, mViewModel.makeAvatarList());
        mAvatarAdapter.setAvatarClickListener(new AvatarAdapter.AvatarClickListener() {
            @Override
            public void uploadAvatar(int position) {
                selectImg(position, AvatarType.UPLOAD_AVATAR);
            }

            @Override
            public void uploadPhoto(int position) {
                // Only an empty slot opens the picker; tapping a filled photo does nothing here.
                AvatarDataModel avatarDataModel = mAvatarAdapter.getListItem().get(position);
                if (TextUtils.isEmpty(avatarDataModel.getUrl())) {
                    selectImg(position, AvatarType.UPLOAD_PHOTO);
                }
            }

            @Override
            public void deletePhoto(int position) {
                // Shows the slot as busy, then asks the view model to delete by id; the
                // uploadResult observer later clears its url.
                AvatarDataModel avatarDataModel = mAvatarAdapter.getListItem().get(position);
                avatarDataModel.setUpload(true);
                mAvatarAdapter.notifyDataSetChanged();
                mViewModel.deletePhoto(avatarDataModel.getId(), position);
            }
        });
        mBinding.photoPartBinding.avatarRecycler.initRecyclerView(this, mAvatarAdapter);
        mAvatarAdapter.setFinishDrag(new AvatarAdapter.DragSwipeListener() {
            @Override
            public void onDragSwipe() {
                mBinding.saveText.setVisibility(View.VISIBLE);

            }

            @Override
            public void updateListData(ArrayList<AvatarDataModel> modelArrayList) {
            }
        });
        LinearLayout.LayoutParams photoParams = (LinearLayout.LayoutParams) mBinding.photoPartBinding.getRoot().getLayoutParams();
        photoParams.height = getLayoutHeight();
        mBinding.photoPartBinding.getRoot().setLayoutParams(photoParams);
        // Once laid out, pad the scroll content by the toolbar height
        Looper.myQueue().addIdleHandler(() -> {
            // Returning false removes the idle handler after one run, so the padding is set once.
            mBinding.otherPartBinding.scrollLayout.setPadding(0, 0, 0, mBinding.toolbar.getHeight());
            return false;
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each result finds its slot by position: a delete clears the url, otherwise the server's
        // order is applied, and then the whole list is re-sorted by AvatarComparator.
        mViewModel.uploadResult.observe(this, imageModel -> {
            AvatarDataModel avatarDataModel = mAvatarAdapter.getListItem().get(imageModel.getPosition());
            avatarDataModel.setUpload(false);
            if (imageModel.isDelete()) {
                avatarDataModel.setUrl(null);
            } else {
                avatarDataModel.setOrder(imageModel.getImageOrder());
            }
            Collections.sort(mAvatarAdapter.getListItem(), new AvatarDataModel.AvatarComparator());
            mAvatarAdapter.notifyDataSetChanged();
        });
        // Only a true event dismisses; dismissAllowingStateLoss lets this run even after the
        // activity state has been saved.
        mViewModel.updateDoneEvent.observe(this, update -> {
            if (update) {
                if (mProgressDialog != null && mProgressDialog.isVisible()) {
                    mProgressDialog.dismissAllowingStateLoss();
                }
            }
        });
        // A false result hides the save button; the progress dialog is dismissed whatever the
        // result.
        mViewModel.imageOrderEvent.observe(this, updateImageOrder -> {
            if (!updateImageOrder) {
                mBinding.saveText.setVisibility(View.GONE);
            }
            if (mProgressDialog != null && mProgressDialog.isVisible()) {
                mProgressDialog.dismissAllowingStateLoss();
            }
        });
        mViewModel.getUserInfoEntity().observe(this, userInfoEntity -> {
            mBinding.otherPartBinding.birthdayText.setText(userInfoEntity.getBirthday());
            mBinding.otherPartBinding.nameText.setText(userInfoEntity.getName());
            // An empty bio shows a placeholder in a lighter, normal-weight style; a filled bio is
            // shown bold in a darker color.
            if (TextUtils.isEmpty(userInfoEntity.getIntroduce())) {
                mBinding.otherPartBinding.bioText.setText(R.string.text_add_bio);
                mBinding.otherPartBinding.bioText.setTextColor(Color.parseColor("#9DABBB"));
                mBinding.otherPartBinding.bioText.setTypeface(
                        Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                mBinding.otherPartBinding.bioText.setText(userInfoEntity.getIntroduce());
                mBinding.otherPartBinding.bioText.setTextColor(Color.parseColor("#182639"));
                mBinding.otherPartBinding.bioText.setTypeface(
                        Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Pads lengths below 10 with a leading zero: "Alice" gives "05/30" and a 12-character
            // name gives "12/30".
            String countStr = userInfoEntity.getName().length() < 10 ?
                    "0" + userInfoEntity.getName().length() + "/30" :
                    userInfoEntity.getName().length() + "/30";
            mBinding.otherPartBinding.nameCountText.setText(countStr);
            // When no constellation is found for the birthday, the label and icon keep whatever
            // they showed before.
            ConstellationInfo selectedConstellation = ConstellationUtils.date2Constellation(EditProfileActivity.this, userInfoEntity.getBirthday(), null);
            if (selectedConstellation != null) {
                mBinding.otherPartBinding.constellationText.setText(selectedConstellation.getName());
                ViewUtils.setDrawableStart(mBinding.otherPartBinding.constellationText, selectedConstellation.getIcon());
            }

            // Interests are rebuilt on every user-info emission, so the tag adapter and click
            // listener are replaced each time.
            initInterests(userInfoEntity);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker launch is handled; cancelling changes nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> selectPath = PhotoSelector.obtainPathResult(data);
            List<Uri> uriList = PhotoSelector.obtainResult(data);
            // The file path list is tried first, then the path of the first Uri; if neither points
            // to an existing file, nothing is uploaded.
            if (selectPath != null && selectPath.size() > 0) {
                String path = selectPath.get(0);
                if (FileUtils.isFileExists(path)) {
                    uploadAvatar(path);
                    return;
                }
            }
            if (uriList != null && uriList.size() > 0) {
                String path = uriList.get(0).getPath();
                if (FileUtils.isFileExists(path)) {
                    uploadAvatar(path);
                }
            }
        }
    }

    @Override
    public void getEditBio(String editResult) {
        mIntroduce = editResult;
        if (!TextUtils.isEmpty(mIntroduce)) {
            mBinding.otherPartBinding.bioText.setText(mIntroduce);
            mViewModel.updateUserInfo(this, null, mIntroduce, null, -1);
            showProgressDialog();
        }
    }

    @Override
    public void getSelectedDate(String selectedText, String date) {
        mBirthday = selectedText;
        if (!TextUtils.isEmpty(mBirthday)) {

        }
    }

    @Override
    public void getSelectedName(String selectedName) {
        mName = selectedName;
        if (!TextUtils.isEmpty(mName)) {
            mBinding.otherPartBinding.nameText.setText(mName);
            mViewModel.updateUserInfo(this, mName, null, null, -1);
            showProgressDialog();
        }
    }

    @Override
    public Class<EditProfileViewModel> onBindViewModel() {
        return EditProfileViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }
}
