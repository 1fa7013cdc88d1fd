/*
 * Implements one three-argument function object whose integer id picks one of 29 bodies: most emit
 * pieces of Compose UI through the passed Composer, three run a child measurement, and two turn a
 * Map entry into a QName or into its value. Each branch first casts its untyped arguments to the
 * types it expects, so a caller must pair each id with matching argument kinds or get a
 * ClassCastException. The content branches share one shape: test the change flags, then either
 * emit nodes and text or call skipGroup. The dispatcher holds only its fixed id; the one value
 * this code keeps across calls is the vector cached in EmailIcon.cache.
 */
package app.screen

import app.animation2.NoAnimationScope
import app.compose.ComposeNodeKeys
import app.compose.state.CompositionLoader
import app.compose.state.CompositionSpec
import app.compose3.ProfileComposables
import app.components.GrayOverlay
import app.constraint.SizeLimits
import app.dispatch.AnimationPlayer
import app.dispatch.LayoutHelper
import app.drill.DrillClip
import app.font.FontWeightValue
import app.graphics.Brush
import app.graphics.LayoutMeasure
import app.graphics.SolidFill
import app.icons.EmailIcon
import app.layout.AlignScope
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.RowContentScope
import app.layout.RowPolicies
import app.layout.Spacers
import app.material.IconViews
import app.material.PaletteLocals
import app.material.ProgressViews
import app.material.TextViews
import app.material.ThemePalette
import app.measure.ImageScales
import app.measure.MeasurableChild
import app.measure.MeasuringScope
import app.media.AnimationSources
import app.modifier.Alignments
import app.modifier.ModifierMaterializer
import app.modifier.ModifierRoot
import app.profile4.FontFamilies
import app.res.Painters
import app.runtime.Composer
import app.runtime.ComposerUtils
import app.runtime.NodeUpdater
import app.text.TypeStyle
import app.text.style.TextAlignment
import app.theme5.ColorShade
import app.theme5.ThemeColors
import app.tracker.TrackerGraphic
import app.trackers.ReturnPrompt
import app.trackers.ui.TrackerScreens
import app.ui.util.StringResources
import app.units.ByteUtils
import util.Placeholders
import app.vector.VectorDefaults
import app.vector.VectorImageBuilder
import com.cynenix.android.R
import javax.xml.namespace.QName
import unnamed.EntryList

/**
 * Content and layout lambdas of several Compose screens; [id] selects which one runs.
 */
