/*
 * Callbacks for a tap, or a long press with its view, on one symbol.
 */
package app.symbols;

import android.view.View;

import app.emoji.data.Emoji;

public interface SymbolListener {
    void onSymbolClick(Emoji symbol);
    void onSymbolLongClick(View view, Emoji symbol);
}
