// Stand-in for the ad consent library ConsentSDK (com.ayoubfletcher.consentsdk, not served here):
// there is no consent service, so the user is reported outside the EEA, with no personalized
// consent, and the settings screen keeps its consent row hidden.
package com.ayoubfletcher.consentsdk;

import android.content.Context;

public class ConsentSDK {

    /** Whether the user is in the EEA: never, as no location service answers here. */
    public static boolean isUserLocationWithinEea(Context context) { return false; }

    /** Whether the stored consent is personalized: none is stored. */
    public static boolean isConsentPersonalized(Context context) { return false; }

    /** Checks consent; answers at once that the user is outside the EEA. */
    public void checkConsent(ConsentCallback callback) { callback.onResult(false); }

    /** Asks for consent; as no form can be shown, answers outside the EEA with status 0 (non-personalized). */
    public void requestConsent(ConsentStatusCallback callback) { callback.onResult(false, 0); }

    /** Answer of a consent check: whether the user is in the EEA (or unknown). */
    public abstract static class ConsentCallback {
        public abstract void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    /** Answer of a consent request: location flag and status (-1 error, 0 non-personalized, 1 personalized). */
    public abstract static class ConsentStatusCallback {
        public abstract void onResult(boolean isRequestLocationInEeaOrUnknown, int isConsentPersonalized);
    }

    /** Builder: test device id, log tag, privacy policy URL and publisher id; build() makes the SDK. */
    public static class Builder {
        public Builder(Context context) { }

        public Builder addTestDeviceId(String testDeviceId) { return this; }

        public Builder addCustomLogTag(String logTag) { return this; }

        public Builder addPrivacyPolicy(String privacyPolicyUrl) { return this; }

        public Builder addPublisherId(String publisherId) { return this; }

        public ConsentSDK build() { return new ConsentSDK(); }
    }
}
