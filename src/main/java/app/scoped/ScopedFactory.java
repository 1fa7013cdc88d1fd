/*
 * Marker interface for factories that ScopedProvider.of wraps into caching providers.
 */
package app.scoped;

import zw.a_2;

public interface ScopedFactory extends a_2 {}
