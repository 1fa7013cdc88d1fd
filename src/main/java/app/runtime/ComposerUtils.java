/*
 * Lets compiled composable code reach the Compose runtime through static helpers that take the
 * Composer as an argument. Most helpers are thin forwards, and several names lead to one step:
 * five to updateChangedFlags, and five plus storeKey to set. State creation, flow collection and
 * LaunchedEffect have two names each. set and setCompositeKeyHash keep the node-update rule of
 * remembering a value before applying its setter. markSnapshotOpen edits the snapshot system's
 * private set while holding its lock. The layout, measure-policy and Image helpers fill in the
 * arguments that the compiled callers leave out.
 */
package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Compose runtime calls that compiled composables make, under the one name the app's code imports them by.
 * Each forwards to the Compose runtime; callers pass the composer explicitly, as compiled composables do.
 */
public final class ComposerUtils {
    /**
     * Never instantiated; every member is static.
     */
    private ComposerUtils() {
    }

    /** The changed flags a composable hands on when it recomposes itself (RecomposeScopeImpl). */
    public static int updateChangedFlags(int flags) {
        // The four aliases below all end here, so a change here changes all of them.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /**
     * This and the next three methods return exactly updateChangedFlags(flags).
     */
    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return updateChangedFlags(flags);
    }

    public static int key(int flags) {
        return updateChangedFlags(flags);
    }

    public static int makeKey(int flags) {
        return updateChangedFlags(flags);
    }

