// Stand-in for the skin-support library (not on Maven Central): only the members this app calls.
package skin.support.app;

/** Skin inflater for CardView; a marker here (see SkinLayoutInflater). */
public class SkinCardViewInflater implements SkinLayoutInflater {
}
