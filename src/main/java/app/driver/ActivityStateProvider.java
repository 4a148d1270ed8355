/*
 * Supplier bound to a MainActivity whose kind picks what get returns: 0 gives the activity's lazy
 * view model, forcing its creation on the first call; 1 gives the result of
 * createViewModelFactory; any other kind gives createSavedStateRegistry.
 */
package app.driver;

import androidx.lifecycle.Y_2;

import com.galletix.driver.MainActivity;

import app.functions.ActionCallback;

public final class ActivityStateProvider implements ActionCallback {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (Y_2) activity.viewModelLazy.getValue();
            case 1:
                return activity.createViewModelFactory();
            default:
                return activity.createSavedStateRegistry();
        }
    }

    public ActivityStateProvider(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }
}
