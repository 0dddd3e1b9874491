/*
 * Holds one emoji string and its description as a serializable value, filled in by the loader and
 * read back through the two getters.
 */
package app.emoji.data;

import java.io.Serializable;

public class Emoji implements Serializable {

    public String symbol;
    public String description;

    public Emoji(String emoji, String description) {
        this.symbol = emoji;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getSymbol() {
        return symbol;
    }

}
