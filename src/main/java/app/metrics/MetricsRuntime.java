/*
 * Process-wide metrics transport runtime. initialize builds one EventStoreHandle from a context
 * and stores it in the static instance. getInstance reads the runtime back through that handle,
 * and toTransportRequest turns a metrics event into a TransportRequest. initialize must run first;
 * otherwise getInstance throws IllegalStateException.
 */
package app.metrics;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MetricsRuntime {

    public final go.a_2             wallClock;

    public final go.a_2             monotonicClock;

    public final bo.c_2             schemaConfig;

    public final co.i_2             uploader;

    /**
     * volatile, so the unlocked first check in initialize sees a handle published by another
     * thread.
     */
    public static volatile EventStoreHandle instance;

    public MetricsRuntime(go.a_2 wallClock, go.a_2 monotonicClock, bo.c_2 schemaConfig, co.i_2 uploader, mq.s_2 executorHolder) {
        this.wallClock          = wallClock;
        this.monotonicClock     = monotonicClock;
        this.schemaConfig       = schemaConfig;
        this.uploader           = uploader;

        ((Executor) executorHolder.r).execute(new androidx.lifecycle.h0_2(11, executorHolder));
    }

    public static MetricsRuntime getInstance() {
        EventStoreHandle handle = instance;
        if (handle == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return (MetricsRuntime) handle.runtimeProvider.get();
    }

    public static void initialize(final Context context) {
        // Double-checked locking. The outer check skips the lock once a handle exists, and the
        // inner check stops two threads that race past it from each building a handle.
        if (MetricsRuntime.instance == null) {
            synchronized (MetricsRuntime.class) {
                if (MetricsRuntime.instance == null) {
                    final c5.o_2 builder = new c5.o_2();
                    // getClass throws NullPointerException on a null context before the builder is
                    // used.
                    context.getClass();
                    builder.q = context;
                    MetricsRuntime.instance = builder.b();
                }
            }
        }
    }

    public final TransportRequest toTransportRequest(MetricsEvent event) {
        // A non-null event gets a read-only view of un.a_2.d. A null event would get the single
        // "proto" destination, but the getClass call below then throws NullPointerException, so a
        // null event never produces a request.
        final Set destinations = event != null
                ? Collections.unmodifiableSet(un.a_2.d)
                : Collections.singleton(new tn.c_2("proto"));

        final k1.i_2 contextBuilder = TransportContext.builder();
        event.getClass();
        contextBuilder.r = "cct";

        final un.a_2 cctEvent = (un.a_2) event;
        final String name = cctEvent.a;
        final String extras = cctEvent.b;
        // The byte field is filled only when name or extras is set. It is the vz.a_2.g result for
        // "1$", the name, a backslash and the extras (null extras become ""), encoded as UTF-8. If
        // both are null, the field stays null.
        contextBuilder.s = extras == null && name == null ? null
                : vz.a_2.g("1$", name, "\\", extras == null ? "" : extras).getBytes(Charset.forName("UTF-8"));

        final TransportContext context = contextBuilder.i();

        return new TransportRequest(destinations, context, this);
    }
}
