package base;

import androidx.lifecycle.ViewModel;

import marker.ViewStateMarker;

import delegate.DelegateProvider;

/**
 * Generic base that ties a view state type to a second parameter type: the resource-aware delegate
 * providers, whose view model of class RP the fragment supplies.
 */
public abstract class BaseStateViewModel<VS extends ViewStateMarker, RP extends ViewModel> extends DelegateProvider {
    /** The class of the view model that the fragment gets for this provider. */
    public abstract Class<? extends RP> getProviderClazz();
}
