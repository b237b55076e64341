/*
 * Immutable ViewState that pairs an ExoPlayer with a VideoItem; both references are final and set
 * once by the constructor, with no null checks.
 */
package app.bootstrap;

import viewstate.ViewState;

import com.google.android.exoplayer2.ExoPlayer;

public final class SessionHolder implements ViewState {
    public final ExoPlayer config;
    public final VideoItem provider;

    public SessionHolder(ExoPlayer config, VideoItem provider) {
        this.config = config;
        this.provider = provider;
    }
}
