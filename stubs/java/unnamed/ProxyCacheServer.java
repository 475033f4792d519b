// Stand-in for AndroidVideoCache's HttpProxyCacheServer (renamed here), which no registry serves.
// There is no local caching proxy: getProxyUrl hands back the address itself, so the player
// fetches the video directly.
package unnamed;

import android.content.Context;

import java.io.File;

public class ProxyCacheServer {
    public final File cacheRoot;

    private ProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public ProxyCacheServer build() {
            return new ProxyCacheServer(cacheRoot);
        }
    }
}
