package app.events

/**
 * An event of the onboarding guides (a step reached, a guide closed); OnboardingGuideAppEvent
 * carries it on the event bus.
 */
abstract class OnboardingGuideEvent
