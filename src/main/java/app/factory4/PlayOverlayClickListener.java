/*
 * Starts playback when the play overlay is tapped. The overlay is hidden, the view's player, if
 * there is one, is set to play when ready, and the view's play/pause callback is told whether
 * playback is running.
 */
package app.factory4;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.miroro.glass.video.ui.view.VideoView;

import kotlin.jvm.functions.Function1;

public final class PlayOverlayClickListener implements View.OnClickListener {
    public final ImageView overlay;
    public final VideoView videoView;

    public PlayOverlayClickListener(ImageView imageView, VideoView videoView) {
        this.overlay = imageView;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        this.overlay.setVisibility(View.GONE);
        VideoView videoView = this.videoView;
        Player player = videoView.getPlayer();
        if (player != null) {
            player.setPlayWhenReady(true);
        }
        Function1 onPlayPauseStateChange = videoView.getOnPlayPauseStateChange();
        // The player is read again here, and with no player the callback gets false. ExoPlayer's
        // isPlaying can also still be false right after setPlayWhenReady(true) while the player is
        // buffering.
        Player currentPlayer = videoView.getPlayer();
        onPlayPauseStateChange.invoke(currentPlayer != null ? currentPlayer.isPlaying() : false);
    }
}
