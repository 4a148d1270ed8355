/*
 * Declares three fixed new-order alert sounds, each an ordered list of ToneGenerator tone steps,
 * and exposes ENTRIES built from values() in declaration order, SOUND_1 first.
 */
package app.orderalert;

import android.media.ToneGenerator;

import entries.ActionEntries;

import java.util.List;

/** The new-order alert sounds, each a fixed sequence of tone steps. */
public enum AlertSound {
    SOUND_1(List.of(
            new AlertToneStep(ToneGenerator.TONE_PROP_BEEP, 200, 100),
            new AlertToneStep(ToneGenerator.TONE_PROP_BEEP, 200, 100),
            new AlertToneStep(ToneGenerator.TONE_PROP_BEEP, 200, 0))),
    SOUND_2(List.of(
            new AlertToneStep(ToneGenerator.TONE_PROP_ACK, 400, 200),
            new AlertToneStep(ToneGenerator.TONE_PROP_ACK, 400, 0))),
    SOUND_3(List.of(
            new AlertToneStep(ToneGenerator.TONE_PROP_BEEP2, 150, 50),
            new AlertToneStep(ToneGenerator.TONE_PROP_BEEP2, 150, 50),
            new AlertToneStep(ToneGenerator.TONE_PROP_BEEP2, 150, 50),
            new AlertToneStep(ToneGenerator.TONE_PROP_BEEP2, 150, 0)));

    public static final ActionEntries ENTRIES = new ActionEntries(values());

    /**
     * List.of lists are unmodifiable, so the steps cannot be changed through this public field; an
     * attempt throws UnsupportedOperationException.
     */
    public final List<AlertToneStep> tones;

    AlertSound(List<AlertToneStep> tones) {
        this.tones = tones;
    }

    public static AlertSound fromName(String name) {
        return AdministrativeLocalityLoader.parseLocalityType(name);
    }
}
