/*
 * Supplies instances lazily as a no-argument Kotlin function: each invoke call resolves an
 * entry-point interface from the stored object with UiHelpersKt.resolveFromContext, casts the
 * result to AppComponent and returns get from one of its provider fields. The index fixed at
 * construction picks both the interface and the field, with eighteen explicit cases, 0 to 17, and
 * a default. Nothing is cached here, so every call repeats the lookup, and any reuse of an
 * instance depends on the provider read.
 */
package app.injection2;

import entrypoints.ConsoleComponent;
import entrypoints.DrillComponent;
import entrypoints.FederationComponent;
import entrypoints.FeatureComponent;
import entrypoints.FlowComponent;
import entrypoints.LedComponent;
import entrypoints.MainScreenComponent;
import entrypoints.NavigationComponent;
import entrypoints.PlayerComponent;
import entrypoints.RemoteNavComponent;
import entrypoints.StatusBarComponent;
import entrypoints.UserComponent;
import entrypoints.WorkoutComponent;
import kotlin.jvm.functions.Function0;
import playback.PlaybackComponent;
import services.AnalyticsComponent;
import services.AudioComponent;
import services.CoreComponent;
import services.SessionComponent;
import sound.SoundComponent;
import ui.UiHelpersKt;

public final class IndexedProvider implements Function0 {
    /**
     * Fixed at construction; it selects the same switch branch on every invoke call.
     */
    public final int providerIndex;
    public final BaseApplication component;

    public IndexedProvider(BaseApplication component, int i) {
        this.providerIndex = i;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        // Resolves the entry point for the index and returns the instance of its provider.
        switch (providerIndex) {
            // Index 0 resolves PlayerComponent and reads providerF1, which AppComponent created
            // with id 69, so this index and the ProviderFactory id are separate numbering schemes.
            case 0:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, PlayerComponent.class)).providerF1.get();
            case 1:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, MainScreenComponent.class)).providerC1.get();
            case 2:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, FlowComponent.class)).providerE1.get();
            case 3:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, WorkoutComponent.class)).providerXUpper.get();
            case 4:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, SessionComponent.class)).providerYUpper.get();
            case 5:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, FederationComponent.class)).providerZUpper.get();
            case 6:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, SoundComponent.class)).providerH1.get();
            // Index 7 resolves AnalyticsComponent and reads providerT, which holds ProviderFactory
            // id 6.
            case 7:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, AnalyticsComponent.class)).providerT.get();
            case 8:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, CoreComponent.class)).providerG1.get();
            case 9:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, StatusBarComponent.class)).providerZ0.get();
            case 10:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, AudioComponent.class)).providerW0.get();
            case 11:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, LedComponent.class)).providerT0.get();
            case 12:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, RemoteNavComponent.class)).providerU0.get();
            case 13:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, PlaybackComponent.class)).providerB1.get();
            case 14:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, UserComponent.class)).providerIUpper.get();
            case 15:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, DrillComponent.class)).providerX0.get();
            case 16:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, NavigationComponent.class)).providerD1.get();
            case 17:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, FeatureComponent.class)).providerY0.get();
            // Every index outside 0 to 17, including negatives, ends here and reads providerV0,
            // which holds ProviderFactory id 59.
            default:
                return ((AppComponent) UiHelpersKt.resolveFromContext(this.component, ConsoleComponent.class)).providerV0.get();
        }
    }
}
