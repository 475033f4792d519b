// Stand-in for the ExoPlayer 2 media source type (com.google.android.exoplayer2.source), which no
// registry serves at this version. The app only names the type; it holds no player.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
