/*
 * Binds a ProgramDetailViewModel and a string argument into a no-argument action: kind 0 hands a
 * composable built around the argument to the navigation manager's complete method, any other kind
 * asks the view model to share a progress report for that argument.
 */
package app.compose5;

import ax.Unit;

import app.filter.NavigationManager;

import app.path.DispatchLambda;

import e0.ContentWrapper;

import k1.ComposableLambda;

import qx.Function0;

public final class DialogAction implements Function0 {
    public final int kind;
    public final String argument;
    public final ProgramDetailViewModel owner;

    public DialogAction(ProgramDetailViewModel programDetailViewModel, String str, int i) {
        this.kind = i;
        this.owner = programDetailViewModel;
        this.argument = str;
    }

    @Override // qx.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProgramDetailViewModel receiver = this.owner;
                String str = this.argument;
                NavigationManager navigationManager = receiver.navigationManager;
                // Two nested ComposableLambda layers wrap a ContentWrapper around DispatchLambda
                // 17, which captures the view model and the argument.
                ComposableLambda composableLambda = new ComposableLambda(new ContentWrapper(new ComposableLambda(new DispatchLambda(17, receiver, str), true, 2030912631), 7), true, 550538828);
                navigationManager.complete(composableLambda);
                break;
            default:
                this.owner.shareProgressReport(this.argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
