/*
 * Groups emojis under a title and keeps them in insertion order; the loader creates it and appends
 * each accepted emoji, and readers use the title, count and index access.
 */
package app.emoji.data;

import java.io.Serializable;
import java.util.ArrayList;

public class EmojiCategory implements Serializable {

    public ArrayList<Emoji> emojis;
    public String           title;

    public EmojiCategory(String title, String description) {
        this.emojis = new ArrayList<>();
        this.title  = title;
    }

    public void addEmoji(Emoji emoji) {
        this.emojis.add(emoji);
    }

    /**
     * The index must be from 0 to getEmojiCount() minus one, or ArrayList throws.
     */
    public Emoji getEmoji(int index) {
        return this.emojis.get(index);
    }

    public String getTitle() {
        return title;
    }

    public int getEmojiCount() {
        return this.emojis.size();
    }
    
}
