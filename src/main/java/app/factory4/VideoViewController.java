/*
 * Drives a VideoView from a MediaSourceProvider's player and item. onAttach gives the view the
 * player and a start time before calling render. render wraps the player and item in a
 * SessionHolder and sets it as the view state. onDetach pauses the player, clears it from the view
 * because ownsPlayer is true, and only then runs the base detach.
 */
package app.factory4;

import android.view.View;

import app.bootstrap.SessionHolder;
import app.bootstrap.VideoItem;
import app.media.source.MediaSourceProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.miroro.glass.video.ui.view.VideoView;

import logging.LogTagged;
import logging.Logger2;
import controller.BaseController;

import java.time.Instant;

/**
 * Binds a shared media state to a VideoView; with ownsPlayer set, the view lets go of the player
 * when the controller is detached.
 */
public class VideoViewController<M extends MediaSourceProvider> extends BaseController<VideoView, MediaSourceProvider> implements VideoViewBinder, LogTagged {
    public final boolean ownsPlayer;
    public final Logger2 logger;
    public final M state;

    public VideoViewController(ExoPlayer player, int i) {
        super("DefaultVideoViewController");
        this.ownsPlayer = true;
        this.logger = new Logger2("DefaultVideoViewController");
        // The state comes from ComponentFactory, called with the player and a null second
        // argument. These casts are unchecked, so the type of M is never verified at runtime.
        this.state = (M) new ComponentFactory((VideoViewController<MediaSourceProvider>) (VideoViewController) this).invoke(player, null);
    }

    @Override
    public final void onAttach(VideoView view) {
        M state = this.state;
        view.setPlayer(state.getFormat());
        // The start time is recorded in epoch milliseconds at the moment of attach.
        view.setViewAttachedStartTime(Instant.now().toEpochMilli());
        VideoItem model = state.getSource();
        if (model != null) {
            model.getClass();
        }
        render();
    }

    @Override
    public final void render() {
        // Rebuilds the view state from the current player and item on every render.
        SessionHolder state = new SessionHolder(this.state.getFormat(), this.state.getSource());
        // When no view is currently bound, the new holder is built and then dropped.
        VideoView view = viewRef.get();
        if (view != null) {
            view.setViewState(state);
        }
    }

    @Override
    public final String getTAG() {
        return logger.tag;
    }

    @Override
    public final void onDetach(VideoView view) {
        final Player player = view.getPlayer();
        if (player != null) {
            player.pause();
        }
        // The constructor always sets ownsPlayer to true, so this branch clears the view's player
        // on every detach.
        if (this.ownsPlayer) {
            view.setPlayer(null);
        }
        super.onDetach(view);
    }


}
