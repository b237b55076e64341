/*
 * Holds one entry's text, author and date parts; the date list is kept as the passed reference and
 * is not copied.
 */
package app.config6;

import java.util.ArrayList;

public final class ParsedEntry {
    public final String text;
    public final String author;
    public final ArrayList<String> createdDate;

    public ParsedEntry(String text, String author, ArrayList<String> createdDate) {
        this.text = text;
        this.author = author;
        this.createdDate = createdDate;
    };
}
