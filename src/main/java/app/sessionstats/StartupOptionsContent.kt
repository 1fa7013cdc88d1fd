/*
 * Draws one fixed piece of a startup-options UI, chosen by sceneIndex, with colors and resources
 * switched on isDarkTheme. The object is itself a function of a t_2 value and an Int, so it can be
 * passed wherever such a function is expected. Each call runs the when again with the values fixed
 * at construction. Some indices only delegate to named composables, and the rest build icons, text
 * and row-column layouts inline against the composer, drawing when composer.T returns true and
 * calling W otherwise. Cases 2 and 4 are the longest: a row holding a column of title and
 * subtitle, plus an image in case 4.
 */
package app.sessionstats

import app.combo2.LiveSettingsComponents
import app.graphics.compat.InteropUtils
import app.icons.TrackerIcons
import app.util2.ScreenComposables
import app.theme5.AppTheme
import app.theme5.ThemeColors
import app.trackers.ui.TrackerScreens
import app.achievements.ui.UiComponentsKt
import app.dispatch.c1_2
import app.dispatch.u_2
import app.runtime.t_2
import com.cynenix.android.R
import o2.j
import u0.e8_2
import u0.g3_2
import u0.k1_2
import u0.m1_2
import y8.i_2

/**
 * sceneIndex picks the branch in invoke, and any value outside 0 to 12, negative ones included,
 * falls to ThemedContent.
 */
