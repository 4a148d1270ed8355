package app.ui;

import app.function.ActionCallback;
import app.function.ActionDispatcher;
import app.lang.UnitValue;
import com.galletix.driver.service.V2CollectionService;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 0 dispatches the token. Any other kind returns a Boolean that is true once the token is no
 * longer current or a stop has been requested.
 */
public final class CollectionReadyCheck implements ActionCallback {
    public final long $token;
    public final Object $onAction;
    public final int kind;

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            V2CollectionService service = (V2CollectionService)this.$onAction;
            long token = this.$token;
            // When the generation check already fails, stopRequest is never read.
            boolean finished = !service.getGenerationSlot().isCurrent(token) || ((AtomicBoolean)service.getStopSignal().entitlementStore).get();
            return finished;
        }
        ((ActionDispatcher)this.$onAction).invoke(this.$token);
        return UnitValue.INSTANCE;
    }

    public CollectionReadyCheck(Object onAction, long token, int kind) {
        this.kind = kind;
        this.$onAction = onAction;
        this.$token = token;
    }
}
