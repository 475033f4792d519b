/*
 * Uploads one media item off the main thread in two steps. It first asks the HTTP data source for
 * an upload URL, then PUTs the bytes to that URL with its own OkHttp client. On a 200 reply it
 * hands the URL, without its query, to the subclass, which reports the address to the server.
 * Subclasses supply the body, the type code and the follow-up call: Image sends a half-size PNG of
 * a Bitmap, and Video streams a file.
 */
package com.renvoria.live.data.source.http;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import com.common.architecture.http.base.BaseResponse;
import com.renvoria.live.data.source.http.request.LiveImageRequest;
import com.renvoria.live.data.source.http.request.LiveRecordRequest;
import com.renvoria.live.data.source.http.response.MediaUploadResponse;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LogUtils;

public abstract class UploadLiveMediaTask extends AsyncTask<Void,Void,Void>{
    public static final String TAG = UploadLiveMediaTask.class.getSimpleName();
    public static final MediaType VIDEO = MediaType.parse("");
    @Override
    public Void doInBackground(Void... voids) {
        HttpDataSourceImpl remote = HttpDataSourceImpl.getInstance();
        try {
            // Synchronous execute() is used because doInBackground already runs on a worker
            // thread; a null data or result surfaces as an exception that the catch below logs.
            MediaUploadResponse response = remote.getMediaUploadUrl("V1",getType()).execute().getData();
            String url = response.getResult();
            Uri uri = Uri.parse(url);
            // A separate client per upload: redirects are not followed, failed connections are not
            // retried and nothing is cached.
            OkHttpClient client = new OkHttpClient.Builder()
                    .followRedirects(false)
                    .retryOnConnectionFailure(false)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                    .cache(null)
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .put(createRequestBody())
                    .build();

            Response response1 = client.newCall(request).execute();
            response1.close();
            // Only exactly 200 continues. For "host/a.png?x=1&y=2", the query is removed and then
            // the "?", leaving "host/a.png"; a URL with no query makes getEncodedQuery return
            // null, so replace throws and the catch below ends the task.
            if(response1.code() == 200){
                // the uploaded file's address is the upload url without its query
                processResult(remote,url.replace(uri.getEncodedQuery(),"").replace("?",""));
            }
        }catch (Throwable e){
            e.printStackTrace();
            LogUtils.e(TAG,"error:"+e);
        }
        return null;
    }

    public abstract RequestBody createRequestBody() throws IOException;
    /**
     * Receives the query-less address on the worker thread; anything it throws is caught and
     * logged by doInBackground.
     */
    public abstract void processResult(HttpDataSourceImpl remote,String url) throws Throwable;
    /**
     * Type code passed with the upload URL request: Image uses 0, and Video uses
     * MEDIA_CALL_NORMAL's source, which is 1.
     */
    public abstract int getType();

    public static class Image extends UploadLiveMediaTask{
        public Bitmap mBitmap;
        public LiveImageRequest request;
        public Image(Bitmap bitmap, LiveImageRequest request) {
            mBitmap = bitmap;
            this.request = request;
        }

        @Override
        public RequestBody createRequestBody() {
            return new BitmapRequestBody(mBitmap);
        }

        @Override
        public void processResult(HttpDataSourceImpl remote, String url) throws Throwable{
            request.setImageUrl(url);
            BaseResponse baseResponse = remote.sendLiveImage("V1",request).execute();
            LogUtils.i(TAG,"Image,processResult:"+baseResponse);
        }

        @Override
        public int getType() {
            return 0;
        }
    }

    /**
     * Scaling happens inside writeTo, so the bitmap held here is left unchanged and a new
     * half-size copy is made each time the body is written.
     */
    public static class BitmapRequestBody extends RequestBody {

        public Bitmap mBitmap;

        public BitmapRequestBody(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        private Bitmap scaleBitmap(Bitmap bitmap){
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The cast applies to 1 before the division, giving 0.5f; without it, 1/2 is integer
            // 0. A 1080x1920 bitmap becomes 540x960.
            matrix.postScale((float) 1/2, (float) 1/2);
            return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        }

        @Nullable
        @Override
        public MediaType contentType() {
            return null;
        }

        @Override
        public void writeTo(@NotNull BufferedSink bufferedSink) {
            // PNG is lossless, so the quality value 75 has no effect on the output.
            scaleBitmap(mBitmap).compress(Bitmap.CompressFormat.PNG, 75, bufferedSink.outputStream());
        }
    }

    public static class Video extends UploadLiveMediaTask{
        public String filePath;
        public LiveRecordRequest request;
        public Video(String filePath,LiveRecordRequest request) {
            this.filePath = filePath;
            this.request = request;
        }

        @Override
        public RequestBody createRequestBody() {
            // The file is read only when the body is written; a missing file then throws during
            // the upload call and is caught in doInBackground.
            return RequestBody.create(null,new File(filePath));
        }

        @Override
        public void processResult(HttpDataSourceImpl remote, String url) throws Throwable{
            request.setVideoUrl(url);
            BaseResponse baseResponse = remote.sendLiveVideo("V1",request).execute();
            LogUtils.i(TAG,"Video,processResult:"+baseResponse);
        }

        @Override
        public int getType() {
            return  ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL.source;
        }
    }
}
