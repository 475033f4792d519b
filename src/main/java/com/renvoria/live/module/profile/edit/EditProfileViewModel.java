/*
 * Backs a profile editing screen: it adds, replaces, deletes and reorders gallery photos, and it
 * updates the user's name, introduction and avatar through the repository's network calls. Each
 * operation enqueues an asynchronous call whose callback posts its outcome to one of the public
 * live-data fields the screen observes. Photo results go to uploadResult, keyed by the caller's
 * slot position, and text-edit completion goes to updateDoneEvent. After each successful change
 * the callback broadcasts "token_get_user_info" on the EventBus with no payload, so anything
 * registered for that key can react. makeAvatarList builds the slot list that updateImageOrder
 * later reads back, so the two share the rule that index 0 holds the avatar.
 */
package com.renvoria.live.module.profile.edit;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.renvoria.live.R;
import com.renvoria.live.app.VideoChatApp;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.ImageOrderRequest;
import com.renvoria.live.data.source.http.request.UpdateUserInfoRequest;
import com.renvoria.live.data.source.http.response.ImageOrderResponse;
import com.renvoria.live.data.source.http.response.UploadImageResponse;
import com.renvoria.live.data.source.http.response.UserInfoEntity;
import com.renvoria.live.module.common.mvvm.CommonViewModel;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import unnamed.Action;
import unnamed.AnalyticsEventReporter;
import unnamed.AnalyticsTracker2;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.ImageCompressor;
import unnamed.JsonConverter;
import unnamed.LogUtils;
import unnamed.NotificationHelper2;
import unnamed.UploadResult;

/**
 * View model with no UI references of its own; activities are passed into the upload methods only
 * so that notifications can be shown.
 */
public class EditProfileViewModel extends CommonViewModel<DataRepository> {

    /**
     * One-shot result per photo slot, shared by delete, upload, replace and avatar-with-profile
     * updates; observers tell them apart by the position and flags they carry.
     */
    public SingleLiveEvent<UploadResult> uploadResult = new SingleLiveEvent<>();
    /**
     * Taken from the repository in the constructor; getUserInfoEntity replaces it with an empty
     * holder if that returned null.
     */
    public LiveData<UserInfoEntity> userInfoLiveData;
    /**
     * Posted true when a profile update finishes, whether it succeeded or failed, so it signals
     * completion rather than success.
     */
    public SingleLiveEvent<Boolean> updateDoneEvent = new SingleLiveEvent<>();
    /**
     * True when the server accepted a new photo order, false on a network error.
     */
    public SingleLiveEvent<Boolean> imageOrderEvent = new SingleLiveEvent<>();

