package app.scanner.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.view.MenuCallbacks;

public final class EmptyMenuProvider implements MenuCallbacks {
	@Override
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		return true;
	}

	@Override
	public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		menu.clear();
	}
}
