/*
 * Handles a click in one of two ways chosen by the type code: 0 calls the target as a one-argument
 * function, and any other value treats the target as a heart view. For a heart view it builds a
 * message, installs an accessibility delegate, finds a host container above the clicked view, and
 * inflates and shows a temporary expandable component styled from the theme. After that it toggles
 * the heart's controller and calls its external listener.
 */
package app.listeners;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.design.glue.AccordionExpandClickListener;
import app.design.glue.ComponentCollapseClickListener;
import app.design.glue.HeartViewAccessibilityDelegate;
import app.design.glue.HeartViewControllerAction;
import app.heart.HeartViewController;
import app.styledtext.StringsHelper;
import com.miroro.android.seller.R;
import ui.animation.AccessibilityDelegates;

import glass.platform.design.components.ChipFadeAnimator;
import glass.platform.design.components.ExpandableComponent;
import glass.platform.design.components.WcpHeartView;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import living.design.themed.LinkButton;
import living.design.widget.IconButton;

import viewutil.ContextExtensions;

public final class WcpHeartClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public WcpHeartClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((Function1) this.target).invoke(view);
                return;
            default:
                WcpHeartView wcpHeartView = (WcpHeartView) this.target;
                // The message is chosen from the activated state before toggleState runs below, so
                // it describes the state at the moment of the click; both forms insert the item
                // description as favoritesListName.
                String format = wcpHeartView.isActivated()
                        ? StringsHelper.getFormatted(R.string.wcp_heart_click_text_2, TuplesKt.to("favoritesListName", wcpHeartView.itemDescription))
                        : StringsHelper.getFormatted(R.string.wcp_heart_click_text, TuplesKt.to("favoritesListName", wcpHeartView.itemDescription));
                AccessibilityDelegates.installDelegate(wcpHeartView, new HeartViewAccessibilityDelegate(wcpHeartView));
                int initState = ExpandableComponent.INIT_STATE;
                View rootView = view.getRootView();
                String title = StringsHelper.getString(R.string.wcp_heart_click_title);
                HeartViewControllerAction action = new HeartViewControllerAction(wcpHeartView);
                ExpandableComponent.ExpandableState expandableState = new ExpandableComponent.ExpandableState(title, action);
                ImageView iconView = null;
                ExpandableComponent expandableComponent = null;
                View current = view;
                ViewGroup viewGroup2 = null;
                // Walks up to the nearest CoordinatorLayout, else the content frame or the outermost FrameLayout.
                do {
                    if (current instanceof CoordinatorLayout) {
                        viewGroup2 = (ViewGroup) current;
                        break;
                    }
                    if (current instanceof FrameLayout) {
                        if (((FrameLayout) current).getId() == android.R.id.content) {
                            viewGroup2 = (ViewGroup) current;
                            break;
                        }
                        // A FrameLayout that is not the content frame is only a fallback; the loop
                        // keeps climbing, so a higher FrameLayout replaces it. For example, frame
                        // A inside frame B with no coordinator gives B.
                        viewGroup2 = (ViewGroup) current;
                    }
                    ViewParent parent = current.getParent();
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                } while (current != null);
                // When no container is found, no component is shown, but the toggle and listener
                // steps below still run.
                if (viewGroup2 != null) {
                    LayoutInflater from = LayoutInflater.from(viewGroup2.getContext());
                    // Inflated without attaching; the component built from this root and the
                    // container handles placement.
                    View inflate = from.inflate(R.layout.wcp_heart_click, viewGroup2, false);
                    LinkButton linkButton = (LinkButton) inflate.findViewById(2131361876);
                    if (linkButton == null) {
                        linkButton = null;
                    }
                    IconButton iconButton = (IconButton) inflate.findViewById(R.id.icon_button);
                    IconButton secondaryButton = iconButton == null ? null : iconButton;
                    ImageView imageView = (ImageView) inflate.findViewById(2131363414);
                    if (imageView != null) {
                        iconView = imageView;
                    }
                    View componentRoot = inflate.findViewById(R.id.component_root);
                    TextView textView = (TextView) inflate.findViewById(2131363571);
                    ExpandableComponent.ExpandableViewHolder expandableViewHolder = new ExpandableComponent.ExpandableViewHolder(componentRoot, textView, iconView, linkButton, secondaryButton);
                    Context context = rootView.getContext();
                    // One TypedValue is reused for three theme lookups, so each result is read
                    // straight away before the next lookup overwrites it.
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(2130969981, typedValue, true);
                    ((ViewGroup) componentRoot.findViewById(2131362279)).getBackground().setTint(typedValue.data);
                    // The color resolved here is shared by the link button, the secondary button,
                    // the icon and the message text.
                    context.getTheme().resolveAttribute(2130970164, typedValue, true);
                    int color = typedValue.data;
                    if (linkButton != null) {
                        linkButton.setTextColor(color);
                    }
                    if (secondaryButton != null) {
                        secondaryButton.setColorFilter(color);
                    }
                    if (iconView != null) {
                        iconView.setColorFilter(color);
                    }
                    context.getTheme().resolveAttribute(2130970291, typedValue, true);
                    textView.setTextAppearance(typedValue.data);
                    textView.setTextColor(color);
                    // The fade animator gets the same message text that is set on the text view
                    // below.
                    ChipFadeAnimator chipFadeAnimator = new ChipFadeAnimator(expandableViewHolder, format);
                    expandableComponent = new ExpandableComponent(viewGroup2, componentRoot, chipFadeAnimator);
                    // Sets how long the component stays visible once shown.
                    expandableComponent.duration = 3500;
                    int backgroundColor = ContextExtensions.getThemeAttrData(context, R.attr.wcpHeartClickListenerBackgroundColor);
                    expandableComponent.container.setBackgroundColor(backgroundColor);
                    expandableComponent.action = expandableState.onAction;
                    expandableComponent.iconView = iconView;
                    expandableComponent.linkButton = linkButton;
                    expandableComponent.secondaryButton = secondaryButton;
                    textView.setText(format);
                    // The icon is hidden in this component, even though it was found in the
                    // layout.
                    ImageView componentIcon = expandableComponent.iconView;
                    if (componentIcon != null) {
                        componentIcon.setVisibility(View.GONE);
                    }
                    LinkButton componentLink = expandableComponent.linkButton;
                    if (componentLink != null) {
                        String str = expandableState.label;
                        componentLink.setText(str);
                        componentLink.setContentDescription(str);
                        componentLink.setVisibility(View.VISIBLE);
                        // The link button shows the title label, and its click is handled with the
                        // state and component.
                        componentLink.setOnClickListener(new AccordionExpandClickListener(expandableState, expandableComponent));
                        if (Unit.INSTANCE == null) {
                            componentLink.setVisibility(View.GONE);
                        }
                    }
                    View view2 = expandableComponent.secondaryButton;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    View view3 = expandableComponent.secondaryButton;
                    if (view3 != null) {
                        // The secondary button is made visible and collapses the component when
                        // clicked.
                        view3.setOnClickListener(new ComponentCollapseClickListener(expandableComponent));
                    }
                }
                // Null here exactly when no host container was found above.
                if (expandableComponent != null) {
                    expandableComponent.show();
                }
                HeartViewController viewController = wcpHeartView.getViewController();
                if (viewController != null) {
                    viewController.toggleState();
                }
                // The external heart listener runs last and is given the heart view, not the
                // clicked child.
                View.OnClickListener onHeartClickListener = wcpHeartView.onHeartClickListener;
                if (onHeartClickListener != null) {
                    onHeartClickListener.onClick(wcpHeartView);
                }
                return;
        }
    }
}
