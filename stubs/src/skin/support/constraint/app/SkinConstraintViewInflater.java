// Stand-in for the skin-support library (not on Maven Central): only the members this app calls.
package skin.support.constraint.app;

import skin.support.app.SkinLayoutInflater;

/** Skin inflater for ConstraintLayout; a marker here (see SkinLayoutInflater). */
public class SkinConstraintViewInflater implements SkinLayoutInflater {
}
