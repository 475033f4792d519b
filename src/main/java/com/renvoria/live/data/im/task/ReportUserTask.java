/*
 * Reports a user in the background, sending the report as a JSON part and attaching a picture when
 * one is given. The response is only logged; nothing reaches the caller or the UI.
 */
package com.renvoria.live.data.im.task;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.DataRepository;
import com.renvoria.live.data.source.http.request.ReportRequest;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.JsonConverter;
import unnamed.Logger2;

public class ReportUserTask extends AsyncTask<DataRepository, Void, Void> {

    public static final String TAG = ReportUserTask.class.getSimpleName();

    public ReportRequest reportRequest;
    public File picture;

    public ReportUserTask(@NonNull ReportRequest reportRequest, File picture) {
        this.reportRequest = reportRequest;
        this.picture = picture;
    }

    @Override
    public Void doInBackground(DataRepository... dataRepositories) {
        DataRepository repository = dataRepositories[0];
        try {
            // The report is serialized to JSON and sent as a part whose media type is
            // multipart/form-data.
            RequestBody jsonRequestBody = RequestBody.create(new JsonConverter().toJson(reportRequest),
                    MediaType.parse("multipart/form-data"));
            BaseResponse headResponse = null;
            // A null picture selects the reportUser overload that has no file part.
            if (picture != null) {
                RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/png"), picture);
                // The file goes in a form part named image, with the file's own name and an
                // image/png type.
                MultipartBody.Part fileMultipart = MultipartBody.Part.createFormData("image", picture.getName(), fileRequestBody);
                headResponse = (BaseResponse) repository.reportUser("V1", jsonRequestBody, fileMultipart).execute();
            } else {
                headResponse = (BaseResponse) repository.reportUser("V1", jsonRequestBody).execute();
            }
            // The response is only logged, even when it carries an error code.
            Logger2.i(TAG, "reportUser,onSuccess:" + headResponse);
        } catch (Throwable error) {
            Logger2.w(TAG, "reportUser error:" + error);
        }
        return null;
    }
}
