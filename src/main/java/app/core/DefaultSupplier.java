package app.core;

import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns an empty list.
 */
public final class DefaultSupplier implements Function0 {

    /**
     * Shared stateless instance, so callers need not allocate their own.
     */
    public static final DefaultSupplier INSTANCE = new DefaultSupplier();

    @Override
    public final Object invoke() {
        // Reading the set makes sure DrillInfoCompanion is initialised first.
        Set values = DrillInfoCompanion.values;
        // Always the same shared empty list, whatever the companion's contents.
        return EmptyList.INSTANCE;
    }
}