class ComposeLambdaDispatcher(val id: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Ignores prompt and fixes id at 1, so an instance built this way always draws the hard-coded
     * return-trackers message of branch 1.
     */
    constructor(prompt: ReturnPrompt) : this(1)

    /**
     * Each branch casts the arguments before doing anything else, so a wrong argument type throws
     * ClassCastException before any emission. Content branches return Unit; branches 21 to 23
     * return what LayoutHelper.measure gives, branch 25 a QName and branch 26 the entry's value.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Read on every call whatever the id, but only branches 0, 7 and 20 use it, combining it
        // with root and Alignments.center to build the spinner's modifier.
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // root is the starting modifier on which every modifier built below is based.
        val root = ModifierRoot.INSTANCE
        // Ids 0 to 27 have their own branches; any other value, negative ones included, falls to
        // the else branch, so an id of 40 plays the secondary animation.
        when (id) {
            0 -> {
                first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = third as Int
                // The lowest flag bit and a test on bits 0x11 decide whether the body runs; when
                // shouldRun returns false, skipGroup runs instead. For changed = 16, 16 and 0x11
                // is 16, so the second argument is false; for changed = 1, 1 and 0x11 is 1, which
                // differs from 16, so it is true.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    // Long.hashCode folds the 64-bit compound key into an Int by XOR of its two
                    // halves: a key of 0x100000002 gives 1 xor 2 = 3. This Int is the value that
                    // the composite-key step compares with the remembered value and stores.
                    val keyHash = java.lang.Long.hashCode(composer.compoundKey)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, fillWidth)
                    val factory = ComposeNodeKeys.factory
                    // startNode must come before createNode or useNode, and every update and child
                    // below must come before end(true) so they attach to this node rather than to
                    // its parent.
                    composer.startNode()
                    // While inserting, a new node is built from factory; on recomposition the
                    // existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each update hands a value and a setter key to NodeUpdater; measure policy,
                    // locals, composite key and modifier are applied in that order.
                    NodeUpdater.update(composer, policy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, ComposeNodeKeys.setLocals)
                    val setKey = ComposeNodeKeys.setCompositeKey
                    // The key is written when the node is new or when the remembered value no
                    // longer equals keyHash, so an unchanged key causes no write on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerUtils.storeKey(keyHash, composer, keyHash, setKey)
                    }
                    NodeUpdater.update(composer, materialized, ComposeNodeKeys.setModifier)
                    // Emitted while the box node is still open, the spinner becomes the box's only
                    // child.
                    ProgressViews.spinner(boxScope.a(root, Alignments.center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                    // Closes the node opened by startNode; without it, later emissions would nest
                    // inside the box.
                    composer.end(true)
                } else {
                    // Reached when shouldRun returns false; no node is started, so no end call is
                    // needed here.
                    composer.skipGroup()
                }
                return Unit
            }
            1 -> {
                // NoAnimationScope branches never inspect the change flags; the third argument is
                // only cast, so these bodies emit on every call.
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // The group opened with this fixed key is closed by end(false) right after the
                // text, so the text always sits inside its own group.
                composer.startGroup(-739334771)
                // The message is a string literal, unlike most labels here, which come from
                // StringResources.
                TextViews.text(
                    "Please return your trackers to the console", null, ThemeColors.white,
                    Placeholders.alphaOf(24, composer), null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131058,
                )
                composer.end(false)
                return Unit
            }
            2 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // Draws TrackerGraphic with argument 0 and emits nothing else.
                TrackerGraphic.draw(0, composer)
                return Unit
            }
            3 -> {
                first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    // The same gap feeds both spacers, so the label sits between two spacers built
                    // identically from root.
                    val gap = 14f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(root, gap))
                    val label = StringResources.string(R.string.label_completed, composer)
                    val family = FontFamilies.current(composer)
                    val weight = FontWeightValue.medium
                    val fontSize = ByteUtils.sp(16)
                    val lineHeight = ByteUtils.sp(24)
                    val style = TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105)
                    // largerStyle copies style with ByteUtils.sp(20) in the position where the
                    // constructor above took fontSize, so the base style is built only to be
                    // copied.
                    val largerStyle = TypeStyle.copyOf(
                        style, 0L, ByteUtils.sp(20), null, null, null, 0L, null, 0L, null, 16777213,
                    )
                    // The label's modifier is built from root with 16f in its first numeric slot.
                    TextViews.text(
                        label, androidx.compose.foundation.layout.a_2.n(root, 16f, 0.0f, 2), 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, largerStyle, composer, 48, 0, 65532,
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.g(root, gap))
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            4 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // The rating prompt is read from resources on each call, and the font family comes
                // from the composition through FontFamilies.current.
                val label = StringResources.string(R.string.label_select_your_rating, composer)
                val family = FontFamilies.current(composer)
                val weight = FontWeightValue.medium
                val fontSize = ByteUtils.sp(14)
                val lineHeight = ByteUtils.sp(16)
                // The TypeStyle is built inline with the medium weight, ByteUtils.sp(14) as size
                // and ByteUtils.sp(16) as line height.
                TextViews.text(
                    label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105), composer, 0, 0, 65534,
                )
                return Unit
            }
            5 -> {
                first as RowContentScope
                val composer = second as Composer
                val changed = third as Int
                // Same flag test as branch 0; the label and its style are only rebuilt when
                // shouldRun allows.
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val label = StringResources.string(R.string.button_learn_more, composer)
                    val horizontal = 24f
                    // horizontal feeds both the first and the third numeric slots, so both get
                    // 24f, and 2f goes into the fourth.
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        ModifierRoot.INSTANCE, horizontal, 0.0f, horizontal, 2f, 2,
                    )
                    val family = FontFamilies.current(composer)
                    val weight = FontWeightValue.regular
                    val fontSize = ByteUtils.sp(14)
                    val lineHeight = ByteUtils.sp(22)
                    // A base style with ByteUtils.sp(14) as size is copied with ByteUtils.sp(16)
                    // in the slot where the constructor took fontSize.
                    val style = TypeStyle.copyOf(
                        TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105), 0L, ByteUtils.sp(16),
                        null, null, null, 0L, null, 0L, null, 16777213,
                    )
                    TextViews.text(
                        label, padded, 0L, 0L, null, null, 0L, TextAlignment(3), 0L, 2, false, 1, 0, null, style,
                        composer, 0, 3120, 54780,
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            6 -> {
                first as RowContentScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val label = StringResources.string(R.string.label_remove, composer)
                    // padded carries 12f only in its third numeric slot; the other three values
                    // are 0f.
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        ModifierRoot.INSTANCE, 0.0f, 0.0f, 12f, 0.0f, 11,
                    )
                    val white = ThemeColors.white
                    val family = FontFamilies.current(composer)
                    val weight = FontWeightValue.medium
                    val fontSize = ByteUtils.sp(14)
                    val lineHeight = ByteUtils.sp(16)
                    // Same size and weight as branch 4, but this label also gets ThemeColors.white
                    // and the padded modifier.
                    TextViews.text(
                        label, padded, white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105), composer, 48, 0, 65528,
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            7 -> {
                // Emits the same box-and-spinner tree as branches 0 and 20; the three copies are
                // independent, so an edit to one must be repeated in the others to keep them
                // alike.
                first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKey)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, fillWidth)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, policy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, ComposeNodeKeys.setLocals)
                    val setKey = ComposeNodeKeys.setCompositeKey
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerUtils.storeKey(keyHash, composer, keyHash, setKey)
                    }
                    NodeUpdater.update(composer, materialized, ComposeNodeKeys.setModifier)
                    ProgressViews.spinner(boxScope.a(root, Alignments.center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            8 -> {
                // This branch also reads scope, so it folds the scope's change state into the
                // flags before testing them.
                val scope = first as AlignScope
                val composer = second as Composer
                var changed = third as Int
                // When bits 6 are clear, composer.changed(scope) fills them: 4 if the scope
                // changed, 2 if not. With changed = 16 and an unchanged scope, changed becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The mask widens to 0x13 to include the scope bits: 18 and 0x13 is 18, so the
                // second argument is false; with 20 (scope changed) 20 and 0x13 is 16, giving
                // true.
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // The box is placed by scope.align at Alignments.center, with 40f in the first
                    // numeric slot of the call that wraps it.
                    val padded = androidx.compose.foundation.layout.a_2.p(
                        scope.align(root, Alignments.center), 40f, 0.0f, 0.0f, 0.0f, 14,
                    )
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKey)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, padded)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, policy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, ComposeNodeKeys.setLocals)
                    val setKey = ComposeNodeKeys.setCompositeKey
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerUtils.storeKey(keyHash, composer, keyHash, setKey)
                    }
                    NodeUpdater.update(composer, materialized, ComposeNodeKeys.setModifier)
                    // left and right are built from root with the mirrored values -20f and 20f;
                    // the middle indicator gets a null modifier.
                    val left = androidx.compose.foundation.layout.a_2.j(root, -20f, 0.0f, 2)
                    val paletteLocal = PaletteLocals.palette
                    // Each indicator's color comes from consuming PaletteLocals.palette:
                    // ThemeColors.outline when the palette is light, ThemeColors.navy otherwise.
                    ProfileComposables.indicator(
                        left,
                        if ((composer.consume(paletteLocal) as ThemePalette).isLight()) ThemeColors.outline else ThemeColors.navy,
                        composer, 6, 0,
                    )
                    // Middle indicator: ThemeColors.grey when the palette is light,
                    // ThemeColors.onSurface otherwise.
                    ProfileComposables.indicator(
                        null,
                        if ((composer.consume(paletteLocal) as ThemePalette).isLight()) ThemeColors.grey else ThemeColors.onSurface,
                        composer, 0, 1,
                    )
                    val right = androidx.compose.foundation.layout.a_2.j(root, 20f, 0.0f, 2)
                    (composer.consume(paletteLocal) as ThemePalette).isLight()
                    ProfileComposables.indicator(right, ThemeColors.muted, composer, 6, 0)
                    // Closes the box node, so all three indicators are its children.
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            9 -> {
                val scope = first as AlignScope
                val composer = second as Composer
                var changed = third as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldRun(changed and 1, (changed and 0x13) != 18)) {
                    // Forwards only the scope bits of changed (mask 0xe) and sets 0x180; changed =
                    // 18 gives 2 or 384 = 386.
                    ProfileComposables.rankInfo(scope, null, 1, null, composer, (changed and 0xe) or 0x180, 5)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            10 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // The title comes from TrackerScreens.title given the resource id, not from
                // TextViews directly.
                TrackerScreens.title(R.string.title_activate_trackers, composer, 0)
                return Unit
            }
            11 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                val description = StringResources.string(R.string.description_activate_trackers, composer)
                val family = FontFamilies.current(composer)
                val weight = FontWeightValue.regular
                val fontSize = ByteUtils.sp(14)
                val lineHeight = ByteUtils.sp(22)
                val style = TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105)
                // The description's modifier is built from root with 32f in its first numeric
                // slot.
                TextViews.text(
                    description, androidx.compose.foundation.layout.a_2.n(root, 32f, 0.0f, 2), 0L, 0L, null, null,
                    0L, TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020,
                )
                return Unit
            }
            12 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // Loads the HOW_TO_PUNCH clip's animation through CompositionLoader and plays it
                // with the modifier from root and 1.0f and with ImageScales.preset, which branches
                // 27 and else leave null.
                AnimationPlayer.play(
                    CompositionLoader.load(DrillClip.HOW_TO_PUNCH.animation, composer, 6), null,
                    androidx.compose.foundation.layout.d_2.d(root, 1.0f), null, ImageScales.preset, 0.0f, null,
                    composer, 25008, 104,
                )
                return Unit
            }
            13 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // Draws the overlay in ColorShade.MEDIUM_GRAY with no modifier.
                GrayOverlay.draw(null, ColorShade.MEDIUM_GRAY, composer, 390)
                return Unit
            }
            14 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // emptyBox receives a modifier combining the root-based one with Brush.black and
                // LayoutMeasure.rectangle; it has no children.
                BoxLayout.emptyBox(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.d(root, 1.0f),
                        Brush.black,
                        LayoutMeasure.rectangle,
                    ),
                    composer, 6,
                )
                return Unit
            }
            15 -> {
                first as String
                second as Boolean
                third as Boolean
                return Unit
            }
            16 -> {
                first as RowContentScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    var icon = EmailIcon.cache
                    // The "Filled.Email" vector is built once and cached.
                    if (icon == null) {
                        // The glyph is defined on a 24 by 24 grid, and the builder receives those
                        // four 24.0f values.
                        val builder = VectorImageBuilder("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorDefaults.defaultFillType
                        val fill = SolidFill(Brush.black)
                        val path = EntryList(2, 0.toByte())
                        // First subpath: from (20,4) left to (4,4), a relative curve to (2.01,6),
                        // down to (2,18), then curves and lines through (4,20), (20,20) and
                        // (22,18), up to (22,6) and a curve back to (20,4), giving a rectangle
                        // with curved corners.
                        path.moveTo(20.0f, 4.0f)
                        path.lineTo(4.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        path.lineTo(2.0f, 18.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(16.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(22.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // Second subpath, traced: (20,8), relative (-8,5) to (12,13), (-8,-5) to
                        // (4,8), up to (4,6), (8,5) to (12,11), (8,-5) to (20,6), then 2 down to
                        // (20,8), a V-shaped band inside the rectangle.
                        path.moveTo(20.0f, 8.0f)
                        path.lineToRelative(-8.0f, 5.0f)
                        path.lineToRelative(-8.0f, -5.0f)
                        path.lineTo(4.0f, 6.0f)
                        path.lineToRelative(8.0f, 5.0f)
                        path.lineToRelative(8.0f, -5.0f)
                        path.verticalLineToRelative(2.0f)
                        path.close()
                        // Both subpaths go in as one path, painted with fill, the solid
                        // Brush.black paint.
                        VectorImageBuilder.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f)
                        icon = builder.build()
                        EmailIcon.cache = icon
                    }
                    // Icon, an emptyBox built from root and 16f, and the label are emitted in that
                    // order into the row.
                    IconViews.vectorIcon(icon, null, null, 0L, composer, 48, 12)
                    BoxLayout.emptyBox(androidx.compose.foundation.layout.d_2.s(root, 16f), composer, 6)
                    val label = StringResources.string(R.string.button_use_your_email, composer)
                    val family = FontFamilies.current(composer)
                    val weight = FontWeightValue.medium
                    val fontSize = ByteUtils.sp(14)
                    val lineHeight = ByteUtils.sp(16)
                    val style = TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105)
                    // The label's modifier starts from root and 1.0f and adds 2f in the fourth
                    // numeric slot.
                    TextViews.text(
                        label,
                        androidx.compose.foundation.layout.a_2.p(
                            androidx.compose.foundation.layout.d_2.e(root, 1.0f), 0.0f, 0.0f, 0.0f, 2f, 7,
                        ),
                        0L, 0L, null, null, 0L, TextAlignment(1), 0L, 0, false, 0, 0, null, style, composer, 48, 0,
                        65020,
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            17 -> {
                first as RowContentScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val family = FontFamilies.current(composer)
                    val weight = FontWeightValue.medium
                    val fontSize = ByteUtils.sp(16)
                    val lineHeight = ByteUtils.sp(24)
                    val style = TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105)
                    // Literal label in ThemeColors.white; branch 19 repeats this body exactly.
                    TextViews.text(
                        "Start Program", null, ThemeColors.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composer, 6, 0, 65530,
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            18 -> {
                first as RowContentScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val vertical = Alignments.centerVertically
                    // The row measure policy is taken from RowPolicies with Arrangements.start and
                    // centerVertically; a row node is then emitted the same way branch 0 emits its
                    // box.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, vertical, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKey)
                    val locals = composer.currentLocals()
                    // The row node takes root unchanged as its modifier.
                    val materialized = ModifierMaterializer.materialize(composer, root)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, rowPolicy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, ComposeNodeKeys.setLocals)
                    val setKey = ComposeNodeKeys.setCompositeKey
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerUtils.storeKey(keyHash, composer, keyHash, setKey)
                    }
                    NodeUpdater.update(composer, materialized, ComposeNodeKeys.setModifier)
                    // The icon, two spacers and the Trailer label are emitted between startNode
                    // and end(true), so all four are children of this row.
                    val playIcon = Painters.load(R.drawable.ic_play_trailer, composer, 6)
                    val iconSize = androidx.compose.foundation.layout.d_2.o(root, 16f)
                    val white = ThemeColors.white
                    IconViews.painterIcon(playIcon, null, iconSize, white, composer, 432, 0)
                    val gap = 2f
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.s(root, gap))
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.s(root, gap))
                    val family = FontFamilies.current(composer)
                    val weight = FontWeightValue.medium
                    val fontSize = ByteUtils.sp(18)
                    val lineHeight = ByteUtils.sp(36)
                    val style = TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105)
                    // The text's modifier is built from root with -2f as its second numeric value.
                    TextViews.text(
                        "Trailer", androidx.compose.foundation.layout.a_2.j(root, 0.0f, -2f, 1), white, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528,
                    )
                    // Closes the row node opened above; it must follow the last child.
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            19 -> {
                first as RowContentScope
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val family = FontFamilies.current(composer)
                    val weight = FontWeightValue.medium
                    val fontSize = ByteUtils.sp(16)
                    val lineHeight = ByteUtils.sp(24)
                    val style = TypeStyle(0L, fontSize, weight, family, 0L, 0, lineHeight, 16646105)
                    TextViews.text(
                        "Start Program", null, ThemeColors.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        style, composer, 6, 0, 65530,
                    )
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            20 -> {
                first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = third as Int
                if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    val fillWidth = androidx.compose.foundation.layout.d_2.d(root, 1.0f)
                    val policy = BoxLayout.measurePolicy(Alignments.topStart, false)
                    val keyHash = java.lang.Long.hashCode(composer.compoundKey)
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, fillWidth)
                    val factory = ComposeNodeKeys.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(composer, policy, ComposeNodeKeys.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, ComposeNodeKeys.setLocals)
                    val setKey = ComposeNodeKeys.setCompositeKey
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposerUtils.storeKey(keyHash, composer, keyHash, setKey)
                    }
                    NodeUpdater.update(composer, materialized, ComposeNodeKeys.setModifier)
                    ProgressViews.spinner(boxScope.a(root, Alignments.center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                    composer.end(true)
                } else {
                    composer.skipGroup()
                }
                return Unit
            }
            21 -> {
                val scope = first as MeasuringScope
                val measurable = second as MeasurableChild
                val limits = third as SizeLimits
                // The limits arrive wrapped, and measure receives the raw value; its result is
                // returned instead of Unit. Branches 22 and 23 run this same code.
                return LayoutHelper.measure(scope, measurable, limits.value)
            }
            22 -> {
                val scope = first as MeasuringScope
                val measurable = second as MeasurableChild
                val limits = third as SizeLimits
                return LayoutHelper.measure(scope, measurable, limits.value)
            }
            23 -> {
                val scope = first as MeasuringScope
                val measurable = second as MeasurableChild
                val limits = third as SizeLimits
                return LayoutHelper.measure(scope, measurable, limits.value)
            }
            24 -> {
                first as RowContentScope
                val composer = second as Composer
                val changed = third as Int
                if (!composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
                    composer.skipGroup()
                }
                return Unit
            }
            25 -> {
                first as Int
                val namespace = second as String
                val entry = third as Map.Entry<*, *>
                // first is cast but not used. The key becomes the local part of a QName in
                // namespace; a non-String key fails at the cast, and a null key fails at the QName
                // constructor, which rejects a null local part with IllegalArgumentException.
                val key = entry.key as String?
                return QName(namespace, key)
            }
            26 -> {
                first as Int
                second as String
                val entry = third as Map.Entry<*, *>
                // Returns the entry's value as it is, with no cast, so a null value comes back as
                // null.
                return entry.value
            }
            27 -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // Plays the composition read from AnimationSources.primary, cast to
                // CompositionSpec, so a value of another type throws ClassCastException.
                AnimationPlayer.play(
                    CompositionLoader.load(AnimationSources.primary.value as CompositionSpec, composer, 0), null,
                    androidx.compose.foundation.layout.d_2.d(root, 1.0f), null, null, 0.0f, null, composer, 432, 120,
                )
                return Unit
            }
            else -> {
                first as NoAnimationScope
                val composer = second as Composer
                third as Int
                // Same call as branch 27 but reading AnimationSources.secondary; this body serves
                // every id outside 0 to 27.
                AnimationPlayer.play(
                    CompositionLoader.load(AnimationSources.secondary.value as CompositionSpec, composer, 0), null,
                    androidx.compose.foundation.layout.d_2.d(root, 1.0f), null, null, 0.0f, null, composer, 432, 120,
                )
                return Unit
            }
        }
    }
}
