/*
 * Holds one GraphQL error entry: its message, locations, path, extensions and any extra top-level
 * fields. Each is stored exactly as passed, with no copying and no null checks.
 */
package app.adapters;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GraphQLError {
    public final String message;
    public final List locations;
    public final List path;
    public final Map extensions;
    public final Map nonStandardFields;

    /**
     * nonStandardFields must be a LinkedHashMap here, which keeps the extra fields in insertion
     * order, even though the field is typed as Map.
     */
    public GraphQLError(String message, List locations, List path, Map extensions, LinkedHashMap nonStandardFields) {
        this.message = message;
        this.locations = locations;
        this.path = path;
        this.extensions = extensions;
        this.nonStandardFields = nonStandardFields;
    }

    @Override
    public final String toString() {
        return "Error(message = " + this.message + ", locations = " + this.locations + ", path=" + this.path + ", extensions = " + this.extensions + ", nonStandardFields = " + this.nonStandardFields + ")";
    }
}
