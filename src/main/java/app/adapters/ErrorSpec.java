/*
 * Marker interface that adds no members to n_2, only a distinct type.
 */
package app.adapters;

import app.adapters.n_2;

public interface ErrorSpec extends n_2 {
}
