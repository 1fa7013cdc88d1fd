package app.adapters;

import app.json.e_2;
import app.json.f_2;

/**
 * Writes a value out and reads it back, in both directions with the same ResponseMap.
 */
public interface Resolver {
    void resolve(f_2 writer, ResponseMap responseMap, Object value);

    Object fetch(e_2 reader, ResponseMap responseMap);
}
