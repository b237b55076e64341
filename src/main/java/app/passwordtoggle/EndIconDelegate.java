package app.passwordtoggle;

import android.content.Context;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

import living.design.widget.textfield.TextInputLayout;

/**
 * Base class for the end icon behaviour of a design-system text input layout (material keeps its
 * own delegate base package-private): the layout, its context and its end icon view, captured once
 * at construction. A delegate either supplies the icon's click listener ({@link #createClickListener}
 * or {@link #getIconClickListener}) or sets the icon up itself.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    /** The listener of taps on the icon; a delegate without one returns null. */
    public View.OnClickListener createClickListener() {
        return null;
    }

    public View.OnClickListener getIconClickListener() {
        return createClickListener();
    }

    /** Puts the delegate's click listener on the icon. */
    public void setUp() {
        textInputLayout.setEndIconOnClickListener(getIconClickListener());
    }

    /** Takes the delegate's click listener off the icon again. */
    public void resetEndIcon() {
        textInputLayout.setEndIconOnClickListener(null);
    }
}
