/*
 * Declares a pull-style JSON reader: callers peek at the next token, enter arrays and objects with
 * matching begin and end calls, read names and scalar values, and skip what they do not need.
 * Being Closeable, it is closed once reading ends.
 */
package app.json;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public interface JsonReader extends Closeable {
   void skipValue();

   String nextName();

   void rewind();

   JsonReader beginArray();

   boolean hasNext();

   ArrayList getPath();

   JsonReader endArray();

   JsonReader beginObject();

   JsonReader endObject();

   JsonNumber nextNumber();

   int selectName(List names);

   boolean nextBoolean();

   double nextDouble();

   int nextInt();

   long nextLong();

   void nextNull();

   JsonToken peek();

   String nextString();
}
