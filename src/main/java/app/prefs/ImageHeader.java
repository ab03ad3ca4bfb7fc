/*
 * Holds the header and decoding state for one image, such as its size, color table, frames and
 * counters, in package-visible fields that other code sets directly; only four of them have
 * getters.
 */
package app.prefs;

import java.util.ArrayList;
import java.util.List;

public class ImageHeader {
    public int getBlockSize() {
        return blockSize;
    }

    public int getWidth() {
        return width;
    }

    public int getPixelCount() {
        return pixelCount;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    int width;
    int height;
    boolean hasGlobalColorTable;
    int frameCount;
    GifFrame frame;
    int backgroundIndex;
    /**
     * Stays null until code assigns a table.
     */
    int [] colorTable = null;

    int blockSize;
    int blockCount;
    int transparentIndex;
    int currentIndex = 0;
    int pixelCount = 0;

    List frames = new ArrayList();
}
