/*
 * Adapts platform drawable animation callbacks to an AnimationStarter: the end of an animation
 * calls the owner's onFinished, and start is ignored.
 */
package animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final AnimationStarter owner;


    public AnimationCallbackAdapter(AnimationStarter owner) {
        this.owner = owner;
    }


    @Override public void onAnimationStart(Drawable drawable) {
    }

    @Override public void onAnimationEnd(Drawable drawable) {
        owner.onFinished();
    }
}
