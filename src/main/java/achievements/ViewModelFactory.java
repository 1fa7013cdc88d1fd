/*
 * Used as the initializer for the lazy fields of ScreenDependencies: when invoked, it builds an
 * AchievementProvider from the holder's scope, lookup service and workout repository.
 */
package achievements;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
    public final int variant;
    public final ScreenDependencies dependencies;

    public ViewModelFactory(ScreenDependencies dependencies, int variant) {
        this.variant = variant;
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke() {
        Object provider;
        // Both branches construct the provider the same way, so variant does not change the
        // result; each call to invoke returns a new instance.
        switch(this.variant) {
            case 0:
                provider = new AchievementProvider(this.dependencies.scope, this.dependencies.lookupService, this.dependencies.workoutRepository);
                break;
            default:
                provider = new AchievementProvider(this.dependencies.scope, this.dependencies.lookupService, this.dependencies.workoutRepository);
        }

        return provider;
    }
}
