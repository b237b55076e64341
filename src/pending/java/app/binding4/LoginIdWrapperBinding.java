package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.auth.ui.views.component.CountryLoginIdFieldWrapper;

/**
 * Keeps only the root; the wrapper argument is accepted but not stored.
 */
public final class LoginIdWrapperBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LoginIdWrapperBinding(@NonNull View rootView,
      @NonNull CountryLoginIdFieldWrapper rootView0) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
