/*
 * Collects lazy list intervals into a c6.o_2. The constructor creates the store first and then
 * runs builder on this, so every addContent or addItem call made inside it is recorded before
 * construction returns. addContent adds a single composable with a null key and a ci.a_2 content
 * type under count 1. addItem adds one interval under the given count, with the caller's key,
 * content type and content.
 */
package app.lazylist;

import k1.c_2;

import kotlin.jvm.functions.Function1;

import app.config2.l1_2;

public final class ScopeBuilder {
    public final c6.o_2 intervals;

    public ScopeBuilder(
        Function1 builder
    ) {
        super();
        this.intervals = new c6.o_2(2, (byte) 0);
        builder.invoke(this);
    }

    public static void invokeBuilder(ScopeBuilder receiver, c_2 content) {
        receiver.addContent(content);
    }

    public static void addItemDefaults(
        ScopeBuilder holder,
        int count,
        l1_2 key,
        c_2 content,
        int extraFlag
    ) {
        // Bit 2 of extraFlag means no key was given.
        holder.addItem(count, (extraFlag & 2) != 0 ? null : key, DefaultContentType.INSTANCE, content);
    }


    public final void addContent(
            c_2 content) {
        ci.a_2 request = new ci.a_2(3);
        ve.a_2 lambda = new ve.a_2(3, content);
        c_2 composable = new c_2(lambda, true, -857469575);
        pv.c_2 withMetadata = new pv.c_2(null, request, composable);

        this.intervals.j(1, withMetadata);
    }

    public final void addItem(
        int index,
        final Function1 key,
        final Function1 contentType,
        final c_2 content) {

        pv.c_2 interval = new pv.c_2(key, contentType, content);
        this.intervals.j(index, interval);
    }
}
