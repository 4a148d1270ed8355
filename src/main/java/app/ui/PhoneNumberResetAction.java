/*
 * No-argument callback that writes the captured value into the phone input delegate, then sets the
 * name input delegate to an empty string, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneNumberResetAction implements Function0 {
    public final String $value;
    public final R.a0_2 $phoneInput$delegate;
    public final R.a0_2 $nameInput$delegate;

    public PhoneNumberResetAction(String value, R.a0_2 phoneInput, R.a0_2 nameInput) {
        this.$value = value;
        this.$phoneInput$delegate = phoneInput;
        this.$nameInput$delegate = nameInput;
    }

    @Override
    public final Object invoke() {
        this.$phoneInput$delegate.setValue(this.$value);
        this.$nameInput$delegate.setValue("");
        return Unit.INSTANCE;
    }
}
