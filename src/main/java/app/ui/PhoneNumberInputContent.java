/*
 * Two-argument callback that receives a composer and a changed-bits int, builds a submit handler
 * and passes it to O.n0_2.b together with an enabled flag. The handler is a FormAction over
 * onAction, the name-validity delegate and both consent delegates. The object from composer.P() is
 * reused unless one of those four inputs is flagged by f() or the slot equals R.j_2.a. The flag is
 * true only when the phone number matches the pattern, both consents are true and account storage
 * is not blocked.
 */
package app.ui;

import app.register.FormAction;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneNumberInputContent implements Function2 {
    public final Function1 $onAction;
    public final R.a0_2 $nameValid$delegate;
    public final R.a0_2 $orderReadConsent$delegate;
    public final R.a0_2 $orderActionConsent$delegate;
    public final String phoneNumberFieldState;
    public final DriverAppState $state;

    public PhoneNumberInputContent(Function1 onAction, R.a0_2 nameValid, R.a0_2 orderReadConsent,
            R.a0_2 orderActionConsent, String phoneNumber, DriverAppState state) {
        this.$onAction = onAction;
        this.$nameValid$delegate = nameValid;
        this.$orderReadConsent$delegate = orderReadConsent;
        this.$orderActionConsent$delegate = orderActionConsent;
        this.phoneNumberFieldState = phoneNumber;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        R.H_2 composer = (R.H_2) object;
        int changed = (Integer) object2;
        boolean enabled = true;
        // With changed = 2, (2 & 3) == 2 makes the second argument false. Whenever S returns
        // false, only V() runs and no button is produced.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            Function1 onAction = this.$onAction;
            boolean onActionChanged = composer.f(onAction);
            R.a0_2 nameValid = this.$nameValid$delegate;
            // The checks are ORed, so a change in any single input is enough to force a new
            // FormAction.
            boolean nameChanged = onActionChanged | composer.f(nameValid);
            R.V0_2 orderReadConsent = this.$orderReadConsent$delegate;
            boolean readChanged = nameChanged | composer.f(orderReadConsent);
            R.V0_2 orderActionConsent = this.$orderActionConsent$delegate;
            boolean invalid = readChanged | composer.f(orderActionConsent);
            Object remembered = composer.P();
            if (invalid || remembered == R.j_2.a) {
                FormAction submit = new FormAction(onAction, nameValid, orderReadConsent, orderActionConsent, 2);
                composer.k0(submit);
                remembered = submit;
            }
            Function0 onClick = (Function0) remembered;
            // Mobile number: 010 followed by eight digits
            Pattern pattern = Pattern.compile("010[0-9]{8}");
            String phoneNumber = this.phoneNumberFieldState;
            // matches() needs the whole string to fit, so "01012345678" passes, while a leading
            // space or a twelfth digit fails. Any failed check yields false, otherwise the local
            // enabled (true) is passed.
            O.n0_2.b(onClick, null,
                    !pattern.matcher(phoneNumber).matches() || !((Boolean) orderReadConsent.getValue()).booleanValue()
                    || !((Boolean) orderActionConsent.getValue()).booleanValue() || this.$state.accountStorageBlocked
                    ? false : enabled,
                    null, null, null, null, null, app.register.ProviderComponents.registerButtonContent, composer, 805306368, 506);
        } else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
