package app.util;

public class AppConstants {

    public static int defaultValue= 0;
    public static int spacing = 5;
    public static int columns = 3;
    public static int padding = 8;
    /**
     * First part of the value Utils.packageCheck decodes; Utils appends packageSuffix before
     * decoding.
     */
    public static  String encodedKey= "Y29tLnZlbm94L";

}
