/*
 * Captures the arguments of one renderContent call so the composition runtime can run it again.
 * invoke casts its first argument to Composer, ignores the second, and passes the saved values
 * back in renderContent's parameter order.
 */
package app.input

import app.layout.PaddingValues
import app.layout.ShapeHolder
import app.session.ComposeHelpers
import functions.ActionDispatcher
import gestures.MeasureState
import runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import ui.ContentModifier
import ui.ContentScope
import windowinfo.Spacing

/** The restart block of [ComposeHelpers.renderContent]: composes it again with the values it last had. */
class RenderContentBlock(
    private val modifier: ContentModifier?,
    private val width: ItemConfig?,
    private val padding: PaddingValues?,
    private val shape: ShapeHolder?,
    private val text: ContentScope?,
    private val container: MeasureState?,
    private val enabled: Boolean,
    private val snapshot: Spacing?,
    private val state: ActionDispatcher?,
    private val changed: Int,
    private val defaults: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        // The saved changed flags get bit 0 set before updateChangedFlags adjusts them.
        ComposeHelpers.renderContent(
            RecomposeScopeImplKt.updateChangedFlags(changed or 1), defaults, composer as Composer,
            state, text, modifier, snapshot, container, shape, padding, width, enabled
        )
        // Unit satisfies the function type's result.
        return Unit
    }
}
