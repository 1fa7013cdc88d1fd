/*
 * Adapts a WebViewModel to a two-argument composable lambda that draws either the page content or
 * the error view of WebViewScreenKt for that model, then returns Unit.INSTANCE.
 */
package app.webview;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class RetryDispatchAction implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final WebViewModel owner;

    public RetryDispatchAction(WebViewModel webViewModel, int i, int variant) {
        this.variant = variant;
        this.owner = webViewModel;
    }

    /**
     * Variant 0 draws WebViewContent and any other value draws ShowError. Both pass flags from
     * c1.b_2.D(9), not from the changedFlags argument.
     */
    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = c1.b_2.D(9);
                WebViewModel webViewModel = this.owner;
                WebViewScreenKt.WebViewContent(webViewModel, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = c1.b_2.D(9);
                WebViewModel webViewModel2 = this.owner;
                WebViewScreenKt.ShowError(webViewModel2, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
