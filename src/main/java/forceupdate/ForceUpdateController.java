/*
 * Platform API contract for app-update checks and prompts. Methods that take a Continuation are
 * Kotlin suspend functions: checkUpdateRequired completes with a Boolean and the prompt and show
 * calls complete with Unit, and any of them may return the suspension marker instead of a value.
 */
package forceupdate;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.module3.PlatformApi;

import kotlin.ReplaceWith;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface ForceUpdateController extends PlatformApi {
   /**
    * Because the flow is exposed as mutable, holders of this interface can both observe the update
    * state and set it.
    */
   MutableStateFlow getUpdateState();

   boolean isForceUpdateEnabled();

   Object checkUpdateRequired(Continuation<? super Boolean> continuation);

   Object promptUpdate(Continuation<? super Unit> continuation);

   @kotlin.Deprecated(
      message = "This function has been deprecated in favour of tempo driven based force update",
      replaceWith = @ReplaceWith(
   expression = "showFeatureNudgeUpdate()",
   imports = {}
)
   )
   Object showNudgeUpdate(Continuation<? super Unit> continuation);

   Object showUpdateInFragment(Fragment fragment, Continuation<? super Unit> continuation);

   /**
    * The only show method that does not suspend; it takes the activity directly.
    */
   @kotlin.Deprecated(
      message = "This function has been deprecated in favour of tempo driven based force update",
      replaceWith = @ReplaceWith(
   expression = "showFeatureForceUpdate()",
   imports = {}
)
   )
   void showForceUpdate(AppCompatActivity activity);
}
