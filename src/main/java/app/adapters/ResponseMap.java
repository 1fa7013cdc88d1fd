/*
 * Implements o_2 with fixed data: four collections are stored as given, and getKey returns the
 * shared b_2 instance EMPTY for every object.
 */
package app.adapters;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.adapters.b_2;
import app.adapters.o_2;
import app.adapters.p_2;

public final class ResponseMap implements o_2 {
    public static final b_2 EMPTY = new b_2(5);
    /**
     * The shared empty response has an empty extensions map but null fields, errors and paths, so
     * readers must null-check those three.
     */
    public static final ResponseMap EMPTY_RESPONSE = new ResponseMap(new LinkedHashMap(), null, null, null);
    public final Set fields;
    public final Set errors;
    public final List paths;
    public final Map extensions;

    static {
        new LinkedHashMap<>();
    }

    /**
     * The argument order differs from the field order: extensions comes first here.
     */
    public ResponseMap(LinkedHashMap extensions, Set fields, Set errors, List paths) {
        this.fields = fields;
        this.errors = errors;
        this.paths = paths;
        this.extensions = extensions;
    }

    @Override
    public final p_2 getKey() {
        return EMPTY;
    }
}
