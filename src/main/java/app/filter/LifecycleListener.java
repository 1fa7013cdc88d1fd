/*
 * Single-method callback that receives a SavedStateHandle through onOwnerCreated.
 */
package app.filter;

import androidx.lifecycle.SavedStateHandle;

public interface LifecycleListener {

    void onOwnerCreated(SavedStateHandle owner);
}
