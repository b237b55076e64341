package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/registry_configuration.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class RegistryConfigurationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightActionButton;

  @NonNull
  public final View divider;

  public RegistryConfigurationBinding(@NonNull View rootView, @NonNull Button leftButton, @NonNull Button rightActionButton, @NonNull View divider) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightActionButton = rightActionButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistryConfigurationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.registry_configuration, parent);
    return bind(parent);
  }

  @NonNull
  public static RegistryConfigurationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_action_button;
      Button rightActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rightActionButton == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RegistryConfigurationBinding(rootView, leftButton, rightActionButton, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
