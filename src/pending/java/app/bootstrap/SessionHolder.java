package app.bootstrap;

import app.viewstate.ViewState;

import com.google.android.exoplayer2.j_2;

/**
 * View state pairing a player configuration with the host that provides it.
 */
public final class SessionHolder implements ViewState {
    public final j_2 config;
    public final PlayerHost provider;

    public SessionHolder(j_2 config, PlayerHost provider) {
        this.config = config;
        this.provider = provider;
    }
}
