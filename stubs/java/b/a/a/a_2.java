// Stand-in for the ad consent SDK the app calls as b.a.a.a_2 (not served here): there is no consent
// service, so the user is reported outside the EEA, with no personalized consent, and the settings
// screen keeps its consent row hidden.
package b.a.a;

import android.content.Context;

public class a_2 {

    /** Whether the user is in the EEA: never, as no location service answers here. */
    public static boolean p(Context context) { return false; }

    /** Whether the stored consent is personalized: none is stored. */
    public static boolean n(Context context) { return false; }

    /** Checks consent; answers at once that the user is outside the EEA. */
    public void i(g callback) { callback.a(false); }

    /** Asks for consent; as no form can be shown, answers with no error and status 0 (non-personalized). */
    public void q(i callback) { callback.a(false, 0); }

    /** Answer of a consent check: whether the user is in the EEA. */
    public interface g {
        void a(boolean isEea);
    }

    /** Answer of a consent request: error flag and status (-1 error, 0 non-personalized, 1 personalized). */
    public interface i {
        void a(boolean error, int consentStatus);
    }

    /** Builder: test device id (d), log tag (a), privacy policy URL (b), publisher id (c); e builds. */
    public static class f {
        public f(Context context) { }

        public f d(String testDeviceId) { return this; }

        public f a(String logTag) { return this; }

        public f b(String privacyPolicyUrl) { return this; }

        public f c(String publisherId) { return this; }

        public a_2 e() { return new a_2(); }
    }
}
