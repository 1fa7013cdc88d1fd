/*
 * Contract for writing one value into a given context; writing may fail with IOException.
 */
package encoding;

import java.io.IOException;

public interface Encoder2 {
    void encode(Object value, Object context) throws IOException;
}
