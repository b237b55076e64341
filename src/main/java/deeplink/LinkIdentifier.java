package deeplink;

/**
 * Identifies a kind of link by name.
 */
public interface LinkIdentifier {
  /**
   * @return the name of this LinkIdentifier
   */
  String getName();

}
