/*
 * Contract for a selection that exposes its location, alias, id and name and writes itself through
 * an f_2 writer, given a ResponseMap.
 */
package app.adapters;

import i.l0_2;

import app.json.f_2;

public interface Selection2 {
    l0_2 getLocation();

    String getAlias();

    void apply(f_2 writer, ResponseMap responseMap);

    String id();

    String name();
}
