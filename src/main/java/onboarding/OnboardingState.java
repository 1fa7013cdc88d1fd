package onboarding;

/**
 * A Google Fit event that the app posts wrapped in a GoogleFitAppEvent; each kind is a subclass
 * without fields of its own.
 */
public abstract class OnboardingState {
}
