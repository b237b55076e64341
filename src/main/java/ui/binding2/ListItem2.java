/*
 * An abstract list-item type with one nested subclass, DefaultListItem, which adds no members.
 */
package ui.binding2;

public abstract class ListItem2 {

  public static final class DefaultListItem extends ListItem2 {
  }

}
