/*
 * Holds one drawable resource id for screens to reference.
 */
package resources

import com.cynenix.android.R

/** The drawables that the live workout's screens name: the fight setup's tutorial background. */
object Drawables {
    val tutorialBackground = R.drawable.tutorial_background
}
