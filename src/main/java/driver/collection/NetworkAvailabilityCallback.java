/*
 * Connectivity callback that waits for a network offering internet access: when a network becomes
 * available, or its capabilities come to include internet, it passes its flags, continuation,
 * scope and ConnectivityManager wrapper to ObjectWrapper.completeOnce.
 */
package driver.collection;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.atomic.AtomicBoolean;

import animation.ObjectWrapper;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Ref;

import U2.Intrinsics;

public final class NetworkAvailabilityCallback extends ConnectivityManager.NetworkCallback {
   public final AtomicBoolean availableFlag;
   public final CancellableContinuation handle;
   public final AtomicBoolean restartFlag;
   public final AtomicBoolean pausedFlag;
   public final ObjectWrapper service;
   public final Ref.ObjectRef scope;

   public NetworkAvailabilityCallback(
      Ref.ObjectRef scope, CancellableContinuation handle, AtomicBoolean availableFlag, AtomicBoolean restartFlag, AtomicBoolean pausedFlag, ObjectWrapper service
   ) {
      this.service = service;
      this.availableFlag = availableFlag;
      this.handle = handle;
      this.restartFlag = restartFlag;
      this.pausedFlag = pausedFlag;
      this.scope = scope;
   }

   public void onAvailable(Network network) {
      Intrinsics.checkNotNullParameter(network, "network");
      // Capabilities are looked up through the ConnectivityManager held in service.value; the
      // lookup can return null for a network the manager no longer knows, which is why the result
      // is checked before use.
      NetworkCapabilities capabilities = ((ConnectivityManager)this.service.value).getNetworkCapabilities(network);
      // 12 is NET_CAPABILITY_INTERNET
      if (capabilities != null && capabilities.hasCapability(12)) {
         ObjectWrapper.completeOnce(
            this.scope, this.handle, this.availableFlag, this.restartFlag, this.pausedFlag, this.service
         );
      }
   }

   public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
      Intrinsics.checkNotNullParameter(network, "network");
      Intrinsics.checkNotNullParameter(capabilities, "capabilities");
      // Covers networks that lacked internet access when onAvailable ran but gain it later, so
      // either path can lead to completeOnce.
      if (capabilities.hasCapability(12)) {
         ObjectWrapper.completeOnce(
            this.scope, this.handle, this.availableFlag, this.restartFlag, this.pausedFlag, this.service
         );
      }
   }
}
