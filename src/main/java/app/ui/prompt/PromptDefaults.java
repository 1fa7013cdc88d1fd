package app.ui.prompt;

import ax.Lazy;

import rv.SupplierFactory;

import sx.ClosableKt;

public abstract class PromptDefaults {
    /**
     * Built once, on first access, from the shared supplier factory.
     */
    public static final Lazy lazyDefault = ClosableKt.F(new SupplierFactory(16));
}
