/*
 * Adapts Apollo's Query so that implementors write variables only through the app.json writer.
 * Apollo's three-argument serializeVariables wraps the JsonWriter with f_2.of and delegates,
 * dropping withDefaultValues. rootField reports a field named data whose type is the Query object
 * type.
 */
package app.adapters;

import app.json.f_2;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.json.JsonWriter;

/**
 * Apollo's Query, with the variables written through the app.json writer.
 */
public interface FieldSpecExt<D extends Query.Data> extends Query<D> {
    void serializeVariables(f_2 writer, CustomScalarAdapters customScalarAdapters);

    default void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters, boolean withDefaultValues) { serializeVariables(f_2.of(writer), customScalarAdapters); }

    default CompiledField rootField() { return new CompiledField.Builder("data", new ObjectType.Builder("Query").build()).build(); }
}
