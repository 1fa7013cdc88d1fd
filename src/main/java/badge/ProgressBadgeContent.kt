/*
 * Renders one of two card layouts, chosen by kind: a badge card with a name, progress text that
 * depends on the badge type, an optional progress bar and an image, or a session card with a
 * header, a date, a tag line and a two-row stats grid. Both branches open each layout node with
 * the same fixed sequence of composer calls and draw every text through e8_2.b. Every label comes
 * from Android resources, using a Context read from the composer. The session card's value row and
 * label row are built with identical column fractions, so each label sits under its value. Each g0
 * call that opens a node is matched later by one q(true) call or by one true flag passed to
 * a00.a_2.t, and each c0 call is matched by one q(false).
 */
package badge

import app.achievements.ui.UiComponentsKt
import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.dispatch.c1_2
import app.dispatch.f1_2
import app.dispatch.i_2
import app.dispatch.u_2
import badgemodel.Badge
import app.runtime.b_2
import app.runtime.t_2
import colors.AppColors
import com.cynenix.android.R
import androidx.compose.ui.text.font.FontWeight
import dimens.Dimensions
import app.util2.r0_2
import java.time.format.DateTimeFormatter
import java.util.Locale
import o1.c_2
import o1.q
import app.lambdas.SessionCardUiState
import theme.AppFonts
import theme.AppTextStyles
import typography.TextSpacing
import u0.e8_2
import w1.l0_2
import z2.n0_2

/**
 * Composable content of a card: a badge with its progress (kind 0) or a finished session summary (any other kind).
 */
