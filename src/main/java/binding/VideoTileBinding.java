/*
 * Wraps a video tile layout and keeps only its root view.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.miroro.glass.video.ui.view.VideoView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

public final class VideoTileBinding implements ViewBinding {
    public final View rootView;

    /**
     * The button, card, three text views and VideoView are accepted but not stored.
     */
    public VideoTileBinding(View view, Button button, Card card, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, VideoView videoView) {
        this.rootView = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
