/*
 * One click listener class serving two uses, chosen by kind, with target and payload cast to
 * match. Kind 0 clears a search bar by passing its current query text to the bar's clear callback.
 * Any other kind passes payload as an ItemModel to target as a Function1. A mismatched target or
 * payload throws ClassCastException on click.
 */
package app.listeners;

import android.view.View;

import databinding.SearchBarBinding;
import app.fulfillment.badge.ItemModel;

import com.miroro.glass.ui.shared.SearchBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchBarClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public SearchBarClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        // Kind 0 needs a SearchBar target and a SearchBarBinding payload. Its text is read at
        // click time, so a null Editable becomes "null".
        switch (kind) {
            case 0:
                ((SearchBar) target).onClearTextClickListener.invoke(String.valueOf(((SearchBarBinding) payload).queryEditText.getText()));
                break;
            // Every kind other than 0 lands here, including negative ones.
            default:
                Function1<ItemModel, Unit> onClick = (Function1<ItemModel, Unit>) this.target;
                onClick.invoke((ItemModel) payload);
                break;
        }
    }
}
