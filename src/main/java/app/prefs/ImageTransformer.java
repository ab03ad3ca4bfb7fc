package app.prefs;

import android.media.Image;

/**
 * Generic interface for transforming an image.
 *
 */

interface ImageTransformer {

  /**
   * Transform the provided image.
   *
   */
  Image transform(Image input);

  /**
   * Returns a future for a bitmap of the given width and height.
   */
  DispatchableFuture createBitmap(int width, int height);
  
}
