package driver.collection;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.orderalert.AlertSound;

import app.orderalert.AlertToneStep;

import e2.x_2;
import kotlin.collections.CollectionsKt;

/**
 * Plays a tone sequence on the main looper. currentToken identifies the active playback, and
 * queued work carrying another token is ignored.
 */
public final class AlertTonePlayer {
   public long currentToken;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public ToneGenerator tone;

   /**
    * Starts the sound's first step on the main looper; a playback still running is stopped first
    * and its queued steps become stale under the new token.
    */
   public final void play(AlertSound sound) {
      this.handler.post(() -> {
         this.stopAndRelease();
         long token = ++this.currentToken;
         try {
            this.tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
         } catch (RuntimeException error) {
            // The device has no tone generator to give.
            return;
         }
         this.scheduleNextTone(sound, 0, token);
      });
   }

   public final void scheduleNextTone(AlertSound sound, int index, long token) {
      // Returns early for a stale token, or when the generator has already been released.
      if (token == this.currentToken) {
         ToneGenerator generator = this.tone;
         if (generator != null) {
            AlertToneStep step = (AlertToneStep)CollectionsKt.getOrNull(sound.tones, index);
            // A null step ends playback and releases the generator.
            if (step == null) {
               this.stopAndRelease();
            } else {
               int duration = step.durationMillis;
               // If the tone cannot start, playback ends instead of scheduling further steps.
               if (!generator.startTone(step.toneType, duration)) {
                  this.stopAndRelease();
               } else {
                  // The next step is due after the tone plus its pause. For example, 200 ms with a
                  // 100 ms pause gives 300 ms.
                  this.handler
                     .postAtTime(new ToneStopTask(token, this, index, sound, generator), this, SystemClock.uptimeMillis() + (long)(duration + step.pauseAfterMillis));
               }
            }
         }
      }
   }

   public final void stopAndRelease() {
      // Drops the queued stop tasks on this handler; pending play requests stay queued.
      this.handler.removeCallbacksAndMessages(this);
      ToneGenerator generator = this.tone;
      if (generator != null) {
         // Stop and release are guarded separately, so release still runs when stopTone throws.
         try {
            generator.stopTone();
         } catch (Throwable error) {
            x_2.r(error);
         }

         try {
            generator.release();
         } catch (Throwable error) {
            x_2.r(error);
         }
      }

      // Cleared so that later scheduleNextTone calls return early.
      this.tone = null;
   }
}
