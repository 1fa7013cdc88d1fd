/*
 * Holds a shared default WhatsNewParams, exposed as a kotlin Lazy.
 */
package app.ui.prompt;

import com.cynenix.base.navigation.params.WhatsNewParams;

import kotlin.Lazy;

import rv.SupplierFactory;

import sx.ClosableKt;

public abstract class PromptDefaults {
    public static final Lazy<WhatsNewParams> lazyDefault = ClosableKt.F(new SupplierFactory(16));
}
