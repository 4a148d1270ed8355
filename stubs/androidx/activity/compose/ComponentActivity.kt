// Stands in for activity-compose's setContent: shows a composable as the activity's content view.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

/** content: a composable Function2 (composer, changed flags). Reuses the ComposeView that an earlier call set. */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: Any) {
    val root = window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content)!!
    val existing = root.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setContent(content)
        return
    }
    ComposeView(this, parent?.locals).also {
        setContentView(it)
        it.setContent(content)
    }
}
