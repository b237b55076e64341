package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import living.design.widget.Button;
import living.design.widget.Card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miroro.android.seller.R;

/**
 * The views of layout/notification_banner_dismiss_button.xml, as view binding gives them. The code builds it itself, so the constructor
 * is public and takes the views in the order that the code passes them.
 */
public final class ApprovalCardBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final Button approvalCta;

  @NonNull
  public final TextView approvalMessage;

  @NonNull
  public final Card card;

  public ApprovalCardBinding(@NonNull Card rootView, @NonNull Button approvalCta, @NonNull TextView approvalMessage, @NonNull Card card) {
    this.rootView = rootView;
    this.approvalCta = approvalCta;
    this.approvalMessage = approvalMessage;
    this.card = card;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_banner_dismiss_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.approval_cta;
      Button approvalCta = ViewBindings.findChildViewById(rootView, id);
      if (approvalCta == null) {
        break missingId;
      }

      id = R.id.approval_message;
      TextView approvalMessage = ViewBindings.findChildViewById(rootView, id);
      if (approvalMessage == null) {
        break missingId;
      }

      return new ApprovalCardBinding((Card) rootView, approvalCta, approvalMessage, (Card) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
