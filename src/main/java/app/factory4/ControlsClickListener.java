/*
 * Click listener that keeps an overlay image, a video item and a video view, each set once in the
 * constructor. Its click handler touches only the item.
 */
package app.factory4;

import android.view.View;
import android.widget.ImageView;

import app.bootstrap.VideoItem;

import com.miroro.glass.video.ui.view.VideoView;

public final class ControlsClickListener implements View.OnClickListener {
    public final ImageView overlay;
    public final VideoItem controls;
    public final VideoView videoView;

    public ControlsClickListener(ImageView imageView, VideoItem videoItem, VideoView videoView) {
        this.overlay = imageView;
        this.controls = videoItem;
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        this.controls.getClass();
        // Always ends in a NullPointerException
        throw null;
    }
}
