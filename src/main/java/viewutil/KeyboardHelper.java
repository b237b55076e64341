/*
 * Gathers view helpers for the soft keyboard, float animations, scrollable ancestors, on-screen
 * visibility and accessibility focus events. runWhenVisible and clearScrollListener share state
 * through view tags: listeners are stored under fixed tag ids so a later call can find and remove
 * them before scheduling anew. isMostlyVisible decides whether runWhenVisible calls back at once
 * or registers an attach listener. requestFocus relies on sendAccessibilityEventOnLayout, which
 * delays its event until layout when the view is not ready.
 */
package viewutil;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.android.seller.R;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyboardHelper {
   /** Hide the onscreen keyboard (specifically, the IME) that is in front of
    * {@code view}. */
   public static final void hideKeyboard(View view) {
      // A null manager makes this a no-op, and flags 0 asks for no special hide behaviour.
      InputMethodManager manager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
      if (manager != null) {
         manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      }

   }

   /** Show the onscreen keyboard (the IME) for {@code view}, which should hold the focus. */
   public static final void showKeyboard(View view) {
      // Does nothing when the manager lookup yields null. Flags 0 requests no special show
      // behaviour, as hideKeyboard passes for hiding.
      InputMethodManager manager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
      if (manager != null) {
         manager.showSoftInput(view, 0);
      }
   }

   public static final ObjectAnimator animateFloat(View view, TranslationProperty translation,
         float[] values, Function1<? super ObjectAnimator, Unit> configure) {
      // The values are copied before being passed on, and configure runs on the animator before it
      // is returned; this method itself never calls start.
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, translation.property, Arrays.copyOf(values, values.length));

      configure.invoke(animator);
      return animator;
   }

   /**
    * Returns the nearest ancestor that can scroll left or right from its current position, or null
    * once the chain reaches a parent that is not a View.
    */
   public static final View findHorizontalScrollableParent(View view) {
      ViewParent parent = view.getParent();
      View parentView;
      if (parent instanceof View) {
         parentView = (View)parent;
      } else {
         parentView = null;
      }

      if (parentView == null) {
         return null;
      }
      // Direction -1 tests left and 1 tests right. An ancestor with content beyond either edge
      // counts; one whose content fits is skipped, and the walk recurses upward.
      return !parentView.canScrollHorizontally(-1)
            && !parentView.canScrollHorizontally(1) ? findHorizontalScrollableParent(parentView)
            : parentView;
   }

   /**
    * Vertical twin of findHorizontalScrollableParent: -1 tests up and 1 tests down.
    */
   public static final View findVerticalScrollableParent(View view) {
      ViewParent parent = view.getParent();
      View parentView;
      if (parent instanceof View) {
         parentView = (View)parent;
      } else {
         parentView = null;
      }

      if (parentView == null) {
         return null;
      }
      return !parentView.canScrollVertically(-1)
            && !parentView.canScrollVertically(1) ? findVerticalScrollableParent(parentView)
            : parentView;
   }

   /**
    * Each fraction is the share of the view's full width or height that must lie on screen; 1.0
    * demands the whole side.
    */
   public static final boolean isMostlyVisible(View view, float widthFraction, float heightFraction) {
      if (!view.isShown()) {
         return false;
      } else {
         Rect visibleRect = new Rect();
         // A false result here means ancestors clip the view entirely.
         if (!view.getGlobalVisibleRect(visibleRect)) {
            return false;
         } else {
            Context context = view.getContext();
            Display display = view.getDisplay();
            Rect screenRect;
            // From API 30, the usable area is the window bounds shrunk by system-bar and cutout
            // insets, which count even while the bars are hidden. Older versions use the display
            // size, measured from the origin.
            if (Build.VERSION.SDK_INT >= 30) {
               WindowMetrics metrics = ((WindowManager)context.getSystemService("window")).getCurrentWindowMetrics();
               Insets insets = metrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
               Rect bounds = metrics.getBounds();
               screenRect = new Rect(bounds);
               screenRect.left += insets.left;
               screenRect.top += insets.top;
               screenRect.right -= insets.right;
               screenRect.bottom -= insets.bottom;
            } else {
               Point size = new Point();
               display.getSize(size);
               screenRect = new Rect(0, 0, size.x, size.y);
            }

            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // Places the view's full size at its screen position, ignoring any clipping by
            // ancestors.
            Rect viewRect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            // intersect clips viewRect to the screen in place and returns false when they do not
            // overlap. Example: a 200 by 100 view at x -50, on a screen starting at 0, keeps width
            // 150. That passes widthFraction 0.75, which needs 150, but fails 0.8, which needs
            // 160.
            return viewRect.intersect(screenRect) && (float)viewRect.width() >= widthFraction * (float)view.getWidth() && (float)viewRect.height() >= (float)view.getHeight() * heightFraction;
         }
      }
   }

   public static final void runWhenVisible(ViewGroup viewGroup, Function1 onVisible) {
      // Drop any listeners left from an earlier call before scheduling a new callback.
      Object attachTag = viewGroup.getTag(R.id.attach_tag);
      View.OnAttachStateChangeListener attachListener;
      if (attachTag instanceof View.OnAttachStateChangeListener) {
         attachListener = (View.OnAttachStateChangeListener)attachTag;
      } else {
         attachListener = null;
      }

      if (attachListener != null) {
         viewGroup.removeOnAttachStateChangeListener(attachListener);
         viewGroup.setTag(R.id.attach_tag, null);
      }

      Object layoutTag = viewGroup.getTag(R.id.layout_tag);
      View.OnLayoutChangeListener layoutListener = layoutTag instanceof View.OnLayoutChangeListener ? (View.OnLayoutChangeListener)layoutTag : null;
      if (layoutListener != null) {
         viewGroup.removeOnLayoutChangeListener(layoutListener);
         viewGroup.setTag(R.id.layout_tag, null);
      }

      // Also clears the scroll listeners stored under the two reset keys.
      clearScrollListener(R.id.reset_helper, (View)viewGroup);
      clearScrollListener(R.id.reset_helper_2, (View)viewGroup);
      // A null callback only clears state.
      if (onVisible != null) {
         // When the view is fully visible in both directions, the callback runs now, on the
         // calling thread.
         if (isMostlyVisible((View)viewGroup, 1.0F, 1.0F)) {
            onVisible.invoke(viewGroup);
         } else {
            VisibilityAttachListener listener = new VisibilityAttachListener(viewGroup, onVisible);
            // Tagging the listener lets the next call find and remove it.
            viewGroup.setTag(R.id.attach_tag, listener);
            viewGroup.addOnAttachStateChangeListener(listener);
            // Adding a listener does not report an attach that has already happened, so for an
            // attached view the listener is invoked directly.
            if (viewGroup.isAttachedToWindow()) {
               listener.onViewAttachedToWindow(viewGroup);
            }
         }
      }
   }

   /**
    * Expects the tag under key to be a Pair of a weak reference to a scroll container and its
    * listener. Any Pair tag is cleared, even when the referent is gone or is of another type; tags
    * of other kinds are left alone.
    */
   public static final void clearScrollListener(int key, View view) {
      Object tag = view.getTag(key);

      if (tag instanceof Pair) {
         Pair pair = (Pair)tag;
         Object holder = pair.component1();
         Object listener = pair.component2();
         Reference reference;
         if (holder instanceof WeakReference) {
            reference = (WeakReference)holder;
         } else {
            reference = null;
         }

         Object target;
         if (reference != null) {
            target = reference.get();
         } else {
            target = null;
         }

         // A ScrollView holds a single scroll-change listener, so setting null clears whichever
         // listener it holds.
         if (target instanceof ScrollView) {
            ((ScrollView)target).setOnScrollChangeListener((android.view.View.OnScrollChangeListener)null);
         } else {
            RecyclerView.OnScrollListener scrollListener;
            if (target instanceof RecyclerView) {
               if (listener instanceof RecyclerView.OnScrollListener) {
                  scrollListener = (RecyclerView.OnScrollListener)listener;
               } else {
                  scrollListener = null;
               }

               // A RecyclerView can hold several listeners, so only the stored one is removed.
               if (scrollListener != null) {
                  RecyclerView recyclerView = (RecyclerView)target;
                  recyclerView.removeOnScrollListener(scrollListener);
               }
            }
         }

         view.setTag(key, (Object)null);
      }

   }

   /**
    * Moves the focus to {@code view} and, while touch exploration is on, announces it as focused
    * once it is laid out.
    */
   public static final void requestFocus(View view) {
      view.requestFocus();
      // The event is sent whether or not the focus request succeeded.
      sendAccessibilityEventOnLayout(view);
   }

   /**
    * Sends the view's type-8 accessibility event. It waits for the next layout when the view is
    * not laid out yet or has a layout pending.
    */
   public static final void sendAccessibilityEventOnLayout(View view) {
      Context context = view.getContext();
      // Nothing is sent unless the context is non-null and
      // ContextExtensions.isTouchExplorationEnabled reports true for it.
      if (context == null || !(ContextExtensions.isTouchExplorationEnabled(context))) {
         return;
      }

      if (!(ViewCompat.isLaidOut(view)) || view.isLayoutRequested()) {
         view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View changedView, int left, int top, int right, int bottom,
                  int oldLeft, int oldTop, int oldRight, int oldBottom) {
               // Removing itself first keeps the listener one-shot; otherwise every later layout
               // would send the event again.
               changedView.removeOnLayoutChangeListener(this);
               changedView.sendAccessibilityEvent(8);
            }
         });
      } else {
         view.sendAccessibilityEvent(8);
      }

   }
}
