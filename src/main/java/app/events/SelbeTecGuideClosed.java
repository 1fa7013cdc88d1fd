/*
 * An onboarding guide event carrying lastStep. It compares and hashes by lastStep alone, and it
 * can reach EventDispatcher through send(OnboardingGuideEvent).
 */
package app.events;

import util.BuilderUtil;

public final class SelbeTecGuideClosed extends OnboardingGuideEvent {
    public final int lastStep;

    public SelbeTecGuideClosed(int x) {
        this.lastStep = x;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SelbeTecGuideClosed && this.lastStep == ((SelbeTecGuideClosed) obj).lastStep);
    }

    @Override
    public final int hashCode() {
        // Equal events share a hash: lastStep 3 gives 3 for both.
        return Integer.hashCode(this.lastStep);
    }

    public final String toString() {
        // Renders as, for example, "SelbeTecGuideClosed(lastStep=2)" when lastStep is 2.
        return BuilderUtil.concat(this.lastStep, "SelbeTecGuideClosed(lastStep=", ")");
    }
}
