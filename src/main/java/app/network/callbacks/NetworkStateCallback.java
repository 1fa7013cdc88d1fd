/*
 * Forwards Android connectivity events to the owning SessionEventHandler. onAvailable and onLost
 * both call the same static notifyNetwork with the network and a flag, which is true when a
 * network appears and false when it is lost.
 */
package app.network.callbacks;

import android.net.ConnectivityManager;
import android.net.Network;

import session.SessionEventHandler;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
   public final SessionEventHandler owner;

   public NetworkStateCallback(SessionEventHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onAvailable(Network network) {
      SessionEventHandler.notifyNetwork(this.owner, network, true);
   }

   @Override
   public final void onLost(Network network) {
      SessionEventHandler.notifyNetwork(this.owner, network, false);
   }
}
