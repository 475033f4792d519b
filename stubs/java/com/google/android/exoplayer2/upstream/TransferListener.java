// Stand-in for the ExoPlayer 2 transfer listener type (com.google.android.exoplayer2.upstream),
// which no registry serves at this version. The app only names the type.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
