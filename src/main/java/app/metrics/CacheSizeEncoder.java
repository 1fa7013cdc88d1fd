/*
 * Encodes a cache-size record by writing currentCacheSizeBytes and then maxCacheSizeBytes to the
 * encoding context. Both field descriptors are built once, in the static block. Each carries a
 * bq.a_2 property: 1 for the current size and 2 for the maximum.
 */
package app.metrics;

import java.io.IOException;
import java.util.HashMap;

public final class CacheSizeEncoder implements yp.d_2 {

    public static final CacheSizeEncoder INSTANCE = new CacheSizeEncoder();

    public static final yp.c_2 currentCacheSizeBytesField;

    public static final yp.c_2 maxCacheSizeBytesField;

    static {
        HashMap currentCacheSizeBytesProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(1));
        currentCacheSizeBytesField = new yp.c_2("currentCacheSizeBytes", vz.a_2.j(currentCacheSizeBytesProperties));
        HashMap maxCacheSizeBytesProperties = vz.a_2.i(bq.e_2.class, new bq.a_2(2));
        maxCacheSizeBytesField = new yp.c_2("maxCacheSizeBytes", vz.a_2.j(maxCacheSizeBytesProperties));
    }

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        zn.f_2 sizes = (zn.f_2) obj;
        yp.e_2 context = (yp.e_2) ctx;
        // Writes in descriptor order, sizes.a then sizes.b, both through context.e.
        context.e(currentCacheSizeBytesField, sizes.a);
        context.e(maxCacheSizeBytesField,     sizes.b);
    }
}
