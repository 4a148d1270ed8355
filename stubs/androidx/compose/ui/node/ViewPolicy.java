// Stand-in renderer's contract for a node shown by an Android view of its own (text, text field, check box, ...): the node's measure policy makes and updates that view.
package androidx.compose.ui.node;

import android.content.Context;
import android.view.View;

public interface ViewPolicy {
    View create(Context context);

    /** Writes the policy's current values into view (made by create, possibly for an earlier policy of the same class). */
    void update(View view);
}
