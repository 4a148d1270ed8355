/*
 * Static one-call wrappers over Android platform APIs: each takes a platform object, forwards it
 * to a single method or constructor with any fixed arguments filled in, and keeps no state.
 * Callers decide when a wrapper may run; ApkInstallCoroutine calls requireUserAction only when
 * SDK_INT is at least 31.
 */
package app.update;

import android.app.job.JobInfo;
import android.content.pm.PackageInstaller;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.autofill.AutofillId;
import android.view.textclassifier.TextSelection;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import platform.HostView;

public abstract class AndroidCompat {

    public static void doNothing() {
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void requireUserAction(PackageInstaller.SessionParams sessionParams) {
        sessionParams.setRequireUserAction(1);
    }

    /**
     * Reads the font of glyph 0, so the run must hold at least one glyph.
     */
    public static Font firstFont(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes the one-character text " ": start 0 and count 1 for both the run and its context,
        // origin at x 0 and y 0, left-to-right.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void includeTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // The key "android:text" must match the one getTranslatedText reads back from the
        // response.
        builder.setValue("android:text", translationRequestValue);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(HostView view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
