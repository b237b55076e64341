/*
 * Turns a push message's data map into a PushPayload. It parses the optional "richContent" JSON
 * with Moshi, then loads the preview and expanded images concurrently, each capped at
 * IMAGE_TIMEOUT_MS. Only after both loads finish does it build the payload. The main url and each
 * action deeplink are resolved through LinkApi, and links that fail to resolve become null or are
 * dropped. loadBitmap turns the callback-based image loader into a suspending call.
 */
package app.push

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import callback.CallbackTarget
import com.google.firebase.messaging.RemoteMessage
import com.squareup.moshi.Moshi
import glass.platform.link.api.LinkApi
import glass.platform.push.notifications.RichPushContent
import app.imageloader.ImageLoader
import app.imageloader.ImageRequest
import app.imageloader.ResourceTarget
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import push.PushAction
import push.PushPayload
import app.module3.ApiRegistry

/*
 * Builds a [PushPayload] from a parsed [RemoteMessage], loading any media
 * images asynchronously through the app's image loader.
 */

private const val IMAGE_TIMEOUT_MS = 10000L
private const val VIS_PRIVATE = "private"
private const val VIS_PUBLIC = "public"
private const val VIS_SECRET = "secret"

suspend fun buildData(
  context: Context,
  data: Map<String, String>,
  notification: RemoteMessage.Notification?
): PushPayload {
  // If the key is absent, rich is null, so the payload gets no images, summary, actions or
  // visibility.
  val rich = data["richContent"]?.let { json ->
    Moshi.Builder()
      .build()
      .adapter(RichPushContent::class.java)
      .fromJson(json)
  }
  // Building the payload waits here until both image loads finish or time out, up to about 10
  // seconds.
  val (previewBmp, expandedBmp) = loadImages(rich, context)
  return PushPayload(
    data = data,
    notification = notification,
    title = data["title"],
    text = data["text"],
    link = data["url"]?.let { ApiRegistry.getPlatformApi(LinkApi::class.java).resolveByName(it).getOrNull() },
    notificationChannel = data["notificationChannel"],
    summary = rich?.subText,
    largeIcon = previewBmp,
    picture = expandedBmp,
    actions = rich?.actions?.filterNotNull()?.mapNotNull { action ->
      val title = action.title
      val deeplink = action.deeplink
      // An action with a missing title or deeplink is skipped, and so is one whose deeplink fails
      // to resolve, so the list can be shorter than the input.
      if (title.isNullOrEmpty() || deeplink.isNullOrEmpty()) {
        null
      } else {
        ApiRegistry.getPlatformApi(LinkApi::class.java).resolveByName(deeplink).getOrNull()?.let { dl ->
          PushAction(action.identifier, title, dl)
        }
      }
    } ?: emptyList(),
    visibility = when (rich?.visibility) {
      // Any other string, or a missing value, gives null visibility.
      VIS_PUBLIC -> Notification.VISIBILITY_PUBLIC
      VIS_PRIVATE -> Notification.VISIBILITY_PRIVATE
      VIS_SECRET -> Notification.VISIBILITY_SECRET
      else -> null
    }
  )
}

suspend fun loadImages(
  rich: RichPushContent?,
  context: Context
): Pair<Bitmap?, Bitmap?> {
  if (rich == null) return null to null
  // coroutineScope waits for both children, and if one fails it cancels the other and rethrows.
  return coroutineScope {
    val preview = async {
      // A timeout yields null, so the notification is shown without this image.
      withTimeoutOrNull(IMAGE_TIMEOUT_MS) {
        rich.previewImage?.let { loadBitmap(context, it) }
      }
    }
    val expanded = async {
      withTimeoutOrNull(IMAGE_TIMEOUT_MS) {
        rich.expandedImage?.let { loadBitmap(context, it) }
      }
    }
    preview.await() to expanded.await()
  } ?: (null to null)
}

suspend fun loadBitmap(context: Context, url: String): Bitmap =
  suspendCancellableCoroutine { cont ->
    val request = ImageRequest.Builder(context).apply {
      this.url = url
      target = ResourceTarget(CallbackTarget(cont))
      // Null ids load no placeholder and no error drawable.
      placeholderResId = null
      errorResId = null
    }.build()
    val running = ApiRegistry.getPlatformApi(ImageLoader::class.java).requestFactory.createRequest(request)
    // When the coroutine is cancelled, for example by the timeout, the running image request is
    // cancelled as well.
    cont.invokeOnCancellation { running.cancel() }
  }
