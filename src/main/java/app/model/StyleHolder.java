/*
 * Plain mutable holder for one label string, read and written through accessors.
 */
package app.model;

public class StyleHolder {

    public String label;

    public StyleHolder() {}

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
