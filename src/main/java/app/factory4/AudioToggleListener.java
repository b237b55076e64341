/*
 * Forwards a switch's checked state to the video view's setVolumeAndNotify, so checking or
 * unchecking the switch changes the view's volume state.
 */
package app.factory4;

import android.widget.CompoundButton;

import com.miroro.glass.video.ui.view.VideoView;

public final class AudioToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoView videoView;

    public AudioToggleListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.videoView.setVolumeAndNotify(z);
    }
}
