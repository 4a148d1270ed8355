/*
 * Renders the notice shown when the local database cannot open, plus a label-value row and a won
 * formatter. renderDbErrorNotice runs in a restart group. It either lays out fixed texts and
 * diagnostic rows through infoRow or skips to the group's end, then gives the recompose scope a
 * block made from the same state and flags.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImpl;
import java.text.NumberFormat;
import java.util.Locale;
import kotlin.Unit;

/** Small screens and rows of the dialogs: the DB error notice, a label-value row, and amounts in won. */
public final class DriverScreens {
    private DriverScreens() {}

    /** Shown instead of the lists when the local database could not open: nothing that needs it can run. */
    public static void renderDbErrorNotice(DriverAppState state, Composer composer, int changed) {
        composer.startRestartGroup(-417370592);
        // When the composer reports no need to run, the body is skipped and the earlier output
        // stays.
        if (composer.shouldExecute(changed & 1, true)) {
            AlertDialogs.column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
                Composer inner = (Composer) c;
                AlertDialogs.text("앱 저장 내용을 열 수 없습니다.", inner);
                AlertDialogs.text("기기에 저장된 기록을 안전하게 열지 못해 콜 수신과 기록 저장을 멈췄습니다. 앱을 다시 시작해도 같으면 고객센터에 문의해 주세요.", inner);
                // A missing diagnostic code shows "-", while a missing schema version drops its
                // row entirely.
                infoRow("진단 코드", state.localDataDiagnosticCode != null ? state.localDataDiagnosticCode : "-", inner, 0);
                if (state.localDataSchemaVersion != null) infoRow("DB 버전", String.valueOf(state.localDataSchemaVersion), inner, 0);
                return Unit.INSTANCE;
            }, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope can be null, and the update block is set only when it exists.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) scope.updateBlock = new OrderScreenContent(state, changed);
    }

    public static void infoRow(String label, String value, Composer composer, int changed) {
        AlertDialogs.row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(8f), (c, f) -> {
            AlertDialogs.text(label, (Composer) c);
            AlertDialogs.text(value, (Composer) c);
            return Unit.INSTANCE;
        }, composer);
    }

    public static String wonText(long amount) {
        // Korean digit grouping plus the won suffix, so 12500 becomes "12,500원".
        return NumberFormat.getNumberInstance(Locale.KOREA).format(amount) + "원";
    }
}
