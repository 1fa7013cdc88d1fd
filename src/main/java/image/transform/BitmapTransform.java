/*
 * Contract for a bitmap transformation identified by a key string.
 */
package image.transform;

import android.graphics.Bitmap;

public interface BitmapTransform {
    String key();

    Bitmap transform(Bitmap bitmap);
}
