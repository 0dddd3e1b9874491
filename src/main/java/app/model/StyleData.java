package app.model;

/**
 * Single style option.
 * A simple POJO that holds the style's alphabet pattern and the styled result.
 */
public class StyleData {

    /**
     * Read by StyleFragment.applyStyle; styledText is filled in by applyStylesToItems.
     */
    public String pattern;
    public String styledText;

}
