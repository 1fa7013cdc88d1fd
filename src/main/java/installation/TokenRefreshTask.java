/*
 * Runnable that drives installation work on an InstallationStore: modes 0 and 1 both run
 * registration, and any other mode performs a refresh pass. That pass reads the persisted
 * installation under the store's static lock plus a cross-process lock, registers or fetches a
 * token with neither held, writes the result back under the same two locks, then updates the
 * cached id and reports success or error to the store.
 */
package installation;

import android.text.TextUtils;

import app.fid.TypedHolder;

import app.ui5.FirebaseApp;

import installation.persisted.InstallationResponse;

import java.io.IOException;
import java.util.Iterator;

public final class TokenRefreshTask implements Runnable {
    public final InstallationStore owner;
    public final int mode;

    public TokenRefreshTask(InstallationStore owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final void run() {
        TypedHolder crossProcessLock;
        switch (this.mode) {
            case 0:
                this.owner.runRegistration();
                return;
            case 1:
                this.owner.runRegistration();
                return;
            default:
                InstallationStore store = this.owner;
                // The in-process monitor and the lock from createCrossProcessLock are both held
                // around each persistence read and write.
                Object obj = InstallationStore.LOCK;
                InstallationResponse readPersistedInstallation;
                synchronized (obj) {
                    FirebaseApp firebaseApp = store.app;
                    firebaseApp.ensureActive();
                    crossProcessLock = TypedHolder.createCrossProcessLock(firebaseApp.applicationContext);
                    try {
                        readPersistedInstallation = store.persistence.readPersistedInstallation();
                    } finally {
                        // createCrossProcessLock may return null, in which case the read runs
                        // under LOCK alone.
                        if (crossProcessLock != null) {
                            crossProcessLock.releaseFileLock();
                        }
                    }
                }
                InstallationResponse c;
                try {
                    int status = readPersistedInstallation.status;
                    // Status 5 or 3 sends the snapshot to registerInstallation; any other status
                    // is fetched only when needsRefresh says so, otherwise the task ends without
                    // writing or notifying.
                    if (status == 5 || status == 3) {
                        c = store.registerInstallation(readPersistedInstallation);
                    } else {
                        if (!store.utils.needsRefresh(readPersistedInstallation)) {
                            return;
                        }
                        c = store.fetchToken(readPersistedInstallation);
                    }
                } catch (InstallationException e) {
                    // A failed registration or fetch reports the error and returns before the
                    // write, so the persisted snapshot stays unchanged.
                    store.notifyError(e);
                    return;
                }
                synchronized (obj) {
                    FirebaseApp firebaseApp2 = store.app;
                    firebaseApp2.ensureActive();
                    crossProcessLock = TypedHolder.createCrossProcessLock(firebaseApp2.applicationContext);
                    try {
                        store.persistence.writePersistedInstallation(c);
                    } finally {
                        if (crossProcessLock != null) {
                            crossProcessLock.releaseFileLock();
                        }
                    }
                }
                synchronized (store) {
                    if (store.idListeners.size() != 0 && !TextUtils.equals(readPersistedInstallation.id, c.id)) {
                        Iterator it = store.idListeners.iterator();
                        if (it.hasNext()) {
                            if (it.next() == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        }
                    }
                }
                // Only a status-4 result replaces cachedId, under the store's monitor.
                if (c.status == 4) {
                    String str = c.id;
                    synchronized (store) {
                        store.cachedId = str;
                    }
                }
                // Status 5 reports an InstallationException, statuses 1 and 2 an IOException, and
                // every other status delivers the response as a result.
                if (c.status == 5) {
                    store.notifyError(new InstallationException());
                } else if (c.status != 2 && c.status != 1) {
                    store.notifyResult(c);
                } else {
                    store.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                }
                return;
        }
    }
}
