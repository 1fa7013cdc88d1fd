/*
 * Adapts Apollo's Mutation so that implementors write variables only through the app.json writer.
 * The Apollo three-argument serializeVariables wraps the JsonWriter with f_2.of and delegates,
 * ignoring withDefaultValues. rootField reports a field named data of object type Mutation.
 */
package app.adapters;

import app.json.f_2;
import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.ObjectType;
import com.apollographql.apollo.api.json.JsonWriter;

/**
 * Apollo's Mutation, with the variables written through the app.json writer.
 */
public interface FieldSpec<D extends Mutation.Data> extends Mutation<D> {
    void serializeVariables(f_2 writer, CustomScalarAdapters customScalarAdapters);

    default void serializeVariables(JsonWriter writer, CustomScalarAdapters customScalarAdapters, boolean withDefaultValues) { serializeVariables(f_2.of(writer), customScalarAdapters); }

    default CompiledField rootField() { return new CompiledField.Builder("data", new ObjectType.Builder("Mutation").build()).build(); }
}
