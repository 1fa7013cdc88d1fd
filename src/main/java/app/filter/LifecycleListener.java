package app.filter;

import androidx.lifecycle.o0_2;

/**
 * Receives an owner once it has been created.
 */
public interface LifecycleListener {

    void onOwnerCreated(o0_2 owner);
}
