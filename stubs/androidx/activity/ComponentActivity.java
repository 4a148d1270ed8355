// Stands in for androidx.activity's ComponentActivity: the view model store and the activity-result launchers (permission requests, started activities).
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import java.util.LinkedHashMap;
import java.util.Map;

public class ComponentActivity extends Activity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final SparseArray<Object[]> launchers = new SparseArray<>();
    private int nextRequestCode = 0x4100;

    @Override
    public ViewModelStore getViewModelStore() { return viewModelStore; }

    /**
     * Unlike androidx's ComponentActivity, which returns a SavedStateViewModelFactory here, this
     * stub returns the plain default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory.INSTANCE;
    }

    /**
     * Gives empty extras, whereas androidx adds the application, the activity as owner and the
     * intent's extras as default arguments.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() { return new MutableCreationExtras(); }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) viewModelStore.clear();
    }

    /** Registers a launcher whose result goes to callback (RequestPermission, RequestMultiplePermissions, StartActivityForResult). */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        // Request codes simply count up, and registering is allowed at any time; androidx throws
        // when a lifecycle owner registers after it has started.
        int code = nextRequestCode++;
        launchers.put(code, new Object[] {contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) { start(code, contract, input); }
        };
    }

    private void start(int code, ActivityResultContract<?, ?> contract, Object input) {
        if (contract instanceof ActivityResultContracts.StartActivityForResult) {
            startActivityForResult((Intent) input, code);
            return;
        }
        String[] permissions = input instanceof String[] ? (String[]) input : new String[] {(String) input};
        boolean all = true;
        for (String p : permissions) all &= checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        if (all) {
            int[] granted = new int[permissions.length];
            new Handler(Looper.getMainLooper()).post(() -> onRequestPermissionsResult(code, permissions, granted));
        } else {
            requestPermissions(permissions, code);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object[] l = launchers.get(requestCode);
        if (l == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        Object result;
        if (l[0] instanceof ActivityResultContracts.RequestMultiplePermissions) {
            Map<String, Boolean> map = new LinkedHashMap<>();
            for (int i = 0; i < permissions.length; i++) map.put(permissions[i], i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED);
            result = map;
        } else {
            result = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        ((ActivityResultCallback) l[1]).onActivityResult(result);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] l = launchers.get(requestCode);
        if (l == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        ((ActivityResultCallback) l[1]).onActivityResult(new ActivityResult(resultCode, data));
    }
}
