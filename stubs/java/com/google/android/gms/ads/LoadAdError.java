// Stand-in for Google Mobile Ads' LoadAdError (the ads SDK is not served here): why a load failed.
package com.google.android.gms.ads;

public class LoadAdError {
    public final String message;

    public LoadAdError(String message) { this.message = message; }
}
