/*
 * Static helpers that concatenate strings and numbers in fixed orders, move a view into or out of
 * a container and set its visibility with FragmentManager verbose logging, map small integer codes
 * to constant names, and forward flags or values to composer and check helpers. The methods share
 * no state and each works only on its arguments. Those taking a StringBuilder append to the
 * caller's builder in place, so a chain started by one of the startBuilder methods can be finished
 * by one of the append methods.
 */
package app.compat.effects

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.l0_2
import checks.IntChecks
import enums.IntEnums
import fm.feed.android.playersdk.models.Play
import kotlin.jvm.internal.ReflectionFactory
import layout.ElementRecorder
import runtime.ComposerHandle

/**
 * Small string-building, view-visibility and enum-name helpers.
 */
object BuilderUtil {
    /**
     * Appends the five parts in parameter order, so ("a", "b", "c", "d", "e") gives "abcde".
     */
    @JvmStatic
    fun concatStrings(prefix: String, from: String, midA: String, midB: String, suffix: String): String {
        return StringBuilder(prefix).append(from).append(midA).append(midB).append(suffix).toString()
    }

    /**
     * Calls next() and reads the element's class, so an exhausted iterator or a null element fails
     * here; otherwise a new ClassCastException with no message is returned for the caller to
     * throw, not thrown.
     */
    @JvmStatic
    fun throwClassCastException(iterator: Iterator<*>): ClassCastException {
        iterator.next()!!.javaClass
        return ClassCastException()
    }

    /**
     * The int goes between the two strings, not first as the parameter list suggests:
     * concatWithInt(3, "page ", " of 9") gives "page 3 of 9".
     */
    @JvmStatic
    fun concatWithInt(start: Int, text: String, end: String): String {
        return StringBuilder(text).append(start).append(end).toString()
    }

    @JvmStatic
    fun concatWithLong(prefix: String, value: Long): String {
        return "$prefix$value"
    }

    @JvmStatic
    fun concatWithObject(prefix: String, value: l0_2, suffix: String): String {
        return "$prefix$value$suffix"
    }

    /**
     * Output order is start, startDistrict, text, endDistrict, end, so ("[", "-", "]", 1, 5) gives
     * "[1-5]".
     */
    @JvmStatic
    fun concatWithInts(start: String, text: String, end: String, startDistrict: Int, endDistrict: Int): String {
        return StringBuilder(start).append(startDistrict).append(text).append(endDistrict).append(end).toString()
    }

    /**
     * Writes into the caller's builder in the order district, text, caseId, id and returns
     * nothing.
     */
    @JvmStatic
    fun appendMixed(stringBuilder: StringBuilder, district: Int, text: String, caseId: Int, id: String) {
        stringBuilder.append(district).append(text).append(caseId).append(id)
    }

