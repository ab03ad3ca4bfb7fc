/*
 * Gives Glide's list preloader a fixed two-int size array, returning a fresh copy on each call and
 * ignoring the item and its dimensions.
 */
package app.prefs;

import com.bumptech.glide.ListPreloader;

import java.util.Arrays;

public class IntPairSupplier implements ListPreloader.PreloadSizeProvider {
    private final int[] values;

    public IntPairSupplier(int firstValue, int secondValue) {
        this.values = new int[]{firstValue, secondValue};
    }

    @Override
    public int[] getPreloadSize(Object imageInfo, int imageWidth, int imageHeight) {
        return Arrays.copyOf(this.values, this.values.length);
    }
}
