/*
 * Declares a getter and setter for one BottomNavigationManager model.
 */
package app.navigation3;

import bottomnav.BottomNavigationManager;

public interface ModelHolder {
    BottomNavigationManager getModel();

    void setModel(BottomNavigationManager bottomNavigationManager);
}
