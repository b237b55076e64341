/*
 * Binds the login id wrapper layout, whose children are added to a parent supplied by the caller
 * instead of forming their own root. inflate adds the layout's views to parent and then calls bind
 * on that same parent. The binding's root is therefore the parent, and the only required child is
 * the country phone field wrapper.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.glass.auth.R;

import com.miroro.glass.auth.ui.views.component.CountryLoginIdFieldWrapper;

/**
 * The root and the country phone field wrapper of login_id_wrapper.
 */
public final class LoginIdWrapperBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CountryLoginIdFieldWrapper countryPhoneNumberFieldWrapper;

  public LoginIdWrapperBinding(@NonNull View rootView,
      @NonNull CountryLoginIdFieldWrapper rootView0) {
    // The wrapper argument arrives as rootView0 and is stored as the wrapper field, not as the
    // root.
    this.rootView = rootView;
    this.countryPhoneNumberFieldWrapper = rootView0;
  }

  /** Inflates the wrapper layout into parent (its children join parent) and binds it. */
  @NonNull
  public static LoginIdWrapperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming it, because the children
    // need a parent to join and bind then searches that parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.login_id_wrapper, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginIdWrapperBinding bind(@NonNull View rootView) {
    // Searches below rootView for the wrapper; when inflate is the caller, rootView is the parent
    // that has just received the layout.
    CountryLoginIdFieldWrapper wrapper = ViewBindings.findChildViewById(rootView, R.id.country_phone_number_field_wrapper);
    if (wrapper == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.country_phone_number_field_wrapper));
    }
    return new LoginIdWrapperBinding(rootView, wrapper);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
