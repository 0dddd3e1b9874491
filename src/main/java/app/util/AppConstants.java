/*
 * Shared, mutable static values: an ad counter, three ad interval settings and an encoded string
 * part.
 */
package app.util;

public class AppConstants {

    public static int adCounter= 0;
    public static int adInterval = 5;
    public static int repeatAdInterval = 3;
    public static int navigationAdInterval = 8;
    public static  String encodedKey= "Y29tLnZlbm94L";

}
