/*
 * Pairs an ExoPlayer with a video item behind MediaSourceProvider. getFormat returns the player
 * and getSource returns the item, both exactly as they were passed to the constructor.
 */
package app.factory4;

import app.bootstrap.VideoItem;
import app.media.source.MediaSourceProvider;

import com.google.android.exoplayer2.ExoPlayer;

public final class VideoPlaybackModel implements MediaSourceProvider {
    public final ExoPlayer player;
    public final VideoItem controls;

    public VideoPlaybackModel(ExoPlayer player, VideoItem videoItem) {
        this.player = player;
        this.controls = videoItem;
    }

    @Override // app.media.source.MediaSourceProvider
    public final ExoPlayer getFormat() {
        return this.player;
    }

    @Override // app.media.source.MediaSourceProvider
    public final VideoItem getSource() {
        return this.controls;
    }
}
