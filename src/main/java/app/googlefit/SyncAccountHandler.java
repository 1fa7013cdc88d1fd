/*
 * A one-argument callback bound to a GoogleFitService, with the behaviour fixed by which
 * constructor built it. Kind 0 takes a GoogleSignInAccount and only null-checks the service's
 * logger. Kind 1 takes a Void result, null-checks the logger, then sends a GoogleFitAppEvent that
 * wraps a new OfflineState through the repository's event bus. Both kinds return Unit.
 */
package app.googlefit;

import kotlin.Unit;

import com.cynenix.base.model.session.SyncSessionInfo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.injection2.AuthSession;

import kotlin.jvm.functions.Function1;

import app.events.EventDispatcher;
import app.events.GoogleFitAppEvent;
import app.events.OfflineState;

public final class SyncAccountHandler implements Function1 {
    public final int kind;

    public final GoogleFitService owner;

    public SyncAccountHandler(GoogleFitService googleFitService) {
        this.kind = 0;
        this.owner = googleFitService;
    }

    /**
     * The SyncSessionInfo argument is not stored; passing it only selects kind 1.
     */
    public SyncAccountHandler(GoogleFitService googleFitService, SyncSessionInfo syncSessionInfo) {
        this.kind = 1;
        this.owner = googleFitService;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // A null argument passes this cast, but any other type throws ClassCastException.
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) p1;
                this.owner.logger.getClass();
                break;
            default:
                Void result = (Void) p1;
                GoogleFitService googleFitService = this.owner;
                googleFitService.logger.getClass();
                AuthSession authSession = googleFitService.repository;
                OfflineState offlineState = new OfflineState();
                EventDispatcher eventDispatcher = authSession.getEventBus();
                // The getClass call makes a null bus throw NullPointerException before anything is
                // dispatched.
                eventDispatcher.getClass();
                eventDispatcher.dispatch(new GoogleFitAppEvent(offlineState));
                break;
        }
        return Unit.INSTANCE;
    }
}
