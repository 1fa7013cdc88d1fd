package onboarding

/** The onboarding tutorial that a tutorial screen belongs to; AnimationTarget holds it. */
class TutorialModel
