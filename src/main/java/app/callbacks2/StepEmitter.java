/*
 * Collects a flow of Unit signals and turns each one into a navigation call on a
 * LiveNavigationManager. The $kind fixed at construction picks both the destination and the two
 * boolean flags handed to navigate. The route string is the serial name of the destination
 * serializer's descriptor, so it changes if that serializer's name changes. When the manager is
 * null, an emit does nothing and still returns Unit.
 */
package app.callbacks2;

import app.drill.SerializerHolder;
import app.settings.SettingsRoute;
import app.summary.SummaryRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import navigation3.LiveNavigationManager;

public final class StepEmitter implements FlowCollector {
    public final int $kind;
    /**
     * May be null; every branch checks it before navigating.
     */
    public final LiveNavigationManager $complete;

    public StepEmitter(LiveNavigationManager liveNavigationManager, int i) {
        this.$kind = i;
        this.$complete = liveNavigationManager;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Each branch casts the emitted value to Unit, so emitting any other type throws
        // ClassCastException; the value itself carries no data, and no branch suspends.
        switch (this.$kind) {
            // Kinds 0 and 2 behave the same: SummaryRoute with flags (false, true).
            case 0:
                Unit it = (Unit) obj;
                LiveNavigationManager liveNavigationManager = this.$complete;
                SummaryRoute summaryRoute = SummaryRoute.INSTANCE;
                if (liveNavigationManager != null) {
                    liveNavigationManager.navigate(summaryRoute.serializer().getDescriptor().getSerialName(), false, true);
                }
                return Unit.INSTANCE;
            // Kind 1 is the only branch that passes (true, false); kind 4 sends the same
            // SerializerHolder route with (false, true).
            case 1:
                Unit it2 = (Unit) obj;
                LiveNavigationManager liveNavigationManager2 = this.$complete;
                SerializerHolder serializerHolder = SerializerHolder.INSTANCE;
                if (liveNavigationManager2 != null) {
                    liveNavigationManager2.navigate(serializerHolder.serializer().getDescriptor().getSerialName(), true, false);
                }
                return Unit.INSTANCE;
            case 2:
                Unit it3 = (Unit) obj;
                LiveNavigationManager liveNavigationManager3 = this.$complete;
                SummaryRoute summaryRoute2 = SummaryRoute.INSTANCE;
                if (liveNavigationManager3 != null) {
                    liveNavigationManager3.navigate(summaryRoute2.serializer().getDescriptor().getSerialName(), false, true);
                }
                return Unit.INSTANCE;
            case 3:
                Unit it4 = (Unit) obj;
                LiveNavigationManager liveNavigationManager4 = this.$complete;
                ContentSerializerHolder contentSerializerHolder = ContentSerializerHolder.INSTANCE;
                if (liveNavigationManager4 != null) {
                    liveNavigationManager4.navigate(contentSerializerHolder.serializer().getDescriptor().getSerialName(), false, true);
                }
                return Unit.INSTANCE;
            case 4:
                Unit it5 = (Unit) obj;
                LiveNavigationManager liveNavigationManager5 = this.$complete;
                SerializerHolder serializerHolder2 = SerializerHolder.INSTANCE;
                if (liveNavigationManager5 != null) {
                    liveNavigationManager5.navigate(serializerHolder2.serializer().getDescriptor().getSerialName(), false, true);
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 4, negative values included, navigates to SettingsRoute.
            default:
                Unit it6 = (Unit) obj;
                LiveNavigationManager liveNavigationManager6 = this.$complete;
                SettingsRoute settingsRoute = SettingsRoute.INSTANCE;
                if (liveNavigationManager6 != null) {
                    liveNavigationManager6.navigate(settingsRoute.serializer().getDescriptor().getSerialName(), false, true);
                }
                return Unit.INSTANCE;
        }
    }
}