    /** Updater.set: applies the setter to the current node when inserting or when the value changed. */
    @SuppressWarnings("unchecked")
    public static <T, V> void set(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        // The setter runs while inserting, because nothing is remembered to compare with yet, or
        // when the remembered value differs by equals. An equal value skips the write, so a setter
        // runs again only on change. Two nulls count as equal through Objects.equals.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            // The value is stored before it is applied, so the next recomposition compares against
            // it.
            composer.updateRememberedValue(value);
            // The cast widens the setter's node type to Object so that Composer.apply accepts it.
            // The node's real type is not checked here.
            composer.apply(value, (Function2<Object, V, kotlin.Unit>) setter);
        }
    }

    /**
     * This and the next three methods only forward to set with the same arguments.
     */
    public static <T, V> void setNodeValue(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        set(composer, value, setter);
    }

    public static <T, V> void updateNode(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        set(composer, value, setter);
    }

    public static <T, V> void update(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        set(composer, value, setter);
    }

    public static <T, V> void setNodeProperty(Composer composer, V value, Function2<? super T, ? super V, kotlin.Unit> setter) {
        set(composer, value, setter);
    }

    /** The composite key hash a layout node stores (Layout's SetCompositeKeyHash). */
    public static <T> void storeKey(int keyHash, Composer composer, int value, Function2<? super T, ? super Integer, kotlin.Unit> setter) {
        set(composer, value, setter);
    }

    public static int currentCompositeKeyHash(Composer composer) {
        // The hash of the composer's current group keys, the value Compose's
        // currentCompositeKeyHash gives.
        return composer.getCompoundKeyHash();
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        // Structural equality: writing a value equal to the current one does not count as a change
        // and triggers no recomposition.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> createState(T value) {
        // Returns mutableStateOf(value).
        return mutableStateOf(value);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        // Passes no coroutine context and relies on the runtime's default for it. The mask 14
        // keeps only the first parameter's three-bit changed slot and drops the force bit.
        return SnapshotStateKt.collectAsState(flow, null, composer, changed & 14, 1);
    }

    public static <T> State<T> collectState(StateFlow<? extends T> flow, Composer composer, int changed) {
        // Returns collectAsState with the same arguments.
        return collectAsState(flow, composer, changed);
    }

    public static void LaunchedEffect(Composer composer, Object key, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        // The changed flags are 0, so the runtime compares the key itself and restarts the block
        // only when the key changes.
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffect(Composer composer, Object key, Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block) {
        // Calls LaunchedEffect with the same arguments.
        LaunchedEffect(composer, key, block);
    }

    public static void DisposableEffect(Object key, Function1<? super DisposableEffectScope, ? extends DisposableEffectResult> effect, Composer composer) {
        // Like LaunchedEffect, it passes 0 changed flags, so the key alone decides when the effect
        // is disposed and run again.
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /**
     * Compose's takeNewSnapshot step: adds the new snapshot's id to the runtime's open snapshots under the snapshot
     * lock. The set is private to the runtime, so it is reached through its field.
     */
    public static void markSnapshotOpen(androidx.compose.runtime.snapshots.Snapshot snapshot) {
        // Holding the snapshot lock keeps this read-modify-write of the set from racing the
        // runtime's own snapshot bookkeeping.
        synchronized (androidx.compose.runtime.snapshots.SnapshotKt.getLock()) {
            try {
                // The field is looked up on every call and made accessible, because it is private
                // to the runtime.
                java.lang.reflect.Field open = androidx.compose.runtime.snapshots.SnapshotKt.class.getDeclaredField("openSnapshots");
                open.setAccessible(true);
                // SnapshotIdSet.set returns a new set with the id added, and that set replaces the
                // field's value. The field is static, so the target object is null.
                open.set(null, ((androidx.compose.runtime.snapshots.SnapshotIdSet) open.get(null)).set(snapshot.getId()));
            } catch (ReflectiveOperationException e) {
                // A field that cannot be found or set surfaces as an unchecked
                // IllegalStateException that carries the reflective cause.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Whether a restartable body runs: when its parameters changed, or when the composer is not skipping. forced is
     * the caller's force bit (changed and 1), which the compiled callers have already folded into parametersChanged.
     */
    public static boolean shouldExecute(Composer composer, int forced, boolean parametersChanged) {
        // True whenever the composer is not skipping, even if nothing changed. False only when it
        // is skipping and the parameters are unchanged.
        return parametersChanged || !composer.getSkipping();
    }

    /** Layout's key-hash step once the caller found the hash new or changed: remembers it and applies the setter. */
    @SuppressWarnings("unchecked")
    public static <T> void setCompositeKeyHash(int keyHash, Composer composer, int value, Function2<? super T, ? super Integer, kotlin.Unit> setter) {
        // Unlike set, there is no equality check: the caller has already decided the value is new,
        // so it is remembered and applied.
        composer.updateRememberedValue(value);
        composer.apply(value, (Function2<Object, Integer, kotlin.Unit>) setter);
    }

    public static androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, Composer composer, int changed) {
        // The caller's changed flags pass to the foundation unchanged, as they do for the column
        // policy below.
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        // The foundation may hand back a shared policy for common alignments instead of building a
        // new one.
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void Spacer(androidx.compose.ui.Modifier modifier, Composer composer) {
        // The changed flags are 0, so the runtime compares the modifier itself.
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void Box(androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box(modifier, composer, changed);
    }

    /** Foundation's Image of a vector; the alignment, scale, alpha and colour filter are Image's defaults. */
    public static void Image(androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription,
            androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // The null and 0f arguments are placeholders. The default mask 120 = 8+16+32+64 marks the
        // fourth to seventh parameters (alignment, content scale, alpha and colour filter), so
        // Image uses its own defaults for them.
        androidx.compose.foundation.ImageKt.Image(imageVector, contentDescription, modifier, null, null, 0f, null, composer, changed, 120);
    }

    public static androidx.compose.runtime.internal.ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        // Always built as tracked, and remembered by the runtime under key in this composer.
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** The modifier a layout node stores: composed modifiers resolved, composition locals injected (Layout's step). */
    public static androidx.compose.ui.Modifier materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        // Must be given the composer of the layout being emitted, because the injected composition
        // locals are read from it.
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
