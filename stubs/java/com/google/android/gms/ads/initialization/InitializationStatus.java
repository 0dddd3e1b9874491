// Stand-in for Google Mobile Ads' InitializationStatus (the ads SDK is not served here): carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
