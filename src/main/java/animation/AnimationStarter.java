/*
 * Base for objects notified through onFinished, which does nothing by default.
 */
package animation;

public abstract class AnimationStarter {
    public AnimationCallbackAdapter callback;


    public void onFinished() { }
}
