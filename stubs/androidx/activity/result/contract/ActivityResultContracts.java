// Stands in for androidx.activity's ActivityResultContracts: the contracts ComponentActivity's launchers carry out.
package androidx.activity.result.contract;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import java.util.Map;

public final class ActivityResultContracts {
    private ActivityResultContracts() {}

    /**
     * These contracts are empty here, unlike androidx, whose contracts build intents and parse
     * results.
     */
    public static final class RequestPermission extends ActivityResultContract<String, Boolean> {}

    public static final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {}

    public static final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {}
}
