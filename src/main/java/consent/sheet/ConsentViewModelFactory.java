/*
 * ViewModelProvider factory that builds a ConsentViewModel from the repository and action listener
 * captured in its constructor, whatever class is requested.
 */
package consent.sheet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filter2.ConsentRequest;

import glass.platform.consent.api.ConsentNeededBottomSheet2;

public final class ConsentViewModelFactory implements ViewModelProvider.Factory {

    public final ConsentRequest repository;

    public final ConsentNeededBottomSheet2.ConsentActionListener sheetConfig;

    public ConsentViewModelFactory(ConsentRequest consentRepository, ConsentNeededBottomSheet2.ConsentActionListener consentActionListener) {
        this.repository = consentRepository;
        this.sheetConfig = consentActionListener;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // The cast to T is unchecked, so a request for an unrelated class only fails where the
        // caller uses the result.
        return (T) new ConsentViewModel(this.repository, this.sheetConfig);
    }
}
