/*
 * Pairs a SharedPreferences instance with a set of key names, storing both references as given,
 * without copying them.
 */
package app.prefs2;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsState {

  public final SharedPreferences prefs;

  public final Set<String> keys;

  public PrefsState(SharedPreferences sharedPreferences, Set<String> set) {
    this.prefs = sharedPreferences;
    this.keys = set;
  }
}
