/*
 * Runnable that AlertTonePlayer posts after each tone step, with the step index as retryCount and
 * the playback token as scheduledTime; when run it stops that tone, then releases the player or
 * starts the next step.
 */
package driver.collection;

import android.media.ToneGenerator;

import e2.x_2;

import app.orderalert.AlertSound;

public final class ToneStopTask implements Runnable {
   public final long scheduledTime;
   public final AlertTonePlayer tracker;
   public final int retryCount;
   public final AlertSound request;
   public final ToneGenerator tone;

   public ToneStopTask(long scheduledTime, AlertTonePlayer tracker, int retryCount, AlertSound request, ToneGenerator tone) {
      this.scheduledTime = scheduledTime;
      this.tracker = tracker;
      this.retryCount = retryCount;
      this.request = request;
      this.tone = tone;
   }

   public void run() {
      // A mismatch means a newer play call has taken a new token, so this task does nothing.
      if (this.scheduledTime == this.tracker.currentToken) {
         try {
            this.tone.stopTone();
         } catch (Throwable error) {
            x_2.r(error);
         }

         // When retryCount equals the value x_2.w gives for the tone list, playback ends;
         // otherwise the next index runs under the same token.
         if (this.retryCount == x_2.w(this.request.tones)) {
            this.tracker.stopAndRelease();
         } else {
            this.tracker.scheduleNextTone(this.request, this.retryCount + 1, this.scheduledTime);
         }
      }
   }
}
