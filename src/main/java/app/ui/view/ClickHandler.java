/*
 * Holds one view callback, which the constructor sets to the shared NoOpViewCallback instance.
 */
package app.ui.view;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickHandler {
    public final Function1<View, Unit> listener;

    public ClickHandler() {
        this.listener = NoOpViewCallback.INSTANCE;
        new CopyOnWriteArrayList();
    }
}
