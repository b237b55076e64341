package app.ui.click2;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextClickListener implements View.OnClickListener {
    public final HeadingItem item;
    public final TextView textView;

    public TextClickListener(HeadingItem headingItem, TextView textView) {
        this.item = headingItem;
        this.textView = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1<View, Unit> function1 = this.item.onTextClick;
        if (function1 != null) {
            function1.invoke(this.textView);
        }
    }
}
