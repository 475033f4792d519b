/*
 * Contract for building a MediaSource from a URL, its origin flags and a cache directory, and an
 * HTTP data source factory from a user agent, transfer listener, timeouts and redirect policy.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;

public interface MediaSourceFactory {

    MediaSource getMediaSource(String url, boolean isFromSdcard, boolean isLive, boolean isFromAssets, final File cacheDir) ;

    HttpDataSource.BaseFactory getHttpDataSourceFactory(String userAgent, @Nullable TransferListener listener, int connectTimeoutMillis, int readTimeoutMillis, boolean allowCrossProtocolRedirects);
}
