package app.scanner.ui;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

public final class EmptyMenuProvider implements MenuProvider {
	@Override
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		return true;
	}

	@Override
	public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		menu.clear();
	}
}