class ProgressBadgeContent(
    @JvmField val modifier: q,
    @JvmField val color: Long,
    @JvmField val data: Any,
    @JvmField val textColor: Long,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast without a check: composer must be a t_2 and changed must be an Int,
     * or a ClassCastException is thrown. When kind is 0, data must be a Badge; for every other
     * kind it must be a SessionCardUiState. The method always returns Unit, and its effect is the
     * sequence of calls it makes on the composer.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val badge = data as Badge
                composer as t_2
                val flags = changed as Int
                // The composer's T receives bit 0 of flags, and also whether the low two bits
                // equal 2. When T returns false, only composer.W runs in the else branch and
                // nothing is laid out. For example, flags 2 passes 0 and false, while flags 3
                // passes 1 and true.
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val shape = l0_2.a
                    val base = o1.n_2.a
                    // The background is built on the bare base modifier and then appended to the
                    // caller's modifier through modifier.g. This puts the caller's modifier ahead
                    // of the colour, shape and padding in the chain.
                    val background = androidx.compose.foundation.a_2.b(base, color, shape)
                    val horizontalPadding = 16f
                    val padded = androidx.compose.foundation.layout.a_2.o(background, horizontalPadding, 8f, horizontalPadding, 10f)
                    val cardModifier = modifier.g(padded)
                    val topArrangement = i_2.c
                    val start = c_2.C
                    // Every node in this method is opened by the same steps. First a policy is
                    // built, then the composer's T hash and locals are taken and the modifier is
                    // resolved. Next g0 runs, followed by a branch on composer.S that calls either
                    // k with the shared constructor or q0. Finally b_2.A writes the policy, locals
                    // and modifier in that order. When adding a node, copy the whole sequence and
                    // pair its g0 with a later q(true).
                    val cardPolicy = u_2.a(topArrangement, start, composer, 0)
                    val cardHash = composer.T.hashCode()
                    val cardLocals = composer.l()
                    val cardNodeModifier = o1.a_2.c(composer, cardModifier)
                    val constructor = o2.j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = o2.j.g
                    b_2.A(composer, cardPolicy, setMeasurePolicy)
                    val setLocals = o2.j.f
                    b_2.A(composer, cardLocals, setLocals)
                    val setKeyHash = o2.j.i
                    // s0.f_2.q writes the hash only when composer.S is set or when Q returns
                    // something other than cardHash. Otherwise the write is skipped.
                    if (composer.S || composer.Q() != cardHash) {
                        s0.f_2.q(cardHash, composer, cardHash, setKeyHash)
                    }
                    val setModifier = o2.j.d
                    b_2.A(composer, cardNodeModifier, setModifier)

                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives this row weight 1 with fill turned on.
                    // The caller's modifier comes first in its chain.
                    val rowModifier = modifier.g(LayoutWeightElement(1.0f, true))
                    val rowPolicy = c1_2.a(i_2.a, c_2.A, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowNodeModifier = o1.a_2.c(composer, rowModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, rowPolicy, setMeasurePolicy)
                    b_2.A(composer, rowLocals, setLocals)
                    if (composer.S || composer.Q() != rowHash) {
                        s0.f_2.q(rowHash, composer, rowHash, setKeyHash)
                    }
                    b_2.A(composer, rowNodeModifier, setModifier)

                    val rowScope = f1_2.a
                    // The text column passes 0.75 and the image column below passes 0.25 to f1_2.b
                    // on the same rowScope. The two shares add up to 1, so changing one without
                    // the other changes the split between text and image.
                    val textColumnModifier = modifier.g(f1_2.b(rowScope, base, 0.75f))
                    val centerArrangement = i_2.e
                    val textColumnPolicy = u_2.a(centerArrangement, start, composer, 54)
                    val textColumnHash = composer.T.hashCode()
                    val textColumnLocals = composer.l()
                    val textColumnNodeModifier = o1.a_2.c(composer, textColumnModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, textColumnPolicy, setMeasurePolicy)
                    b_2.A(composer, textColumnLocals, setLocals)
                    if (composer.S || composer.Q() != textColumnHash) {
                        s0.f_2.q(textColumnHash, composer, textColumnHash, setKeyHash)
                    }
                    b_2.A(composer, textColumnNodeModifier, setModifier)

                    val name = badge.name
                    val progress = badge.progress
                    val titleFont = AppFonts.primary(composer)
                    val titleWeight = FontWeight.x
                    val titleSize = a.a_2.O(16)
                    val titleLineHeight = a.a_2.O(18)
                    val titleSpacing = TextSpacing.letterSpacing(0.05f, composer)
                    // The title is drawn in the primary font at size 16, with line height 18 and a
                    // letter spacing that TextSpacing derives from 0.05. Here these values are
                    // passed as separate arguments, whereas the session header packs them into a
                    // style object.
                    e8_2.b(name, modifier, textColor, titleSize, titleWeight, titleFont, titleSpacing, null, titleLineHeight, 0, false, 0, 0, null, null, composer, 199680, 6, 129808)

                    val subtitleModifier = modifier.g(androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, 0f, 4f, 7))
                    val localContext = AndroidCompositionLocals_androidKt.b
                    // The Context is read once here and reused by every string lookup in the when
                    // below. The image request further down reads it again with its own call.
                    val context = composer.j(localContext) as Context
                    // The cases are keyed on the enum's ordinal rather than on named constants.
                    // Reordering or inserting constants in the badge type's enum would therefore
                    // silently change which label each type receives.
                    val ordinal = badge.type.ordinal
                    // The progress text depends on the badge type
                    var progressText: String? = when (ordinal) {
                        // The plural lookup passes progress.count twice: once to pick the quantity
                        // form and once as the format argument. A count of 1 and a count of 5 can
                        // therefore select different wordings of the same label.
                        1 -> if (progress != null) {
                            context.resources.getQuantityString(R.plurals.label_strikes_badge_progress, progress.count, progress.count)
                        } else {
                            null
                        }
                        2 -> if (progress != null) {
                            context.getString(R.string.label_path_badge_progress, progress.count)
                        } else {
                            null
                        }
                        // Ordinals 2 and 6 use plain format strings with the count, so they have
                        // no plural forms.
                        6 -> if (progress != null) {
                            context.getString(R.string.label_score_badge_progress, progress.count)
                        } else {
                            null
                        }
                        11 -> if (progress != null) {
                            context.resources.getQuantityString(R.plurals.label_wins_badge_progress, progress.count, progress.count)
                        } else {
                            null
                        }
                        // Four ordinals share the workouts plural. Any ordinal not listed in the
                        // cases falls through to the percent label below.
                        0, 4, 5, 10 -> if (progress != null) {
                            context.resources.getQuantityString(R.plurals.label_workouts_badge_progress, progress.count, progress.count)
                        } else {
                            null
                        }
                        else -> if (progress != null) {
                            // The remaining ordinals show 100 minus the percent, and a missing
                            // percent counts as 0. For example, percent 30 formats as 70, and a
                            // null percent formats as 100.
                            context.getString(R.string.label_percent_badge_progress, 100 - (progress.percent ?: 0))
                        } else {
                            null
                        }
                    }
                    // In every branch a null progress leaves progressText null. Any badge without
                    // progress therefore falls back to the generic label, whatever its type.
                    if (progressText == null) {
                        progressText = context.getString(R.string.label_generic_badge_progress)
                    }
                    val subtitleFont = AppFonts.primary(composer)
                    val subtitleWeight = FontWeight.w
                    val subtitleSize = a.a_2.O(12)
                    val subtitleSpacing = a.a_2.O(0)
                    e8_2.b(progressText, subtitleModifier, textColor, subtitleSize, subtitleWeight, subtitleFont, subtitleSpacing, null, 0L, 0, false, 0, 0, null, null, composer, 12782592, 0, 130832)

                    // A null progress and a null percent both give 0, and 0, like any other
                    // non-positive value, skips the progress bar.
                    val percent = progress?.percent ?: 0
                    // Each branch calls c0 with its own key, and the single q(false) after the if
                    // pairs with whichever c0 ran. If the branches change, keep exactly one c0 in
                    // each.
                    if (percent > 0) {
                        composer.c0(2018872032)
                        // The bar's fraction is percent divided by 100, capped at 1. For example,
                        // 45 gives 0.45 and 150 gives 1.0. The float literal makes this a float
                        // division, so 5 gives 0.05 rather than 0.
                        UiComponentsKt.BadgeProgressBar(Math.min(percent / 100.0f, 1.0f), composer, 0)
                    } else {
                        composer.c0(2014660031)
                    }
                    composer.q(false)
                    // This q(true) is matched to the g0 of the text column. Placing it here makes
                    // the image column that follows a sibling of the text column inside the row.
                    composer.q(true)

                    val imageColumnModifier = modifier.g(f1_2.b(rowScope, base, 0.25f))
                    val imageColumnPolicy = u_2.a(centerArrangement, c_2.E, composer, 54)
                    val imageColumnHash = composer.T.hashCode()
                    val imageColumnLocals = composer.l()
                    val imageColumnNodeModifier = o1.a_2.c(composer, imageColumnModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, imageColumnPolicy, setMeasurePolicy)
                    b_2.A(composer, imageColumnLocals, setLocals)
                    if (composer.S || composer.Q() != imageColumnHash) {
                        s0.f_2.q(imageColumnHash, composer, imageColumnHash, setKeyHash)
                    }
                    b_2.A(composer, imageColumnNodeModifier, setModifier)

                    // A new p9.h_2 is built from the Context on every pass. The badge's imageUrl
                    // is stored in its c field, and b() is called before a() hands the request to
                    // f9.p_2.c.
                    val request = p9.h_2(composer.j(localContext) as Context)
                    request.c = badge.imageUrl
                    request.b()
                    // The image size of 60 is applied to the base modifier through d_2.o, not to
                    // the caller's modifier. The badge name is passed alongside the request.
                    f9.p_2.c(request.a(), badge.name, androidx.compose.foundation.layout.d_2.o(base, 60f), m2.i_2.b, null, composer, 1573248, 4024)
                    // These three true flags, together with the q(true) after the text column,
                    // make four. That matches the four g0 calls for the card, the row, the text
                    // column and the image column.
                    a00.a_2.t(composer, true, true, true)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                val session = data as SessionCardUiState
                composer as t_2
                val flags = changed as Int
                val end = c_2.E
                val top = c_2.z
                val start = c_2.C
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val shape = l0_2.a
                    // Unlike the badge branch, the background chain starts from the caller's
                    // modifier itself. It is padded 16 horizontally and 0 vertically.
                    val background = androidx.compose.foundation.a_2.b(modifier, color, shape)
                    val horizontalPadding = 16f
                    val verticalPadding = 0f
                    val padded = androidx.compose.foundation.layout.a_2.o(background, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                    val topArrangement = i_2.c
                    val cardPolicy = u_2.a(topArrangement, start, composer, 0)
                    val cardHash = composer.T.hashCode()
                    val cardLocals = composer.l()
                    val cardNodeModifier = o1.a_2.c(composer, padded)
                    val constructor = o2.j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    val setMeasurePolicy = o2.j.g
                    b_2.A(composer, cardPolicy, setMeasurePolicy)
                    val setLocals = o2.j.f
                    b_2.A(composer, cardLocals, setLocals)
                    val setKeyHash = o2.j.i
                    if (composer.S || composer.Q() != cardHash) {
                        s0.f_2.q(cardHash, composer, cardHash, setKeyHash)
                    }
                    val setModifier = o2.j.d
                    b_2.A(composer, cardNodeModifier, setModifier)

                    val statOffset = Dimensions.statOffset
                    val base = o1.n_2.a
                    // The header row and the tags row both pass Dimensions.statOffset to a_2.j,
                    // and the labels row further down passes its negative. Changing statOffset
                    // therefore moves all three rows together.
                    val headerRowModifier = androidx.compose.foundation.layout.a_2.j(base, 0f, statOffset, 1)
                    val startArrangement = i_2.a
                    val headerRowPolicy = c1_2.a(startArrangement, top, composer, 0)
                    val headerRowHash = composer.T.hashCode()
                    val headerRowLocals = composer.l()
                    val headerRowNodeModifier = o1.a_2.c(composer, headerRowModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, headerRowPolicy, setMeasurePolicy)
                    b_2.A(composer, headerRowLocals, setLocals)
                    if (composer.S || composer.Q() != headerRowHash) {
                        s0.f_2.q(headerRowHash, composer, headerRowHash, setKeyHash)
                    }
                    b_2.A(composer, headerRowNodeModifier, setModifier)

                    if (!(1.0f > 0.0)) {
                        c0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The title column gets only the weight element (weight 1, fill on) and not
                    // the caller's modifier. As a weighted child it takes the width that is left
                    // after the unweighted date column beside it.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    val titleColumnPolicy = u_2.a(topArrangement, start, composer, 48)
                    val titleColumnHash = composer.T.hashCode()
                    val titleColumnLocals = composer.l()
                    val titleColumnNodeModifier = o1.a_2.c(composer, weightElement)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, titleColumnPolicy, setMeasurePolicy)
                    b_2.A(composer, titleColumnLocals, setLocals)
                    if (composer.S || composer.Q() != titleColumnHash) {
                        s0.f_2.q(titleColumnHash, composer, titleColumnHash, setKeyHash)
                    }
                    b_2.A(composer, titleColumnNodeModifier, setModifier)

                    val duration = session.duration
                    val strikes = session.strikes
                    val durationValue = duration?.value
                    // The unit is lowercased with Locale.ROOT, so the result does not depend on
                    // the device language, and is then passed through r0_2.C.
                    val durationUnit = duration?.unit?.let { r0_2.C(it.lowercase(Locale.ROOT)) }
                    // For example, a duration value of 30, a unit of MINUTES and a title of Run
                    // build "30 ", then r0_2.C("minutes"), then " Run".
                    val headerText = "$durationValue $durationUnit ${session.title}"
                    val headerFont = AppFonts.primary(composer)
                    val headerWeight = FontWeight.x
                    val headerSize = a.a_2.O(16)
                    val headerLineHeight = a.a_2.O(18)
                    val headerStyle = n0_2(0L, headerSize, headerWeight, headerFont, 0L, 0, headerLineHeight, 16646105)
                    val headerSpacing = TextSpacing.letterSpacing(0.05f, composer)
                    // Here the size, weight, font and line height travel inside headerStyle, while
                    // the letter spacing is still passed as its own argument.
                    e8_2.b(headerText, modifier, textColor, 0L, null, null, headerSpacing, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65400)
                    // This q(true) is matched to the title column's g0. The date column opened
                    // next is its sibling in the header row.
                    composer.q(true)

                    val dateColumnPolicy = u_2.a(topArrangement, end, composer, 48)
                    val dateColumnHash = composer.T.hashCode()
                    val dateColumnLocals = composer.l()
                    val dateColumnNodeModifier = o1.a_2.c(composer, base)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, dateColumnPolicy, setMeasurePolicy)
                    b_2.A(composer, dateColumnLocals, setLocals)
                    if (composer.S || composer.Q() != dateColumnHash) {
                        s0.f_2.q(dateColumnHash, composer, dateColumnHash, setKeyHash)
                    }
                    b_2.A(composer, dateColumnNodeModifier, setModifier)

                    val detailPadding = 4f
                    val datePadding = androidx.compose.foundation.layout.a_2.p(base, 0f, detailPadding, 0f, 0f, 13)
                    val dateModifier = modifier.g(datePadding)
                    // The fixed pattern formats the date as a two-digit month, day and year
                    // separated by slashes.
                    val dateText = session.date.format(DateTimeFormatter.ofPattern("MM/dd/yy"))
                    val dateStyle = AppTextStyles.label(composer)
                    e8_2.b(dateText, dateModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, dateStyle, composer, 0, 0, 65528)
                    // These two q(true) calls are matched first to the date column and then to the
                    // header row.
                    composer.q(true)
                    composer.q(true)

                    val tagsRowModifier = androidx.compose.foundation.layout.a_2.j(base, 0f, statOffset, 1)
                    val tagsRowPolicy = c1_2.a(startArrangement, top, composer, 0)
                    val tagsRowHash = composer.T.hashCode()
                    val tagsRowLocals = composer.l()
                    val tagsRowNodeModifier = o1.a_2.c(composer, tagsRowModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, tagsRowPolicy, setMeasurePolicy)
                    b_2.A(composer, tagsRowLocals, setLocals)
                    if (composer.S || composer.Q() != tagsRowHash) {
                        s0.f_2.q(tagsRowHash, composer, tagsRowHash, setKeyHash)
                    }
                    b_2.A(composer, tagsRowNodeModifier, setModifier)

                    // Tags, level and detail joined with bullets
                    val builder = StringBuilder()
                    // The outer c0 opened before the loop pairs with the q(false) after it. Inside
                    // the loop, each tag gets its own c0 and q(false) pair.
                    composer.c0(-1621548572)
                    val iterator = session.tags.iterator()
                    while (iterator.hasNext()) {
                        val labelRes = iterator.next().labelRes
                        composer.c0(-691466874)
                        // Each tag's label is looked up from its resource id, lowercased with
                        // Locale.ROOT and passed through r0_2.C. The separator is then appended,
                        // so a separator always follows the last tag.
                        val tagLabel = s5.n_2.r(labelRes.toInt(), composer).lowercase(Locale.ROOT)
                        builder.append(r0_2.C(tagLabel))
                        builder.append(" \u2022 ")
                        composer.q(false)
                    }
                    composer.q(false)
                    val level = session.level
                    // The level adds a segment only when it is non-null, and the detail is always
                    // appended last. With no tags and no level, the text is just the detail. For
                    // example, tags A and B, level L and detail D give r0_2.C(a) • r0_2.C(b) •
                    // r0_2.C(l) • D.
                    if (level != null) {
                        val levelLabel = level.label.lowercase(Locale.ROOT)
                        builder.append(r0_2.C(levelLabel))
                        builder.append(" \u2022 ")
                    }
                    val detailsBuilder = builder.append(session.detail)
                    val tagsModifier = modifier.g(androidx.compose.foundation.layout.a_2.p(base, 0f, detailPadding, 0f, 0f, 13))
                    val tagsText = detailsBuilder.toString()
                    val tagsStyle = AppTextStyles.label(composer)
                    e8_2.b(tagsText, tagsModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, tagsStyle, composer, 0, 0, 65528)
                    // This q(true) is matched to the tags row's g0.
                    composer.q(true)

                    // The values row here and the labels row after it split their width with the
                    // same fractions through f1_2.b. Minutes gets 0.2, strikes gets 0.2 only when
                    // strikes is above 0, a spacer gets 0.4 or 0.6, and output gets 0.2. Both
                    // layouts total 1.0 (0.2+0.2+0.4+0.2 and 0.2+0.6+0.2). Each label stays under
                    // its value only while the two rows use identical fractions.
                    val bottom = c_2.B
                    val statsArrangement = i_2.a
                    val statsRowPolicy = c1_2.a(statsArrangement, bottom, composer, 48)
                    val statsRowHash = composer.T.hashCode()
                    val statsRowLocals = composer.l()
                    val statsRowNodeModifier = o1.a_2.c(composer, base)
                    val statsConstructor = o2.j.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    val statsSetMeasurePolicy = o2.j.g
                    b_2.A(composer, statsRowPolicy, statsSetMeasurePolicy)
                    val statsSetLocals = o2.j.f
                    b_2.A(composer, statsRowLocals, statsSetLocals)
                    val statsSetKeyHash = o2.j.i
                    if (composer.S || composer.Q() != statsRowHash) {
                        s0.f_2.q(statsRowHash, composer, statsRowHash, statsSetKeyHash)
                    }
                    val statsSetModifier = o2.j.d
                    b_2.A(composer, statsRowNodeModifier, statsSetModifier)

                    val valueOffset = Dimensions.statOffset
                    // The minutes and strikes value columns are padded with valueOffset through
                    // a_2.p. The labels row below compensates by passing -valueOffset.
                    val minutesPadding = androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, 0f, valueOffset, 7)
                    val rowScope = f1_2.a
                    val minutesColumnModifier = f1_2.b(rowScope, minutesPadding, 0.2f)
                    val statsTopArrangement = i_2.c
                    val minutesColumnPolicy = u_2.a(statsTopArrangement, start, composer, 48)
                    val minutesColumnHash = composer.T.hashCode()
                    val minutesColumnLocals = composer.l()
                    val minutesColumnNodeModifier = o1.a_2.c(composer, minutesColumnModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, minutesColumnPolicy, statsSetMeasurePolicy)
                    b_2.A(composer, minutesColumnLocals, statsSetLocals)
                    if (composer.S || composer.Q() != minutesColumnHash) {
                        s0.f_2.q(minutesColumnHash, composer, minutesColumnHash, statsSetKeyHash)
                    }
                    b_2.A(composer, minutesColumnNodeModifier, statsSetModifier)

                    // The minutes value and the minutes label both use detailPadding in the same
                    // a_2.p call, which keeps the two lined up in their columns.
                    val minutesModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, detailPadding, 0f, 11)
                    val minutesText = (session.duration?.value).toString()
                    val minutesStyle = AppTextStyles.value(composer)
                    e8_2.b(minutesText, minutesModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, minutesStyle, composer, 48, 0, 65528)
                    composer.q(true)

                    val valueSpacerWeight: Float
                    // strikes!! throws a NullPointerException when session.strikes is null, so a
                    // session card requires a non-null strike count. After this line strikes is
                    // smart-cast to non-null, which the labels row relies on.
                    if (strikes!! > 0) {
                        composer.c0(-1851524310)
                        val strikesColumnModifier = f1_2.b(rowScope, androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, 0f, valueOffset, 7), 0.2f)
                        val strikesColumnPolicy = u_2.a(statsTopArrangement, start, composer, 48)
                        val strikesColumnHash = composer.T.hashCode()
                        val strikesColumnLocals = composer.l()
                        val strikesColumnNodeModifier = o1.a_2.c(composer, strikesColumnModifier)
                        composer.g0()
                        if (composer.S) {
                            composer.k(statsConstructor)
                        } else {
                            composer.q0()
                        }
                        b_2.A(composer, strikesColumnPolicy, statsSetMeasurePolicy)
                        b_2.A(composer, strikesColumnLocals, statsSetLocals)
                        if (composer.S || composer.Q() != strikesColumnHash) {
                            s0.f_2.q(strikesColumnHash, composer, strikesColumnHash, statsSetKeyHash)
                        }
                        b_2.A(composer, strikesColumnNodeModifier, statsSetModifier)
                        val strikesText = strikes.toString()
                        val strikesStyle = AppTextStyles.value(composer)
                        e8_2.b(strikesText, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, strikesStyle, composer, 0, 0, 65530)
                        composer.q(true)
                        composer.q(false)
                        // When the strikes column is present, the spacer shrinks from 0.6 to 0.4
                        // so that the row's fractions still total 1.0.
                        valueSpacerWeight = 0.4f
                    } else {
                        composer.c0(-1850964667)
                        composer.q(false)
                        valueSpacerWeight = 0.6f
                    }

                    // The spacer node gets a policy and a weighted modifier but no children. Its
                    // matching q(true) follows right after the writes.
                    val valueSpacerModifier = f1_2.b(rowScope, base, valueSpacerWeight)
                    val valueSpacerPolicy = u_2.a(statsTopArrangement, start, composer, 0)
                    val valueSpacerHash = composer.T.hashCode()
                    val valueSpacerLocals = composer.l()
                    val valueSpacerNodeModifier = o1.a_2.c(composer, valueSpacerModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, valueSpacerPolicy, statsSetMeasurePolicy)
                    b_2.A(composer, valueSpacerLocals, statsSetLocals)
                    if (composer.S || composer.Q() != valueSpacerHash) {
                        s0.f_2.q(valueSpacerHash, composer, valueSpacerHash, statsSetKeyHash)
                    }
                    b_2.A(composer, valueSpacerNodeModifier, statsSetModifier)
                    composer.q(true)

                    val outputColumnModifier = f1_2.b(rowScope, base, 0.2f)
                    val outputColumnPolicy = u_2.a(statsTopArrangement, end, composer, 48)
                    val outputColumnHash = composer.T.hashCode()
                    val outputColumnLocals = composer.l()
                    val outputColumnNodeModifier = o1.a_2.c(composer, outputColumnModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, outputColumnPolicy, statsSetMeasurePolicy)
                    b_2.A(composer, outputColumnLocals, statsSetLocals)
                    if (composer.S || composer.Q() != outputColumnHash) {
                        s0.f_2.q(outputColumnHash, composer, outputColumnHash, statsSetKeyHash)
                    }
                    b_2.A(composer, outputColumnNodeModifier, statsSetModifier)
                    // The output value is drawn in the display font at size 48 with line height
                    // 64, in AppColors.highlight. It is the only text in the session card that is
                    // not drawn in textColor.
                    val outputText = session.output.toString()
                    val outputFont = AppFonts.display(composer)
                    val outputSize = a.a_2.O(48)
                    val outputLineHeight = a.a_2.O(64)
                    val outputStyle = n0_2(0L, outputSize, null, outputFont, 0L, 0, outputLineHeight, 16646109)
                    val outputColor = AppColors.highlight
                    e8_2.b(outputText, null, outputColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, outputStyle, composer, 0, 0, 65530)
                    composer.q(true)
                    // These two q(true) calls are matched first to the output column and then to
                    // the stats row.
                    composer.q(true)

                    // The labels row uses the negative of valueOffset. This is the same
                    // Dimensions.statOffset value that the header and tags rows pass as a positive
                    // number.
                    val labelsRowModifier = androidx.compose.foundation.layout.a_2.j(base, 0f, -valueOffset, 1)
                    val labelsRowPolicy = c1_2.a(statsArrangement, top, composer, 0)
                    val labelsRowHash = composer.T.hashCode()
                    val labelsRowLocals = composer.l()
                    val labelsRowNodeModifier = o1.a_2.c(composer, labelsRowModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, labelsRowPolicy, statsSetMeasurePolicy)
                    b_2.A(composer, labelsRowLocals, statsSetLocals)
                    if (composer.S || composer.Q() != labelsRowHash) {
                        s0.f_2.q(labelsRowHash, composer, labelsRowHash, statsSetKeyHash)
                    }
                    b_2.A(composer, labelsRowNodeModifier, statsSetModifier)

                    val minutesLabelColumnModifier = f1_2.b(rowScope, base, 0.2f)
                    val minutesLabelColumnPolicy = u_2.a(statsTopArrangement, start, composer, 48)
                    val minutesLabelColumnHash = composer.T.hashCode()
                    val minutesLabelColumnLocals = composer.l()
                    val minutesLabelColumnNodeModifier = o1.a_2.c(composer, minutesLabelColumnModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, minutesLabelColumnPolicy, statsSetMeasurePolicy)
                    b_2.A(composer, minutesLabelColumnLocals, statsSetLocals)
                    if (composer.S || composer.Q() != minutesLabelColumnHash) {
                        s0.f_2.q(minutesLabelColumnHash, composer, minutesLabelColumnHash, statsSetKeyHash)
                    }
                    b_2.A(composer, minutesLabelColumnNodeModifier, statsSetModifier)
                    val minutesLabelModifier = androidx.compose.foundation.layout.a_2.p(base, 0f, 0f, detailPadding, 0f, 11)
                    // Only the minutes label goes through r0_2.C. The strikes and output labels
                    // are used exactly as the resource lookup returns them.
                    val minutesLabel = r0_2.C(s5.n_2.r(R.string.label_min, composer))
                    val minutesLabelStyle = AppTextStyles.label(composer)
                    e8_2.b(minutesLabel, minutesLabelModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, minutesLabelStyle, composer, 48, 0, 65528)
                    composer.q(true)

                    val labelSpacerWeight: Float
                    // This repeats the values row's strikes > 0 test, so the strikes label column
                    // exists exactly when its value column does. A different condition would shift
                    // every label after it out of line with its value.
                    if (strikes > 0) {
                        composer.c0(-680379220)
                        val strikesLabelColumnModifier = f1_2.b(rowScope, base, 0.2f)
                        val strikesLabelColumnPolicy = u_2.a(statsTopArrangement, start, composer, 48)
                        val strikesLabelColumnHash = composer.T.hashCode()
                        val strikesLabelColumnLocals = composer.l()
                        val strikesLabelColumnNodeModifier = o1.a_2.c(composer, strikesLabelColumnModifier)
                        composer.g0()
                        if (composer.S) {
                            composer.k(statsConstructor)
                        } else {
                            composer.q0()
                        }
                        b_2.A(composer, strikesLabelColumnPolicy, statsSetMeasurePolicy)
                        b_2.A(composer, strikesLabelColumnLocals, statsSetLocals)
                        if (composer.S || composer.Q() != strikesLabelColumnHash) {
                            s0.f_2.q(strikesLabelColumnHash, composer, strikesLabelColumnHash, statsSetKeyHash)
                        }
                        b_2.A(composer, strikesLabelColumnNodeModifier, statsSetModifier)
                        val strikesLabel = s5.n_2.r(R.string.label_strikes, composer)
                        val strikesLabelStyle = AppTextStyles.label(composer)
                        e8_2.b(strikesLabel, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, strikesLabelStyle, composer, 0, 0, 65530)
                        composer.q(true)
                        composer.q(false)
                        labelSpacerWeight = 0.4f
                    } else {
                        composer.c0(-679883964)
                        composer.q(false)
                        // This mirrors the values row: 0.6 without strikes and 0.4 with them.
                        labelSpacerWeight = 0.6f
                    }

                    val labelSpacerModifier = f1_2.b(rowScope, base, labelSpacerWeight)
                    val labelSpacerPolicy = u_2.a(statsTopArrangement, start, composer, 0)
                    val labelSpacerHash = composer.T.hashCode()
                    val labelSpacerLocals = composer.l()
                    val labelSpacerNodeModifier = o1.a_2.c(composer, labelSpacerModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, labelSpacerPolicy, statsSetMeasurePolicy)
                    b_2.A(composer, labelSpacerLocals, statsSetLocals)
                    if (composer.S || composer.Q() != labelSpacerHash) {
                        s0.f_2.q(labelSpacerHash, composer, labelSpacerHash, statsSetKeyHash)
                    }
                    b_2.A(composer, labelSpacerNodeModifier, statsSetModifier)
                    composer.q(true)

                    // The output label column is aligned with the same end value, c_2.E, as the
                    // output value column, so both line up on the same side.
                    val outputLabelColumnModifier = f1_2.b(rowScope, base, 0.2f)
                    val outputLabelColumnPolicy = u_2.a(statsTopArrangement, end, composer, 48)
                    val outputLabelColumnHash = composer.T.hashCode()
                    val outputLabelColumnLocals = composer.l()
                    val outputLabelColumnNodeModifier = o1.a_2.c(composer, outputLabelColumnModifier)
                    composer.g0()
                    if (composer.S) {
                        composer.k(statsConstructor)
                    } else {
                        composer.q0()
                    }
                    b_2.A(composer, outputLabelColumnPolicy, statsSetMeasurePolicy)
                    b_2.A(composer, outputLabelColumnLocals, statsSetLocals)
                    if (composer.S || composer.Q() != outputLabelColumnHash) {
                        s0.f_2.q(outputLabelColumnHash, composer, outputLabelColumnHash, statsSetKeyHash)
                    }
                    b_2.A(composer, outputLabelColumnNodeModifier, statsSetModifier)
                    val outputLabel = s5.n_2.r(R.string.label_output, composer)
                    val outputLabelStyle = AppTextStyles.label(composer)
                    e8_2.b(outputLabel, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, outputLabelStyle, composer, 0, 0, 65530)
                    // These three true flags are matched to the three nodes still open: the output
                    // label column, the labels row and the card. Together with the earlier q(true)
                    // calls, they account for every g0 in this branch.
                    a00.a_2.t(composer, true, true, true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
