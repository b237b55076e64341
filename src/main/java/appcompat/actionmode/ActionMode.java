/*
 * Abstract action mode with a title, subtitle, custom view, menu and inflater. Its callback
 * interface lets the owner create, prepare, handle clicks for and destroy the mode.
 */
package appcompat.actionmode;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class ActionMode {
    /**
     * Free slot for the caller's own object; this class never reads it.
     */
    public Object tag;
    public boolean titleOptional;

    /**
     * Gets the mode and its menu at each lifecycle step. onCreate and onPrepare return a boolean
     * whose meaning is left to the implementation.
     */
    public interface ActionModeCallback {
        void onDestroy(ActionMode actionMode);

        boolean onActionItemClicked(ActionMode actionMode, MenuItem item);

        boolean onCreate(ActionMode actionMode, MenuBuilder menu);

        boolean onPrepare(ActionMode actionMode, MenuBuilder menu);
    }

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuBuilder getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    public abstract void setSubtitle(int i);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleOptional(boolean titleOptional);
}
