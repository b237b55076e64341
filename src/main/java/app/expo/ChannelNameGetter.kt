/*
 * Shared function object returning a notification channel's name; the private constructor keeps
 * CHANNEL_NAME_GETTER the only instance.
 */
package app.expo

import android.app.NotificationChannel

class ChannelNameGetter private constructor() : (NotificationChannel) -> CharSequence? {
  override fun invoke(channel: NotificationChannel): CharSequence? {
    return channel.name
  }

  companion object {
    val CHANNEL_NAME_GETTER = ChannelNameGetter()
  }
}
