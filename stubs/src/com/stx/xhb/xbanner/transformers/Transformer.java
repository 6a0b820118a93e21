// Stand-in for the XBanner library (not on Maven Central): only the members this app calls.
package com.stx.xhb.xbanner.transformers;

/** Built-in page animations of XBanner.setPageTransformer: Default slides, Scale shrinks side pages. */
public enum Transformer {
    Default,
    Scale
}
