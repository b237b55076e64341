/*
 * Holds a card list layout's root, the first Button argument and the RecyclerView. The card, text
 * views, other buttons, group and inner ConstraintLayout are taken by the constructor but not
 * stored.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    public final View root;
    public final Button button;
    public final RecyclerView recyclerView;

    public CardListBinding(View view, Card card, Button button, TextView textView, Button button2, Button button3, Group group, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, RecyclerView recyclerView) {
        this.root = view;
        // button is the second constructor argument, the first Button, not button2 or button3.
        this.button = button;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
