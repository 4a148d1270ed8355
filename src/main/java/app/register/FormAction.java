/*
 * Submits the phone registration form: it reads the three form holders when invoked and passes one
 * RegisterAccount, with the number and both consent flags, to the callback. It then returns Unit,
 * as a Kotlin no-argument function must.
 */
package app.register;

import app.ui.RegisterAccount;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The phone registration form's submit: the number in the field and both consents go out as one registration. */
public final class FormAction implements Function0 {
    public final Function1 onAction;
    public final R.V0_2 phoneNumber;
    public final R.V0_2 orderReadConsent;
    public final R.V0_2 orderActionConsent;
    public final int kind;

    public FormAction(Function1 onAction, R.V0_2 phoneNumber, R.V0_2 orderReadConsent, R.V0_2 orderActionConsent, int kind) {
        this.onAction = onAction;
        this.phoneNumber = phoneNumber;
        this.orderReadConsent = orderReadConsent;
        this.orderActionConsent = orderActionConsent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Values are read at each invoke, not at construction, so the latest field contents are
        // sent.
        onAction.invoke(new RegisterAccount((String) phoneNumber.getValue(),
                (Boolean) orderReadConsent.getValue(), (Boolean) orderActionConsent.getValue()));
        return Unit.INSTANCE;
    }
}
