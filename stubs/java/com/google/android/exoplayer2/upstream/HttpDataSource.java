// Stand-in for the ExoPlayer 2 HTTP data source types (com.google.android.exoplayer2.upstream),
// which no registry serves at this version. The app only names the types.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource {

    abstract class BaseFactory {
    }
}
