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
  public final TextView callToAction;

  @NonNull
  public final TextField inputTextField;

  @NonNull
  public final TextView lastUpdatedText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextField timePeriodSelector;

  @NonNull
  public final ConstraintLayout graphLayout;

  @NonNull
  public final LineChartView lineGraph;

  @NonNull
  public final WcpIconButton syncIcon;

  public SellerHomeGraphBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callToAction, @NonNull TextField inputTextField, @NonNull TextView lastUpdatedText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextField timePeriodSelector, @NonNull ConstraintLayout graphLayout, @NonNull LineChartView lineGraph, @NonNull WcpIconButton syncIcon) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.inputTextField = inputTextField;
    this.lastUpdatedText = lastUpdatedText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.timePeriodSelector = timePeriodSelector;
    this.graphLayout = graphLayout;
    this.lineGraph = lineGraph;
    this.syncIcon = syncIcon;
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
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.input_textfield;
      TextField inputTextField = ViewBindings.findChildViewById(rootView, id);
      if (inputTextField == null) {
        break missingId;
      }

      id = R.id.text_last_updated;
      TextView lastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedText == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_period_selector;
      TextField timePeriodSelector = ViewBindings.findChildViewById(rootView, id);
      if (timePeriodSelector == null) {
        break missingId;
      }

      id = R.id.line_graph_view;
      LineChartView lineGraph = ViewBindings.findChildViewById(rootView, id);
      if (lineGraph == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      WcpIconButton syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      return new SellerHomeGraphBinding((ConstraintLayout) rootView, callToAction, inputTextField, lastUpdatedText, subtitleText, titleText, timePeriodSelector, (ConstraintLayout) rootView, lineGraph, syncIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
