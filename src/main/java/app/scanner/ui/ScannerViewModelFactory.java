/*
 * Builds the scanner's ElriTiaViewModel from the config, source string, store-mode flag, handler
 * and bundle captured at construction. create ignores the requested class and always returns that
 * view model cast to T, so the factory is usable only when ElriTiaViewModel is the class asked
 * for.
 */
package app.scanner.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.miroro.glass.elritia.ElriTiaConfig;
import com.miroro.glass.elritia.handlers.ElriTiaHandler;
import com.miroro.glass.elritia.views.ElriTiaViewModel;

public final class ScannerViewModelFactory implements ViewModelProvider.Factory {
	public final Bundle bundle;
	public final ElriTiaConfig config;
	public final ElriTiaHandler handler;
	public final String source;
	public final boolean storeMode;

	public ScannerViewModelFactory(ElriTiaConfig elriTiaConfig, String str, boolean z, ElriTiaHandler elriTiaHandler, Bundle bundle) {
		this.config = elriTiaConfig;
		this.source = str;
		this.storeMode = z;
		this.handler = elriTiaHandler;
		this.bundle = bundle;
	}

	@Override
	public final <T extends ViewModel> T create(Class<T> cls) {
		return (T) new ElriTiaViewModel(this.config, this.source, this.storeMode, this.handler, this.bundle);
	}
}
