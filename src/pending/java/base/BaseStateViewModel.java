package base;

import androidx.lifecycle.ViewModel;

import marker.ViewStateMarker;

import viewmodel.BaseViewModel;

/**
 * Generic base that ties a view state type to a second parameter type.
 */
public abstract class BaseStateViewModel<VS extends ViewStateMarker, RP extends ViewModel> extends BaseViewModel {
}
