/*
 * Snackbar-type message that attaches its snackbar to the view of a visible bottom sheet when one
 * is found, otherwise to the activity's content view. FragmentLookup searches the activity's
 * fragments first, then each fragment's direct children, for a visible instance of either
 * bottom-sheet base class. showIn asserts that a host view exists and only then builds the callout
 * bundle and shows the snackbar with the factory's message and length. The rules are the base
 * rules plus a snackbar show rule.
 */
package app.callout2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.inappmessaging.InAppMessagingManager;
import app.message.HighlightRequest;
import app.message.SnackbarMessageFactory;
import app.rules.SnackBarShowRule;
import app.rules2.SuspendingItemRule;
import app.snackbar.SnackbarUtils;

import diagnostics2.Diagnostics;

import glass.platform.android.components.container.BaseBottomSheetDialogFragment;
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SnackbarMessage extends BaseMessage {
   public final SnackbarMessageFactory factory;
   public final List<SuspendingItemRule> middlewares5;

   public SnackbarMessage(HighlightRequest request, SnackbarMessageFactory factory) {
      super(request, MessageType.SNACKBAR);
      this.factory = factory;
      this.middlewares5 = CollectionsKt.plus((Collection) this.middlewares, (Iterable) CollectionsKt.listOf(new SnackBarShowRule()));
   }

   @Override
   public final void showIn(AppCompatActivity activity) {
	   // prefer the view of a visible bottom sheet, else the activity's content view
	   final Fragment sheet = SnackbarMessage.FragmentLookup.findVisibleBottomSheet(activity);
		// Fragment.getView is null before the sheet's view is created or after it is destroyed;
		// that case also falls back to android.R.id.content.
		View contentView = null;
		if(sheet != null) contentView = sheet.getView();
		if(contentView == null) {
         contentView = activity.findViewById(android.R.id.content);
      }

      boolean found;
      if(contentView != null) {
         found = true;
      } else {
         found = false;
      }

      // The missing view is reported through the diagnostics helper with the manager's log, and
      // the check below keeps the snackbar from being built with a null view.
      Diagnostics.assertTrue(found, InAppMessagingManager.log, "Attempted to display snackbar message but content view can't be found from currentActivity");
      if(found) {
	      this.factory.getClass();
	      final Bundle bundle = CalloutBundles.INSTANCE.createBundle(this.id, this.messageType, this.tag, null, null);
	      // The callout bundle carries id, type and tag; the message text and length come from the
	      // factory.
	      SnackbarUtils.makeWithBundle(contentView, this.factory.getMessage(), this.factory.getLength(), bundle).show();
      }

   }

   @Override
   public final List<SuspendingItemRule> getRules() {
      return this.middlewares5;
   }

   @Override
   public final String toString() {
      // Unlike the base toString, this leaves out messageType and adds the factory, closing with a
      // parenthesis.
      StringBuilder builder = (new StringBuilder()).append("SnackbarMessage(id=").append(this.id).append(", enqueuedTimestamp=").append(this.enqueuedTimestamp).append(", bucket=").append(this.bucket).append(", tag=").append(this.tag).append(", factory=").append(this.factory);
      char closingParen = 41;
      return builder.append(closingParen).toString();
   }

   public static final class FragmentLookup {
      // returns the first visible bottom sheet among the activity's fragments, then among their child fragments
      public static Fragment findVisibleBottomSheet(AppCompatActivity activity) {
	      FragmentManager manager = activity.getSupportFragmentManager();
         // First pass: scan top-level fragments in manager order and stop at the first one that is
         // an instance of either bottom-sheet base class and is visible; if none match, candidate
         // ends as null.
         Iterator iterator = ((Iterable)manager.getFragments()).iterator();

         Object candidate;
         Fragment fragment;
         while(true) {
            if(!iterator.hasNext()) {
               candidate = null;
               break;
            }

            candidate = iterator.next();
            fragment = (Fragment)candidate;
            boolean isSheet;
            if(!(fragment instanceof BaseBottomSheetDialogFragment)) {
               if(fragment instanceof BaseBottomSheetDialogFragment2) {
                  isSheet = true;
               } else {
                  isSheet = false;
               }
            } else {
               isSheet = true;
            }

            // A sheet that exists but is hidden does not count, so the scan moves on to the next
            // fragment.
            if(isSheet && fragment.isVisible()) {
               isSheet = true;
            } else {
               isSheet = false;
            }

            if(isSheet) {
               break;
            }
         }

	      Fragment visibleSheet = (Fragment)candidate;
	      if(visibleSheet != null) {
            return visibleSheet;
         } else {
            // Second pass, reached only when no top-level sheet is visible: each top-level
            // fragment's child manager is scanned the same way and the first visible child sheet
            // in parent order wins. Grandchildren are never searched.
            for(Fragment parent : manager.getFragments()) {
               Iterator childIterator = ((Iterable)parent.getChildFragmentManager().getFragments()).iterator();

               Object childCandidate;
               while(true) {
                  if(!childIterator.hasNext()) {
                     childCandidate = null;
                     break;
                  }

                  childCandidate = childIterator.next();
                  Fragment child = (Fragment)childCandidate;
                  boolean isChildSheet;
                  if(!(child instanceof BaseBottomSheetDialogFragment)) {
                     if(child instanceof BaseBottomSheetDialogFragment2) {
                        isChildSheet = true;
                     } else {
                        isChildSheet = false;
                     }
                  } else {
                     isChildSheet = true;
                  }

                  // This loop breaks as soon as a match is found, leaving childCandidate set;
                  // running out of children resets it to null before the check below.
                  if(isChildSheet && child.isVisible()) {
                     break;
                  }
               }

               Fragment visibleChild = (Fragment)childCandidate;
               if(visibleChild != null) {
                  return visibleChild;
               }
            }

            // No visible sheet at either level, so showIn falls back to the content view.
            return null;
         }
      }
   }
}
