/*
 * Action mode whose title, subtitle, custom view and title-optional flag are passed through to an
 * ActionBarContextView. Menu events and lifecycle steps go to an ActionModeCallback. Its fields
 * are public and have no constructor, so callback, contextView, context and menu must be assigned
 * before the matching methods are called.
 */
package appcompat.actionmode;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.view.SupportMenuInflater;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    public ActionModeCallback callback;
    public ActionBarContextView contextView;
    public Context context;
    /**
     * Held weakly, so getCustomView can return null once the view has been collected.
     */
    public WeakReference<View> customView;
    /**
     * Set only by finish, so onDestroy is delivered at most once.
     */
    public boolean finished;
    public MenuBuilder menu;

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The callback's result becomes the menu's handled/not-handled answer.
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder.Callback
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
        // Re-prepares the menu first, then asks the context view to show its overflow, so the
        // overflow reflects the prepared items.
        invalidate();
        ActionBarContextView actionMenuPresenter = this.contextView;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.showOverflowMenu();
        }
    }

    @Override // appcompat.actionmode.ActionMode
    public final void finish() {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroy(this);
    }

    @Override // appcompat.actionmode.ActionMode
    public final View getCustomView() {
        WeakReference<View> weakReference = this.customView;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override // appcompat.actionmode.ActionMode
    public final MenuBuilder getMenu() {
        return this.menu;
    }

    @Override // appcompat.actionmode.ActionMode
    public final MenuInflater getMenuInflater() {
        // Creates a new inflater on each call, using the context view's context rather than the
        // context field.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override // appcompat.actionmode.ActionMode
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override // appcompat.actionmode.ActionMode
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override // appcompat.actionmode.ActionMode
    public final void invalidate() {
        // This re-runs onPrepare with the same menu and ignores its result.
        this.callback.onPrepare(this, this.menu);
    }

    @Override // appcompat.actionmode.ActionMode
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override // appcompat.actionmode.ActionMode
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference, so getCustomView then returns null.
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override // appcompat.actionmode.ActionMode
    public final void setSubtitle(int i) {
        // Resolves the resource id with the context field, then uses the CharSequence overload.
        setSubtitle(this.context.getString(i));
    }

    @Override // appcompat.actionmode.ActionMode
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override // appcompat.actionmode.ActionMode
    public final void setTitleOptional(boolean titleOptional) {
        // The flag is stored locally and forwarded, but isTitleOptional reads the context view's
        // value, not this field.
        this.titleOptional = titleOptional;
        this.contextView.setTitleOptional(titleOptional);
    }

    @Override // appcompat.actionmode.ActionMode
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override // appcompat.actionmode.ActionMode
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
}
