/*
 * Immutable record of a program with its opt-in state, schedule sizes, images and progress.
 */
package app.graphql

import api.enums.ComboLevelValue

/**
 * personalization, optInDate, optOutDate, lastCompletedSession, nextRecommendedContent,
 * cardPosition and hidden may be null, and programType and sections hold untyped ArrayList<Any>
 * values.
 */
data class OnProgram(
  public val id: String,
  public val personalization: Personalization2?,
  public val identifier: Int,
  public val title: String,
  public val heroImage: HeroImage3,
  public val skillLevel: ComboLevelValue,
  public val numberOfWeeks: Int,
  public val numberOfActiveDays: Int,
  public val isOptedIn: Boolean,
  public val optInDate: String?,
  public val optOutDate: String?,
  public val cardImage: CardImage2,
  public val progress: Double,
  public val lastCompletedSession: DateValue?,
  public val nextRecommendedContent: NextRecommendedContent2?,
  public val cardPosition: Int?,
  public val hidden: Boolean?,
  public val programType: ArrayList<Any>,
  public val minutesPerDayMin: Int,
  public val minutesPerDayMax: Int,
  public val sections: ArrayList<Any>,
)
