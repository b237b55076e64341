package app.analytics2

/**
 * Orders keys so that `act` always comes first, keys in [priorityKeys] come next and
 * keys in [deprioritizedKeys] come last; all other ties fall back to natural string order.
 */
class FilterOrderComparator(private val priorityKeys: Set<String>,
  private val deprioritizedKeys: Set<String>) : Comparator<String> {
  override fun compare(a: String, b: String): Int {
    return when {
      // The "act" checks run first, so "act" outranks priority keys; two "act" keys fall through
      // here consistently only because a is tested before b.
      a == "act" -> -1
      b == "act" -> 1
      a in priorityKeys && b !in priorityKeys -> -1
      b in priorityKeys && a !in priorityKeys -> 1
      // Deprioritized sinks below unlisted keys, e.g. priority < other < deprioritized.
      a in deprioritizedKeys && b !in deprioritizedKeys -> 1
      b in deprioritizedKeys && a !in deprioritizedKeys -> -1
      else -> a.compareTo(b)
    }
  }
}
