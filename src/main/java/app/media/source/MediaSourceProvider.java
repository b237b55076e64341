/*
 * Interface that supplies a VideoItem source and an ExoPlayer.
 */
package app.media.source;

import app.bootstrap.VideoItem;

import com.google.android.exoplayer2.ExoPlayer;

public interface MediaSourceProvider {

    public VideoItem getSource();

    public ExoPlayer getFormat();
}
