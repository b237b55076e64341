/*
 * A concrete BaseViewModel that declares no members of its own.
 */
package base;

import viewmodel.BaseViewModel;

public final class DefaultViewModel extends BaseViewModel {
}