    public EditProfileViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userInfoLiveData = mModel.getLiveUserInfo();
        EventBus.getDefault().register(EditProfileViewModel.this, "token_adult_picture", new Action() {
            @Override
            public void call() {
            }
        });
    }

    /**
     * Deletes the image with the given server id; position is only echoed back in the result so
     * the screen can find the slot.
     */
    public void deletePhoto(int imageId, int position) {
        Call<BaseResponse<Void>> call = mModel.deleteImage("V1", imageId);
        call.enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(Call<BaseResponse<Void>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                EventBus.getDefault().sendNoMsg("token_get_user_info");
                // Deletion results pass true as the third UploadResult argument, while every
                // upload path in this class passes false there.
                uploadResult.setValue(new UploadResult(position, true, true));
            }

            @Override
            public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                uploadResult.setValue(new UploadResult(position, false, true));
            }
        });
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // Guarantees a non-null LiveData for observers; the fallback holder never receives a value
        // from this class.
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
        }
        return userInfoLiveData;
    }

    /**
     * Builds six entries: five photo slots with ids 0 to 4, then the avatar inserted at index 0.
     * For example, with three server images, slots 0 to 2 get their url and id, while slots 3 and
     * 4 keep the state the single-argument constructor gives them. getUserInfo must not return
     * null here.
     */
    public ArrayList<AvatarDataModel> makeAvatarList() {
        ArrayList<AvatarDataModel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            AvatarDataModel dataModel = new AvatarDataModel(i);
            list.add(dataModel);
        }
        ArrayList<UserInfoEntity.Image> images = getUserInfo().getImages();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                UserInfoEntity.Image image = images.get(i);
                // Images beyond the fifth are ignored because only five slots exist.
                if (i < 5) {
                    AvatarDataModel dataModel = list.get(i);
                    dataModel.setUrl(image.getImage());
                    dataModel.setId(image.getId());
                }
            }
        }
        // Sorting happens before the avatar is added, so the comparator orders only the five photo
        // slots and the avatar always stays first.
        Collections.sort(list,new AvatarDataModel.AvatarComparator());
        list.add(0, new AvatarDataModel(getUserInfo().getAvatar(), 0, true));
        return list;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Shows the avatar tip at most as many times as the repository's upload-avatar count allows.
     * With that count at 3 and the guide counter at 0, the first three calls return true and raise
     * the counter to 1, 2 and 3; later calls return false.
     */
    public boolean showAvatarTips() {
        int uploadAvatarCount = mModel.getUploadAvatarCount();
        int currentGuideAvatarCount = mModel.getCurrentGuideAvatarCount();
        if (currentGuideAvatarCount < uploadAvatarCount) {
            mModel.setCurrentGuideAvatarCount(++currentGuideAvatarCount);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects the layout produced by makeAvatarList, with the avatar at index 0, which is why the
     * loop starts at 1.
     */
    public void updateImageOrder(List<AvatarDataModel> list) {
        ImageOrderRequest imageorderRequest = new ImageOrderRequest();
        List<ImageOrderRequest.Images> images = new ArrayList<>();
        // Only slots with a url are sent, but each keeps its list position as its order. For
        // example, with [avatar, A, empty, C], A gets order 0 and C gets order 2, so gaps are
        // preserved.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i).getUrl() != null) {
                ImageOrderRequest.Images images1 = new ImageOrderRequest.Images();
                images1.setId(list.get(i).getId());
                images1.setImageOrder(i - 1);
                images.add(images1);
            }
        }
        imageorderRequest.setImages(images);

        // The request is serialized to JSON but sent with a text/plain media type.
        RequestBody requestBodyPost = RequestBody.create(
                (new JsonConverter()).toJson(imageorderRequest),
                MediaType.parse("text/plain"));
        Call<BaseResponse<ImageOrderResponse>> call = mModel.updateImageOrder("V1", requestBodyPost);
        call.enqueue(new HttpCallback<BaseResponse<ImageOrderResponse>>() {
            @Override
            public void onStart(Call<BaseResponse<ImageOrderResponse>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<ImageOrderResponse>> call, BaseResponse<ImageOrderResponse> response) {
                EventBus.getDefault().sendNoMsg("token_get_user_info");
                imageOrderEvent.setValue(true);
            }

            @Override
            public void onError(Call<BaseResponse<ImageOrderResponse>> call, HttpError error) {
                imageOrderEvent.setValue(false);
            }
        });
    }

    /**
     * Sends a new file for the existing server image imageId through updatePhotoImage; an empty or
     * null path does nothing and posts no result.
     */
    public void updatePhoto(Activity context, String path, int imageId, int position) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.length() < 1024 * 1024) {
                try {
                    file = new ImageCompressor(VideoChatApp.get())
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .compressToFile(file);
                } catch (IOException e) {
                    // A compression failure is reported for the slot and returns before any
                    // request is built.
                    uploadResult.setValue(new UploadResult(position, false, false));
                    return;
                }
            }
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            String encodedName = file.getName();
            try {
                // URL-encoding keeps non-ASCII file names valid in the multipart header; if the
                // charset is rejected, the raw name is used instead.
                encodedName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", encodedName, requestFile);
            Call<BaseResponse<UploadImageResponse>> call = mModel.updatePhotoImage("V1", body, imageId);
            call.enqueue(new HttpCallback<BaseResponse<UploadImageResponse>>() {
                @Override
                public void onStart(Call<BaseResponse<UploadImageResponse>> call) {

                }

                @Override
                public void onSuccess(Call<BaseResponse<UploadImageResponse>> call, BaseResponse<UploadImageResponse> response) {
                    // The slot result and success notification are posted only when the server
                    // reports success and returns data, because the new image order is read from
                    // that data.
                    if (response.isSuccess() && response.getData() != null) {
                        EventBus.getDefault().sendNoMsg("token_get_user_info");
                        uploadResult.setValue(new UploadResult(position, true, false, response.getData().getImageOrder()));
                        NotificationHelper2.showUploadAvatarNotification(context, R.string.title_upload_profile_photo_successful
                                , R.drawable.ic_notification_done, mModel.isVipUser(), path);
                    }
                }

                @Override
                public void onError(Call<BaseResponse<UploadImageResponse>> call, HttpError error) {
                    uploadResult.setValue(new UploadResult(position, false, false));
                    NotificationHelper2.showUploadAvatarNotification(context, R.string.title_upload_profile_photo_failed,
                            R.drawable.ic_notification_warn, mModel.isVipUser(), path);
                }
            });
        }
    }

    /**
     * Updates name and introduction, and optionally the avatar, in one multipart request. Empty
     * text fields are left out of both the request and the local entity, and position is -1 when
     * no photo slot is involved.
     */
    public void updateUserInfo(Activity activity, String name, String des, String avatarPath, int position) {
        UserInfoEntity userInfo = getUserInfo();
        UpdateUserInfoRequest.Builder builder = new UpdateUserInfoRequest.Builder();
        if (!TextUtils.isEmpty(name)) {
            userInfo.setName(name);
            builder.setName(name);
        }
        if (!TextUtils.isEmpty(des)) {
            userInfo.setIntroduce(des);
            builder.setIntroduce(des);
        }

        // The builder's toString output becomes the text part, so only the fields set above are
        // sent.
        RequestBody requestBodyPost = RequestBody.create(
                builder.build().toString(),
                MediaType.parse("text/plain"));
        MultipartBody.Part avatarBody = null;
        if (!TextUtils.isEmpty(avatarPath)) {
            File file = new File(avatarPath);
            try {
                // Avatars over 1 MB are recompressed to WEBP at quality 75 before the size check
                // below.
                if (file.length() > 1024 * 1024) {
                    file = new ImageCompressor(VideoChatApp.get())
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .compressToFile(file);
                }
                // If the file is still 1 MB or more after compression, avatarBody stays null and
                // the profile text is sent without an avatar.
                if (file.length() < 1024 * 1024) {
                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);
                    String encodedName = file.getName();
                    try {
                        encodedName = URLEncoder.encode(file.getName(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    avatarBody = MultipartBody.Part.createFormData(
                            "image", encodedName, requestFile);
                }
            } catch (IOException e) {
                // This path is reached only when compression throws; the text fields are then not
                // sent at all.
                uploadResult.setValue(new UploadResult(position, false, false));
                return;
            }
        }

        Call<BaseResponse<UserInfoEntity>> call = mModel.updateUserInfo("V1", requestBodyPost, avatarBody);
        call.enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onStart(Call<BaseResponse<UserInfoEntity>> call) {

            }

            @Override
            public void onSuccess(Call<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                // The edited entity is saved to the repository only after the server accepts it; a
                // failed response still falls through to the completion and notification steps
                // below.
                if (response.isSuccess()) {
                    mModel.saveUserInfo(userInfo);
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                    // Only one analytics label is sent, and name takes precedence: editing both
                    // name and introduction reports "username".
                    if (!TextUtils.isEmpty(name)) {
                        AnalyticsEventReporter.loginProfileEditSucc("username");
                    } else if (!TextUtils.isEmpty(des)) {
                        AnalyticsEventReporter.loginProfileEditSucc("bio");
                    }else {
                        AnalyticsEventReporter.loginProfileEditSucc("other");
                    }
                }
                updateDoneEvent.setValue(true);
                if (position != -1) {
                    // The slot result mirrors the response's success flag, so a rejected response
                    // clears the slot's pending state as a failure.
                    uploadResult.setValue(new UploadResult(position, response.isSuccess(), false));
                }
                // Without an avatar, a general request notification is shown; with one, the avatar
                // notification receives the local file path.
                if (TextUtils.isEmpty(avatarPath)) {
                    NotificationHelper2.showCommonRequestNotification(R.string.profile, R.drawable.ic_notification_done);
                } else {
                    NotificationHelper2.showUploadAvatarNotification(activity, R.string.profile, R.drawable.ic_notification_done, mModel.isVipUser(), avatarPath);
                }
            }

            @Override
            public void onError(Call<BaseResponse<UserInfoEntity>> call, HttpError error) {
                updateDoneEvent.setValue(true);
                if (position != -1) {
                    uploadResult.setValue(new UploadResult(position, false, false));
                }
                if (TextUtils.isEmpty(avatarPath)) {
                    NotificationHelper2.showCommonRequestNotification(R.string.profile, R.drawable.ic_notification_warn);
                } else {
                    NotificationHelper2.showUploadAvatarNotification(activity, R.string.profile, R.drawable.ic_notification_warn, mModel.isVipUser(), avatarPath);
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("type", "1");
                    AnalyticsTracker2.getInstance().sendEvent("upload_success", json);
                }catch (Exception e){
                    LogUtils.e(e);
                }
            }
        });

    }

    /**
     * Uploads a new photo through uploadImage without an image id; the server's reply supplies the
     * order the photo took. An empty or null path does nothing.
     */
    public void uploadPhoto(Activity activity, String path, int position) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.length() < 1024 * 1024) {
                try {
                    file = new ImageCompressor(VideoChatApp.get())
                            .setQuality(75)
                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                            .compressToFile(file);
                } catch (IOException e) {
                    uploadResult.setValue(new UploadResult(position, false, false));
                    return;
                }
            }
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            String encodedName = file.getName();
            try {
                encodedName = URLEncoder.encode(file.getName(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", encodedName, requestFile);
            // Unlike updatePhoto, this path also posts a failure result when the server answers
            // without success or without data.
            Call<BaseResponse<UploadImageResponse>> call = mModel.uploadImage("V1", body);
            call.enqueue(new HttpCallback<BaseResponse<UploadImageResponse>>() {
                @Override
                public void onStart(Call<BaseResponse<UploadImageResponse>> call) {

                }

                @Override
                public void onSuccess(Call<BaseResponse<UploadImageResponse>> call, BaseResponse<UploadImageResponse> response) {
                    // The image order is read from the response data only when the response is a
                    // success and carries data; otherwise the slot reports failure.
                    if (response.isSuccess() && response.getData() != null) {
                        EventBus.getDefault().sendNoMsg("token_get_user_info");
                        uploadResult.setValue(new UploadResult(position, true, false, response.getData().getImageOrder()));
                        NotificationHelper2.showUploadAvatarNotification(activity, R.string.title_upload_profile_photo_successful
                                , R.drawable.ic_notification_done, mModel.isVipUser(), path);
                    } else {
                        uploadResult.setValue(new UploadResult(position, false, false));
                    }
                }

                @Override
                public void onError(Call<BaseResponse<UploadImageResponse>> call, HttpError error) {
                    uploadResult.setValue(new UploadResult(position, false, false));
                    NotificationHelper2.showUploadAvatarNotification(activity, R.string.title_upload_profile_photo_failed,
                            R.drawable.ic_notification_warn, mModel.isVipUser(), path);
                }
            });
        }
    }

}
