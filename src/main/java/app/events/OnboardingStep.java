/*
 * Four shared guide steps. Being OnboardingGuideEvent values, they can go through
 * EventDispatcher.send, which wraps them in OnboardingGuideAppEvent.
 */
package app.events;

public final class OnboardingStep extends OnboardingGuideEvent {
    public static final OnboardingStep welcome = new OnboardingStep();
    public static final OnboardingStep goals = new OnboardingStep();
    public static final OnboardingStep equipment = new OnboardingStep();
    public static final OnboardingStep finish = new OnboardingStep();
}