class StartupOptionsContent(
    private val isDarkTheme: Boolean,
    private val sceneIndex: Int
) : (t_2, Int) -> Unit {

    // The first argument is not used.
    constructor(flags: Int, sceneIndex: Int, isDarkTheme: Boolean) : this(isDarkTheme, sceneIndex)

    /**
     * Only the inline branches read changed: they pass its low bit and whether its low two bits
     * differ from 2, so changed = 2 gives (0, false) and changed = 3 gives (1, true).
     */
    override fun invoke(composer: t_2, changed: Int) {
        when (sceneIndex) {
            // Cases 0, 3, 5, 6, 7 and the default share one pattern: c1.b_2.D(1), the composer and
            // the theme flag go to a named composable, and changed is not used.
            0 -> comparisonLabels(c1.b_2.D(1), composer, isDarkTheme)
            // A restart icon with the restart-video label, tinted white in dark theme and grey
            // otherwise; case 8 makes exactly the same call.
            1 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                g3_2.a(
                    i_2.q(R.drawable.ic_restart, composer, 0),
                    s5.n_2.r(R.string.label_restart_video, composer),
                    null,
                    if (isDarkTheme) ThemeColors.white else ThemeColors.grey,
                    composer,
                    0,
                    4
                )
            } else {
                composer.W()
            }

            2 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                // One base modifier serves every node. Here the 20f step wraps the row's modifier
                // and the column takes the base as is, the reverse of case 4.
                val baseModifier = o1.n_2.a
                val rowModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.a_2.l(baseModifier, 20f),
                    1.0f
                )
                // Row node: measure policy, composition locals and modifier
                val rowPolicy = c1_2.a(b0.i_2.g, o1.c_2.A, composer, 54)
                // Long.hashCode folds the long into an Int as value xor (value ushr 32), so a
                // value of 5 gives 5. The result is compared with composer.Q() further down.
                val rowKeyHash = java.lang.Long.hashCode(composer.T)
                val rowLocals = composer.l()
                val rowMaterialized = o1.a_2.c(composer, rowModifier)
                // This factory and, below, setKeyHash are each read once and reused for both the
                // row and the column.
                val nodeFactory = j.b
                composer.g0()
                // Both nodes follow one order: g0, then k with the factory when S is set or q0
                // when not, then the policy, the locals, an optional key-hash update and last the
                // materialized modifier.
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, rowPolicy, j.g)
                c1.b_2.A(composer, rowLocals, j.f)
                val setKeyHash = j.i
                // s0.f_2.q runs when S is set or when Q() differs from the hash just computed, so
                // an unchanged hash on a later pass skips it.
                if (composer.S || !(composer.Q() == rowKeyHash)) {
                    s0.f_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.b_2.A(composer, rowMaterialized, j.d)
                // Column node inside the row
                val columnPolicy = u_2.a(b0.i_2.c, o1.c_2.C, composer, 0)
                val columnKeyHash = java.lang.Long.hashCode(composer.T)
                val columnLocals = composer.l()
                val columnMaterialized = o1.a_2.c(composer, baseModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, columnPolicy, j.g)
                c1.b_2.A(composer, columnLocals, j.f)
                if (composer.S || !(composer.Q() == columnKeyHash)) {
                    s0.f_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                c1.b_2.A(composer, columnMaterialized, j.d)
                // Only the fourth float is non-zero; the title alone takes this modifier and the
                // subtitle passes null in its place.
                val titleModifier = androidx.compose.foundation.layout.a_2.p(
                    baseModifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    4f,
                    7
                )
                val title = s5.n_2.r(R.string.title_no_hardware, composer)
                val titleColor: Long
                // Both colors come from the same composer.j(m1_2.a) value, and the as cast fails
                // unless it is a k1_2. Dark theme uses its d() result, light theme passes it to
                // AppTheme.secondaryTextColor. Each branch gives c0 its own constant, and q(false)
                // follows on either path.
                if (isDarkTheme) {
                    composer.c0(768139551)
                    titleColor = (composer.j(m1_2.a) as k1_2).d()
                } else {
                    composer.c0(768140698)
                    titleColor = AppTheme.secondaryTextColor((composer.j(m1_2.a) as k1_2))
                }
                composer.q(false)
                // Title and subtitle differ in text, modifier, style (titleStyle against
                // bodyStyle) and the trailing int arguments.
                e8_2.b(
                    title,
                    titleModifier,
                    titleColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    LiveSettingsComponents.titleStyle(composer),
                    composer,
                    48,
                    0,
                    65528
                )
                val subtitle = s5.n_2.r(R.string.label_play_workout_without_hardware, composer)
                val subtitleColor: Long
                if (isDarkTheme) {
                    composer.c0(768148543)
                    subtitleColor = (composer.j(m1_2.a) as k1_2).d()
                } else {
                    composer.c0(768149690)
                    subtitleColor = AppTheme.secondaryTextColor((composer.j(m1_2.a) as k1_2))
                }
                composer.q(false)
                e8_2.b(
                    subtitle,
                    null,
                    subtitleColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    LiveSettingsComponents.bodyStyle(composer),
                    composer,
                    0,
                    0,
                    65530
                )
                // One q(true) for each g0 above: the first follows the column's texts, the second
                // the row's content.
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }

            3 -> ScreenComposables.NoHardwareOption(
                c1.b_2.D(1),
                composer,
                isDarkTheme
            )

            4 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                val baseModifier = o1.n_2.a
                // Unlike case 2, the row takes the base with only the 1.0f call, and the 20f step
                // goes on the column instead.
                val rowModifier = androidx.compose.foundation.layout.d_2.e(
                    baseModifier,
                    1.0f
                )
                // Row node: measure policy, composition locals and modifier
                val rowPolicy = c1_2.a(b0.i_2.g, o1.c_2.A, composer, 54)
                val rowKeyHash = java.lang.Long.hashCode(composer.T)
                val rowLocals = composer.l()
                val rowMaterialized = o1.a_2.c(composer, rowModifier)
                val nodeFactory = j.b
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, rowPolicy, j.g)
                c1.b_2.A(composer, rowLocals, j.f)
                val setKeyHash = j.i
                if (composer.S || !(composer.Q() == rowKeyHash)) {
                    s0.f_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                c1.b_2.A(composer, rowMaterialized, j.d)
                // Column node inside the row
                val columnModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, 20f)
                val columnPolicy = u_2.a(b0.i_2.c, o1.c_2.C, composer, 0)
                val columnKeyHash = java.lang.Long.hashCode(composer.T)
                val columnLocals = composer.l()
                val columnMaterialized = o1.a_2.c(composer, columnModifier)
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.q0()
                }
                c1.b_2.A(composer, columnPolicy, j.g)
                c1.b_2.A(composer, columnLocals, j.f)
                if (composer.S || !(composer.Q() == columnKeyHash)) {
                    s0.f_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                c1.b_2.A(composer, columnMaterialized, j.d)
                val titleModifier = androidx.compose.foundation.layout.a_2.p(
                    baseModifier,
                    0.0f,
                    0.0f,
                    0.0f,
                    4f,
                    7
                )
                val title = s5.n_2.r(R.string.title_cynenix_trackers, composer)
                val titleColor: Long
                if (isDarkTheme) {
                    composer.c0(-2059550179)
                    titleColor = (composer.j(m1_2.a) as k1_2).d()
                } else {
                    composer.c0(-2059549032)
                    titleColor = AppTheme.secondaryTextColor((composer.j(m1_2.a) as k1_2))
                }
                composer.q(false)
                e8_2.b(
                    title,
                    titleModifier,
                    titleColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    LiveSettingsComponents.titleStyle(composer),
                    composer,
                    48,
                    0,
                    65528
                )
                val subtitle = s5.n_2.r(R.string.label_first_generation, composer)
                val subtitleColor: Long
                if (isDarkTheme) {
                    composer.c0(-2059541603)
                    subtitleColor = (composer.j(m1_2.a) as k1_2).d()
                } else {
                    composer.c0(-2059540456)
                    subtitleColor = AppTheme.secondaryTextColor((composer.j(m1_2.a) as k1_2))
                }
                composer.q(false)
                e8_2.b(
                    subtitle,
                    null,
                    subtitleColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    LiveSettingsComponents.bodyStyle(composer),
                    composer,
                    0,
                    0,
                    65530
                )
                // This q(true) follows the column's texts, so the image below comes after the
                // column and before the row's closing q(true).
                composer.q(true)
                val imageModifier = androidx.compose.foundation.layout.d_2.c(
                    baseModifier,
                    1.0f
                )
                sc.d_2.d(
                    i_2.q(R.drawable.img_classic_trackers, composer, 6),
                    null,
                    imageModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    432,
                    120
                )
                composer.q(true)
            } else {
                composer.W()
            }

            5 -> ScreenComposables.FirstGenerationTrackersOption(
                c1.b_2.D(1),
                composer,
                isDarkTheme
            )

            6 -> TrackerScreens.TrackerStatusScreen(
                c1.b_2.D(1),
                composer,
                isDarkTheme
            )

            7 -> TrackerScreens.TrackerSetupScreen(
                c1.b_2.D(1),
                composer,
                isDarkTheme
            )

            // Same call as case 1, so indices 1 and 8 draw the same thing.
            8 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                g3_2.a(
                    i_2.q(R.drawable.ic_restart, composer, 0),
                    s5.n_2.r(R.string.label_restart_video, composer),
                    null,
                    if (isDarkTheme) ThemeColors.white else ThemeColors.grey,
                    composer,
                    0,
                    4
                )
            } else {
                composer.W()
            }

            9 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                // Close icon with the close description, using the same white-or-grey rule as the
                // restart icon.
                g3_2.b(
                    LiveSettingsComponents.getRoundedCloseIcon(),
                    s5.n_2.r(R.string.action_description_close, composer),
                    null,
                    if (isDarkTheme) ThemeColors.white else ThemeColors.grey,
                    composer,
                    0,
                    4
                )
            } else {
                composer.W()
            }

            10 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                // Cases 10 and 11 differ only in the icon source. Both pass no description, build
                // on d_2.o with 20f, and wrap it in sc.d_2.s with 1.0f in dark theme and 0.25f
                // otherwise.
                g3_2.b(
                    InteropUtils.getIcon(),
                    null,
                    sc.d_2.s(
                        androidx.compose.foundation.layout.d_2.o(
                            o1.n_2.a,
                            20f
                        ),
                        if (isDarkTheme) 1.0f else 0.25f
                    ),
                    0L,
                    composer,
                    48,
                    8
                )
            } else {
                composer.W()
            }

            11 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                g3_2.b(
                    TrackerIcons.getIcon(),
                    null,
                    sc.d_2.s(
                        androidx.compose.foundation.layout.d_2.o(
                            o1.n_2.a,
                            20f
                        ),
                        if (isDarkTheme) 1.0f else 0.25f
                    ),
                    0L,
                    composer,
                    48,
                    8
                )
            } else {
                composer.W()
            }

            12 -> if (composer.T(changed and 1, (changed and 3) != 2)) {
                // Chooses DarkContent or LightContent by theme, with a distinct c0 constant per
                // branch and a shared q(false) after.
                if (isDarkTheme) {
                    composer.c0(-495180987)
                    UiComponentsKt.DarkContent(0, composer)
                } else {
                    composer.c0(-495179709)
                    UiComponentsKt.LightContent(0, composer)
                }
                composer.q(false)
            } else {
                composer.W()
            }

            else -> UiComponentsKt.ThemedContent(
                c1.b_2.D(1),
                composer,
                isDarkTheme
            )
        }
    }
}
