/*
 * Cuts a bitmap into an xBlock by yBlock grid of equal tiles, returned in row-major order, each
 * carrying its index.
 */
package com.welderel.homepage.rvanimation;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ShearBitmap {
    /**
     * 根据x方向,y方向块数进行图片裁剪
     * @param bitmap
     * @param xBlock
     * @param yBlock
     * @return
     */
    public static List<ImageBlock> split(Bitmap bitmap, int xBlock, int yBlock) {
            List<ImageBlock> list = new ArrayList<>(xBlock * yBlock);
            // bitmap小块的宽度
            int width = bitmap.getWidth() / xBlock;
            // Integer division drops leftover pixels: a 100x50 bitmap split 3 by 2 gives 33x25
            // tiles, so column 99 is never copied. Zero counts make the division throw.
            int height = bitmap.getHeight() / yBlock;
            for (int i = 0; i < yBlock; i++) {
                    for (int j = 0; j < xBlock; j++) {
                            ImageBlock block = new ImageBlock();
                            // In a 3-wide grid, row 1, column 2 gets index 1*3+2 = 5.
                            block.index = i * xBlock + j;
                            int x = j * width;
                            int y = i * height;
                            // 小块bitmap
                            block.bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
                            list.add(block);
                    }
            }
            return list;
    }
}
