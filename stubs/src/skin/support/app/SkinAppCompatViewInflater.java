// Stand-in for the skin-support library (not on Maven Central): only the members this app calls.
package skin.support.app;

/** Skin inflater for AppCompat views; a marker here (see SkinLayoutInflater). */
public class SkinAppCompatViewInflater implements SkinLayoutInflater {
}
