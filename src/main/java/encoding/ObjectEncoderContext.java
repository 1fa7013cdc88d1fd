/*
 * Receives named fields of an object being encoded; each add method returns a context so calls can
 * be chained.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long value) throws IOException;
}
