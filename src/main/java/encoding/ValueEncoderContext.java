/*
 * Accepts a string or boolean value and returns a context so calls can be chained.
 */
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext addString(String str) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
