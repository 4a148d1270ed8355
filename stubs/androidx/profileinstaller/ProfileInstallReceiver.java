// Stands in for androidx.profileinstaller.ProfileInstallReceiver; this host has no ART profile to install, so a broadcast is only answered.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
