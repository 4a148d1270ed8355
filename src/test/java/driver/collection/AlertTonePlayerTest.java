/*
 * Plays alert sounds through AlertTonePlayer and checks the tones that Robolectric's ToneGenerator
 * shadow records. The tests look at how many steps were played, which tone came last, and that the
 * player's tone is null once 2 s of posted steps have run on the main looper.
 */
package driver.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.ToneGenerator;
import android.os.Looper;
import app.orderalert.AlertSound;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

@RunWith(RobolectricTestRunner.class)
public class AlertTonePlayerTest {
    @Test
    public void newOrderAlertPlaysEveryStepThenReleases() {
        AlertTonePlayer player = new AlertTonePlayer();
        player.play(AlertSound.SOUND_1);
        // idleFor moves the looper clock 2 s ahead and runs every step posted within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        List<ShadowToneGenerator.Tone> tones = ShadowToneGenerator.getPlayedTones();
        assertEquals(3, tones.size());
        assertEquals(ToneGenerator.TONE_PROP_BEEP, tones.get(0).type());
        assertEquals(Duration.ofMillis(200), tones.get(2).duration());
        assertNull(player.tone);
    }

    @Test
    public void secondPlayQueuedBeforeTheLooperRunsIsPlayed() {
        AlertTonePlayer player = new AlertTonePlayer();
        player.play(AlertSound.SOUND_1);
        // Both plays are queued before the looper runs. Three tones in all, a final TONE_PROP_ACK
        // and a token of 2 show that the second sound's steps are the ones that play out.
        player.play(AlertSound.SOUND_2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        List<ShadowToneGenerator.Tone> tones = ShadowToneGenerator.getPlayedTones();
        assertEquals(2, player.currentToken);
        assertEquals(3, tones.size());
        assertEquals(ToneGenerator.TONE_PROP_ACK, tones.get(2).type());
        assertNull(player.tone);
    }
}
