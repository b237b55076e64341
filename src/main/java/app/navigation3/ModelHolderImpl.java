/*
 * Keeps one BottomNavigationManager in a public field that is null until setModel runs, and
 * getModel returns it unchanged.
 */
package app.navigation3;

import bottomnav.BottomNavigationManager;

public final class ModelHolderImpl implements ModelHolder {
    public BottomNavigationManager model;

    @Override
    public final BottomNavigationManager getModel() {
        return this.model;
    }

    @Override
    public final void setModel(BottomNavigationManager bottomNavigationManager) {
        this.model = bottomNavigationManager;
    }
}
