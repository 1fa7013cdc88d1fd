/*
 * An immutable set of resolution flags plus three links to other ResolveOptions. The constructor
 * takes a defaults mask in which each bit swaps one argument for its default. DEFAULT is layered
 * on a base built with every default bit set.
 */
package app.core;

public final class ResolveOptions {
    public static final ResolveOptions DEFAULT;

    public final boolean nullable;
    public final boolean lenient;
    public final boolean strict;
    public final boolean checked;
    public final boolean reified;
    public final ResolveOptions parent;
    public final boolean inline;
    public final ResolveOptions fallback;
    public final ResolveOptions scopeOwner;
    public final boolean singleUse;

    public ResolveOptions(boolean nullable, boolean lenient, boolean strict, boolean checked, boolean reified2, ResolveOptions reifyVisited, boolean inline, ResolveOptions multifileLevel, ResolveOptions persistentScheduling, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        if ((defaults & 1) != 0) {
            nullable = true;
        }
        if ((defaults & 2) != 0) {
            lenient = true;
        }
        if ((defaults & 4) != 0) {
            strict = false;
        }
        if ((defaults & 8) != 0) {
            checked = false;
        }
        if ((defaults & 0x10) != 0) {
            reified2 = false;
        }
        if ((defaults & 0x20) != 0) {
            reifyVisited = null;
        }
        if ((defaults & 0x40) != 0) {
            inline = true;
        }
        if ((defaults & 0x80) != 0) {
            // This check runs after bit 0x20 may have cleared reifyVisited, so fallback copies the
            // parent that will actually be stored. Moving it earlier would copy the caller's value
            // instead.
            multifileLevel = reifyVisited;
        }
        if ((defaults & 0x100) != 0) {
            persistentScheduling = reifyVisited;
        }
        this.nullable = nullable;
        this.lenient = lenient;
        this.strict = strict;
        this.checked = checked;
        this.reified = reified2;
        this.parent = reifyVisited;
        this.inline = inline;
        this.fallback = multifileLevel;
        this.scopeOwner = persistentScheduling;
        this.singleUse = (defaults & 0x200) == 0;
    }

    static {
        // 1023 sets all ten bits: nullable, lenient and inline become true, the other flags false,
        // every link null, and singleUse false.
        ResolveOptions base = new ResolveOptions(false, false, false, false, false, null, false, null, null, 1023);
        // 988 sets 0x4 to 0x10 and 0x40 to 0x200 but not 1, 2 or 0x20. DEFAULT therefore keeps
        // nullable and lenient false, gets inline true and parent base, copies base into fallback
        // and scopeOwner, and has singleUse false.
        DEFAULT = new ResolveOptions(false, false, false, false, false, base, false, null, null, 988);
    }
}
