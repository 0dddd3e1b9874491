package app.model;

public class StyleItem {

    public String originalText;
    public String styledText;

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    /**
     * Empty body, so text changes passed here never update either field.
     */
    public void onTextChanged(String s){

    }

    public String getStyledText() {
        return styledText;
    }

    public void setStyledText(String styledText) {
        this.styledText = styledText;
    }
}
