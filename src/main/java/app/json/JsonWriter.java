/*
 * Declares a streaming JSON writer whose methods return the writer so calls chain, e.g.
 * beginObject().name(key).value(1).endObject(); it is Closeable like the reader.
 */
package app.json;

import java.io.Closeable;

public interface JsonWriter extends Closeable {
   JsonWriter value(JsonNumber value);

   JsonWriter value(double value);

   JsonWriter value(String value);

   JsonWriter value(boolean value);

   JsonWriter beginArray();

   JsonWriter endArray();

   JsonWriter beginObject();

   JsonWriter endObject();

   JsonWriter value(long value);

   JsonWriter value(int value);

   JsonWriter nullValue();

   JsonWriter name(String name);
}
