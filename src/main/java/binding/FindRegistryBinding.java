package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.textfield.Select;
import living.design.widget.textfield.TextField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/find_registry_card_view.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class FindRegistryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Select detailsGroup;

  @NonNull
  public final TextField eventDetailsField;

  @NonNull
  public final TextField registryIdField;

  @NonNull
  public final TextField detailsHint;

  @NonNull
  public final TextField teachersNameField;

  @NonNull
  public final TextView eventDateField;

  @NonNull
  public final Select stateDropDownMenu;

  @NonNull
  public final Select registryTypeDropDown;

  public FindRegistryBinding(@NonNull View rootView, @NonNull Select detailsGroup, @NonNull TextField eventDetailsField, @NonNull TextField registryIdField, @NonNull TextField detailsHint, @NonNull TextField teachersNameField, @NonNull TextView eventDateField, @NonNull Select stateDropDownMenu, @NonNull Select registryTypeDropDown) {
    this.rootView = rootView;
    this.detailsGroup = detailsGroup;
    this.eventDetailsField = eventDetailsField;
    this.registryIdField = registryIdField;
    this.detailsHint = detailsHint;
    this.teachersNameField = teachersNameField;
    this.eventDateField = eventDateField;
    this.stateDropDownMenu = stateDropDownMenu;
    this.registryTypeDropDown = registryTypeDropDown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindRegistryBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.find_registry_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FindRegistryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.details_group;
      Select detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.event_details_field;
      TextField eventDetailsField = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailsField == null) {
        break missingId;
      }

      id = R.id.registry_id_field;
      TextField registryIdField = ViewBindings.findChildViewById(rootView, id);
      if (registryIdField == null) {
        break missingId;
      }

      id = R.id.details_hint;
      TextField detailsHint = ViewBindings.findChildViewById(rootView, id);
      if (detailsHint == null) {
        break missingId;
      }

      id = R.id.teachers_name_field;
      TextField teachersNameField = ViewBindings.findChildViewById(rootView, id);
      if (teachersNameField == null) {
        break missingId;
      }

      id = R.id.event_date_field;
      TextView eventDateField = ViewBindings.findChildViewById(rootView, id);
      if (eventDateField == null) {
        break missingId;
      }

      id = R.id.state_drop_down_menu;
      Select stateDropDownMenu = ViewBindings.findChildViewById(rootView, id);
      if (stateDropDownMenu == null) {
        break missingId;
      }

      id = R.id.registry_type_drop_down;
      Select registryTypeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (registryTypeDropDown == null) {
        break missingId;
      }

      return new FindRegistryBinding(rootView, detailsGroup, eventDetailsField, registryIdField, detailsHint, teachersNameField, eventDateField, stateDropDownMenu, registryTypeDropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
