// Stand-in for the SVGAPlayer parser (com.opensource.svgaplayer), which no registry serves. It
// reads the .svga bytes from an asset or a stream and hands them back as an entity; an unreadable
// or empty source is an error.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        try {
            parse(context.getAssets().open(name), name, callback, true);
        } catch (IOException e) {
            callback.onError();
        }
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        byte[] data;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } catch (IOException e) {
            data = null;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Calls back at once on this thread and accepts any non-empty bytes; the real parser
        // decodes them on a background thread and fails on bad data.
        if (data == null || data.length == 0) {
            callback.onError();
        } else {
            callback.onComplete(new SVGAVideoEntity(data));
        }
    }
}
