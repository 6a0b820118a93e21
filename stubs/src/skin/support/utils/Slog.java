// Stand-in for the skin-support library (not on Maven Central): only the members this app calls.
package skin.support.utils;

/** Log switch of the skin code. */
public final class Slog {

    public static boolean DEBUG = false;

    private Slog() {
    }
}
