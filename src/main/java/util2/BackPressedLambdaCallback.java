package util2;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/**
 * Back-press callback that hands itself to the given function, as the dispatcher's addCallback
 * helper builds it.
 */
public final class BackPressedLambdaCallback extends OnBackPressedCallback {
    public final Function1 onBackPressed;

    public BackPressedLambdaCallback(boolean enabled, Function1 onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public final void handleOnBackPressed() {
        this.onBackPressed.invoke(this);
    }
}
