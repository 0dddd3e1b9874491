// Stand-in for Google Mobile Ads' InterstitialAd (the ads SDK is not served here): it never loads,
// so isLoaded and isLoading stay false and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) { }

    public void setAdListener(AdListener listener) { }

    public void loadAd(AdRequest request) { }

    public boolean isLoaded() { return false; }

    public boolean isLoading() { return false; }

    public void show() { }
}
