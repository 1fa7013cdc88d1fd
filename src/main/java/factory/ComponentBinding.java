package factory;

import android.app.Application;
import android.content.Context;

import app.core2.AppComponents;
import app.console3.PunchTutorialPrefs;
import app.devtools.DevToolsPrefs;
import app.environment.EnvironmentProvider;
import app.environment.EnvironmentStorage;
import app.events.EventDispatcher;
import app.filter.NavigationManager;
import app.injection.PermissionChecker;
import app.injection2.AppComponent;
import app.ratings.RatingPromptStorage;
import app.settings.store.AudioSettingsPrefs;
import app.settings3.AppPreferences;
import app.survey3.SurveyHolder;
import javax.inject.Provider;
import navigation2.NavigationHelper;
import session.SessionPayloadStore;
import workout.prefs.WorkoutTypePrefs;

/**
 * Builds the instance of one binding of the application component. The ids are the ones that
 * AppComponent hands to ProviderFactory, and the types are those that the component's users
 * (IndexedProvider, ServiceProvider) read from each provider field. A binding whose type and
 * dependencies no file of the first commit shows is not built: asking for it fails with its id.
 */
final class ComponentBinding implements Provider {
    private final AppComponent component;
    private final int id;

    ComponentBinding(AppComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    private Context context() {
        return component.companionFactory.applicationContext;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new EnvironmentProvider((EnvironmentStorage) component.providerQ.get());
            case 5:
                return new EnvironmentStorage(context());
            case 8:
                return new WorkoutTypePrefs(context());
            case 11:
                return new PermissionChecker(context());
            case 12:
                return new EventDispatcher();
            case 21:
                return new NavigationManager();
            case 40:
                return new SessionPayloadStore(context());
            case 41:
                return new AppPreferences(context());
            case 43:
                return new DevToolsPrefs(context());
            case 44:
                return new RatingPromptStorage(context());
            case 49:
                return new PunchTutorialPrefs(context());
            case 61:
                return new AudioSettingsPrefs(context());
            case 70:
                return new AppComponents((Application) context());
            case 77:
                return new NavigationHelper((NavigationManager) component.providerDUpper.get());
            case 98:
                return new SurveyHolder();
            default:
                throw new IllegalStateException("binding " + id + " of the application component is not in the first commit");
        }
    }
}
