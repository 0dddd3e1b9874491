/*
 * Reads the Java major version once, at class initialization, from the java.version property and
 * serves it cached, with a version-9 check.
 */
package app.jvm;

public class JavaVersion {
    public static final int javaMajorVersion = detectMajorVersion();

    public static int detectMajorVersion() {
        // A non-numeric first element makes parseInt throw, which inside the static initializer
        // fails class loading.
        String[] versionElements = System.getProperty("java.version").split("[._]");
        int majorVersion = Integer.parseInt(versionElements[0]);
        if (majorVersion == 1 && versionElements.length > 1) {
            // Older versions are reported as 1.x, so the second element holds the major version.
            majorVersion = Integer.parseInt(versionElements[1]);
        }
        return majorVersion;
    }

    public static int getMajorVersion() {
        return JavaVersion.javaMajorVersion;
    }

    public static boolean isJava9OrNewer() {
        return JavaVersion.javaMajorVersion >= 9;
    }
}
