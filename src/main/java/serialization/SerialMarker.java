package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose kotlinx.serialization serializer is written out by hand beside it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerialMarker {
}
