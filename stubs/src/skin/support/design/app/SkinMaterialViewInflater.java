// Stand-in for the skin-support library (not on Maven Central): only the members this app calls.
package skin.support.design.app;

import skin.support.app.SkinLayoutInflater;

/** Skin inflater for Material views; a marker here (see SkinLayoutInflater). */
public class SkinMaterialViewInflater implements SkinLayoutInflater {
}
