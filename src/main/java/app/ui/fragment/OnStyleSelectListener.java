package app.ui.fragment;

/**
 * Interface to transfer the selected style from the Stylish adapter to its host.
 */
public interface OnStyleSelectListener  {

    /**
     * Receives the styled string of the row the user tapped.
     */
    public void onStyleSelected(String style);

}
