package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.miroro.glass.ui.shared.WalmartProgressButton;

import living.design.widget.Card;

/**
 * View binding of activity_iap_assurance_form, the identity-assurance form template: the submit
 * button, the error card (icon, title, subtitle) and the scroll container that holds the form's
 * own content view.
 */
public final class ResolvedString implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The submit button (submitBtn). */
  @NonNull
  public final WalmartProgressButton button;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Card errorIndicator;

  @NonNull
  public final TextView errorSubtitle;

  /** The error card's title (error_title). */
  @NonNull
  public final TextView title;

  /** The scroll view (scrollView) that takes the form's content view. */
  @NonNull
  public final NestedScrollView container;

  public ResolvedString(@NonNull ConstraintLayout rootView, @NonNull WalmartProgressButton button,
      @NonNull ImageView errorIcon, @NonNull Card errorIndicator, @NonNull TextView errorSubtitle,
      @NonNull TextView title, @NonNull NestedScrollView container) {
    this.rootView = rootView;
    this.button = button;
    this.errorIcon = errorIcon;
    this.errorIndicator = errorIndicator;
    this.errorSubtitle = errorSubtitle;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
