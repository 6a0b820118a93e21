// Stand-in for the skin-support library (not on Maven Central): only the members this app calls.
package skin.support.app;

/**
 * A view inflater registered with SkinCompatManager.addInflater. In this stand-in views are created
 * by AppCompat as usual; skinned colours are read through SkinCompatResources.
 */
public interface SkinLayoutInflater {
}
