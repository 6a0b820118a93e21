package com.welderel.commom.utils;

/**
 * Reads an image's width:height from its URL. Image names end in "_<width>x<height>.<ext>";
 * without that the proportion is 16:9.
 */
public class ImageUrlConversion {
    private static final ImageUrlConversion INSTANCE = new ImageUrlConversion();

    public static ImageUrlConversion getInstance() {
        return INSTANCE;
    }

    public float getProportion(String url) {
        if (url != null) {
            int underscore = url.lastIndexOf('_');
            int dot = url.lastIndexOf('.');
            if (underscore != -1 && dot > underscore) {
                String[] size = url.substring(underscore + 1, dot).split("x");
                try {
                    if (size.length == 2 && Float.parseFloat(size[1]) > 0) {
                        return Float.parseFloat(size[0]) / Float.parseFloat(size[1]);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return 16f / 9f;
    }
}