    /**
     * Branches on the ordinal that IntEnums gives for caseId; ordinals outside 0 to 3 leave the
     * view untouched. Each branch logs only when FragmentManager has verbose logging (level 2)
     * enabled.
     */
    @JvmStatic
    fun applyVisibilityChange(caseId: Int, view: View, container: ViewGroup) {
        when (IntEnums.ordinal(caseId)) {
            0 -> {
                // Removal needs a ViewGroup parent; a view with no parent, or with a parent that
                // is not a ViewGroup, is left where it is.
                val currentParent = view.parent as? ViewGroup
                if (currentParent != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view $view from container $currentParent")
                    }
                    currentParent.removeView(view)
                }
            }

            1 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to VISIBLE")
                }
                // The view is added to container only when it has no ViewGroup parent, so a view
                // already inside another ViewGroup stays there and is only made visible.
                if (view.parent as? ViewGroup == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Adding view $view to Container $container")
                    }
                    container.addView(view)
                }
                view.visibility = android.view.View.VISIBLE
            }

            2 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to GONE")
                }
                view.visibility = android.view.View.GONE
            }

            3 -> {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view $view to INVISIBLE")
                }
                view.visibility = android.view.View.INVISIBLE
            }
        }
    }

    /**
     * Returns the builder rather than a string so an append helper below can finish the chain.
     */
    @JvmStatic
    fun startBuilderWithStrings(districtWithName: String, district: String, districtName: String): StringBuilder {
        return StringBuilder(districtWithName).append(district).append(districtName)
    }

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, currentLanguageId: Int, fileSeparator: Char): String {
        return builder.append(currentLanguageId).append(fileSeparator).toString()
    }

    @JvmStatic
    fun appendLongAndString(builder: StringBuilder, id: Long, name: String): String {
        return builder.append(id).append(name).toString()
    }

    @JvmStatic
    fun appendIntAndString(builder: StringBuilder, languageCount: Int, defaultLanguage: String): String {
        return builder.append(languageCount).append(defaultLanguage).toString()
    }

    /**
     * Order is districtWithName, districtId, then the three remaining strings.
     */
    @JvmStatic
    fun startBuilderWithIntAndStrings(districtWithName: String, districtId: Int, districtName: String, districtWithNameAgain: String, districtNameAgain: String): StringBuilder {
        return StringBuilder(districtWithName).append(districtId).append(districtName).append(districtWithNameAgain).append(districtNameAgain)
    }

    /**
     * The int is placed fourth: ("+", "a", "b", 44, "c") yields a builder holding "+ab44c".
     */
    @JvmStatic
    fun startBuilderWithIntAndString(start: String, districts: String, cities: String, countryCallingCode: Int, startCities: String): StringBuilder {
        return StringBuilder(start).append(districts).append(cities).append(countryCallingCode).append(startCities)
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, identifier: String, name: String): String {
        return builder.append(identifier).append(name).toString()
    }

    @JvmStatic
    fun concatWithPlayModel(districtName: String, play: Play): String {
        return "$districtName$play"
    }

    /**
     * Appends the string form of the KClass the factory returns for the Java class, then returns
     * the whole builder text, including anything it held before.
     */
    @JvmStatic
    fun appendKotlinClassName(factory: ReflectionFactory, view: Class<*>, builder: StringBuilder): String {
        builder.append(factory.getOrCreateKotlinClass(view))
        return builder.toString()
    }

    /**
     * Codes start at 1; 0 and any other unlisted code give the four-letter text "null", not a null
     * reference.
     */
    @JvmStatic
    fun describeAddRemoveState(state: Int): String {
        return when (state) {
            1 -> "NONE"
            2 -> "ADDING"
            3 -> "REMOVING"
            else -> "null"
        }
    }

    /**
     * Same scheme: 1 to 4 map to names, and anything else maps to the text "null".
     */
    @JvmStatic
    fun describeVisibility(state: Int): String {
        return when (state) {
            1 -> "REMOVED"
            2 -> "VISIBLE"
            3 -> "GONE"
            4 -> "INVISIBLE"
            else -> "null"
        }
    }

    /**
     * Records a LayoutWeightElement built from weight and fill through ElementRecorder on the
     * given composer.
     */
    @JvmStatic
    fun addLayoutWeight(weight: Float, fill: Boolean, composer: ComposerHandle) {
        ElementRecorder.record(composer, LayoutWeightElement(weight, fill))
    }

    /**
     * Eleven codes from 1 to 11; unlisted codes, including 0, give the text "null".
     */
    @JvmStatic
    fun roundingModeName(roundingMode: Int): String {
        return when (roundingMode) {
            1 -> "FLOOR"
            2 -> "CEILING"
            3 -> "AWAY_FROM_ZERO"
            4 -> "TOWARDS_ZERO"
            5 -> "NONE"
            6 -> "ROUND_HALF_AWAY_FROM_ZERO"
            7 -> "ROUND_HALF_TOWARDS_ZERO"
            8 -> "ROUND_HALF_CEILING"
            9 -> "ROUND_HALF_FLOOR"
            10 -> "ROUND_HALF_TO_EVEN"
            11 -> "ROUND_HALF_TO_ODD"
            else -> "null"
        }
    }

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, text: String, char: Char): String {
        val sb = builder.append(text).append(char).toString()
        return sb
    }

    /**
     * Passes the three flags to composer.changed in this fixed order and discards each result.
     */
    @JvmStatic
    fun setFlags(composer: ComposerHandle, changed: Boolean, changedInstance: Boolean, default: Boolean) {
        composer.changed(changed)
        composer.changed(changedInstance)
        composer.changed(default)
    }

    /**
     * Runs IntChecks.verify on each value in parameter order; if a check throws, the later
     * arguments are not checked.
     */
    @JvmStatic
    fun validateSizes(thumbSize: Int, centerX: Int, centerY: Int, distributeIndependent: Int, distributeMainAxis: Int) {
        IntChecks.verify(thumbSize)
        IntChecks.verify(centerX)
        IntChecks.verify(centerY)
        IntChecks.verify(distributeIndependent)
        IntChecks.verify(distributeMainAxis)
    }

    /**
     * Ten token codes from 1 to 10; anything else gives the text "null".
     */
    @JvmStatic
    fun jsonTokenName(token: Int): String {
        return when (token) {
            1 -> "BEGIN_ARRAY"
            2 -> "END_ARRAY"
            3 -> "BEGIN_OBJECT"
            4 -> "END_OBJECT"
            5 -> "NAME"
            6 -> "STRING"
            7 -> "NUMBER"
            8 -> "BOOLEAN"
            9 -> "NULL"
            10 -> "END_DOCUMENT"
            else -> "null"
        }
    }
}
