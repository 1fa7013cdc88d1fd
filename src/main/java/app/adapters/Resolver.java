/*
 * Apollo Adapter whose implementors work with the app.json reader and writer types. toJson and
 * fromJson wrap Apollo's JsonWriter or JsonReader with of, then hand off to resolve or fetch with
 * the scalar adapters passed on unchanged.
 */
package app.adapters;

import app.json.e_2;
import app.json.f_2;
import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonReader;
import com.apollographql.apollo.api.json.JsonWriter;

public interface Resolver<T> extends Adapter<T> {
    void resolve(f_2 writer, CustomScalarAdapters responseMap, T value);

    T fetch(e_2 reader, CustomScalarAdapters responseMap);

    default void toJson(JsonWriter writer, CustomScalarAdapters responseMap, T value) { resolve(f_2.of(writer), responseMap, value); }

    default T fromJson(JsonReader reader, CustomScalarAdapters responseMap) { return fetch(e_2.of(reader), responseMap); }
}
