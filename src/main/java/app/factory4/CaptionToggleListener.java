/*
 * Applies a captions toggle to a video view. The checked flag and the held item go to
 * updateCaptionsState first, and only then does the view's closed-captions callback receive the
 * same flag.
 */
package app.factory4;

import android.widget.CompoundButton;

import app.bootstrap.VideoItem;

import com.miroro.glass.video.ui.view.VideoView;

public final class CaptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoView videoView;
    public final VideoItem controls;

    public CaptionToggleListener(VideoView videoView, VideoItem videoItem) {
        this.videoView = videoView;
        this.controls = videoItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        VideoView videoView = this.videoView;
        videoView.updateCaptionsState(z, this.controls);
        videoView.getOnClosedCaptionsStateChange().invoke(Boolean.valueOf(z));
    }
}
