package base;

import androidx.lifecycle.g0_2;

import marker.ViewStateMarker;

import viewmodel.BaseViewModel;

/**
 * Generic base that ties a view state type to a second parameter type.
 */
public abstract class BaseStateViewModel<VS extends ViewStateMarker, RP extends g0_2> extends BaseViewModel {
}
