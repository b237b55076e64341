package seller.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.miroro.glass.chart.ui.shared.LineChartView;
import glass.platform.design.components.WcpIconButton;
import living.design.widget.textfield.TextField;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/seller_home_dashboard_fragment.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class SellerHomeGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerSubText;

  @NonNull
  public final TextField leftDropdown;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final TextView centerUnit;

  @NonNull
  public final TextView centerNumber;

  @NonNull
  public final TextField rightDropdown;

  @NonNull
  public final ConstraintLayout graphContent;

  @NonNull
  public final LineChartView lineChartView;

  @NonNull
  public final WcpIconButton graphInfo;

  public SellerHomeGraphBinding(@NonNull ConstraintLayout rootView, @NonNull TextView centerSubText, @NonNull TextField leftDropdown, @NonNull TextView lastUpdated, @NonNull TextView centerUnit, @NonNull TextView centerNumber, @NonNull TextField rightDropdown, @NonNull ConstraintLayout graphContent, @NonNull LineChartView lineChartView, @NonNull WcpIconButton graphInfo) {
    this.rootView = rootView;
    this.centerSubText = centerSubText;
    this.leftDropdown = leftDropdown;
    this.lastUpdated = lastUpdated;
    this.centerUnit = centerUnit;
    this.centerNumber = centerNumber;
    this.rightDropdown = rightDropdown;
    this.graphContent = graphContent;
    this.lineChartView = lineChartView;
    this.graphInfo = graphInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerHomeGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerHomeGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seller_home_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerHomeGraphBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_call_to_action;
      TextView centerSubText = ViewBindings.findChildViewById(rootView, id);
      if (centerSubText == null) {
        break missingId;
      }

      id = R.id.input_textfield;
      TextField leftDropdown = ViewBindings.findChildViewById(rootView, id);
      if (leftDropdown == null) {
        break missingId;
      }

      id = R.id.text_last_updated;
      TextView lastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView centerUnit = ViewBindings.findChildViewById(rootView, id);
      if (centerUnit == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView centerNumber = ViewBindings.findChildViewById(rootView, id);
      if (centerNumber == null) {
        break missingId;
      }

      id = R.id.time_period_selector;
      TextField rightDropdown = ViewBindings.findChildViewById(rootView, id);
      if (rightDropdown == null) {
        break missingId;
      }

      id = R.id.line_graph_view;
      LineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      WcpIconButton graphInfo = ViewBindings.findChildViewById(rootView, id);
      if (graphInfo == null) {
        break missingId;
      }

      return new SellerHomeGraphBinding((ConstraintLayout) rootView, centerSubText, leftDropdown, lastUpdated, centerUnit, centerNumber, rightDropdown, (ConstraintLayout) rootView, lineChartView, graphInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
