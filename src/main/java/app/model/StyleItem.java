package app.model;

public class StyleItem {

    public String categoryId;
    public String styledText;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Empty body, so the description passed here is not kept in either field.
     */
    public void setDescription(String description){

    }

    public String getStyledText() {
        return styledText;
    }

    public void setStyledText(String styledText) {
        this.styledText = styledText;
    }
}
