/*
 * Supplies the label content for several buttons and list items, choosing the label by the variant
 * number given at construction. Each call casts the receiver and composer from the raw arguments
 * and lets the composer decide whether to recompose. When it does recompose, it emits a single
 * Text whose wording comes from fields of the captured DriverAppState, read at that moment.
 * Variants 0 and 1 expect a TextButton row receiver, 2 to 4 an OutlinedButton row receiver, and 5
 * and every other number a lazy list item receiver, so the caller must pair each variant with the
 * matching scope.
 */
package app.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import theme.V2Colors;
import util.HashUtils;

/**
 * Holds a reference to the state object rather than a snapshot, so changes to its fields show up
 * the next time this block recomposes.
 */
public final class ButtonLabelContent implements Function3 {
    public final DriverAppState state;
    /**
     * Selects the branch in invoke: 0 to 5 pick specific labels, and any other value falls through
     * to the empty-notice message.
     */
    public final int variant;

    public ButtonLabelContent(DriverAppState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (variant) {
            case 0: {
                RowScope $this$TextButton = (RowScope) p0;
                ComposerImpl $composer = (ComposerImpl) p1;
                int $changed = (Integer) p2;
                // Throws if the receiver is null; a receiver of the wrong scope type has already
                // failed with a ClassCastException on the cast above.
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                // Compose skip check: the body runs only when the change flags or the composer
                // require it, and otherwise skipToGroupEnd keeps the text emitted last time. Every
                // branch below uses the same check.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    DriverAppState state = this.state;
                    // While authenticationInProgress is true the button reads as reconnecting (다시
                    // 연결 중); otherwise it asks the user to confirm that the reset finished.
                    String text = state.authenticationInProgress ? "다시 연결 중" : "초기화 완료 확인";
                    // The final argument is the default-argument mask, so every parameter after
                    // the text keeps its default value.
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
               RowScope $this$TextButton = (RowScope) p0;
               ComposerImpl $composer = (ComposerImpl) p1;
               int $changed = (Integer) p2;
                Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    DriverAppState state = this.state;
                    // Shows a deleting label while localDataDeletionInProgress is set, and a
                    // delete-all label otherwise.
                    String text = state.localDataDeletionInProgress ? "삭제 중" : "모두 삭제";
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                 RowScope $this$OutlinedButton = (RowScope) p0;
                 ComposerImpl $composer = (ComposerImpl) p1;
                 int $changed = (Integer) p2;
                Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    DriverAppState state = this.state;
                    // The label mirrors soundEnabled, reading either on or off.
                    String text = state.soundEnabled ? "소리 켜짐" : "소리 꺼짐";
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                RowScope $this$OutlinedButton = (RowScope) p0;
                ComposerImpl $composer = (ComposerImpl) p1;
                int $changed = (Integer) p2;
                Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    DriverAppState state = this.state;
                    String label;
                    // An authentication in progress takes priority over any stored name, so no
                    // name is shown while the check runs.
                    if (state.authenticationInProgress) {
                        label = "회원 확인 중…";
                    } else {
                        String name = state.authenticatedMemberName;
                        // A known name gets the suffix 님, so a name A shows as A님; with no name
                        // the button offers a member check instead.
                        label = name != null ? name.concat("님") : "회원 확인";
                    }
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                RowScope $this$OutlinedButton = (RowScope) p0;
                ComposerImpl $composer = (ComposerImpl) p1;
                int $changed = (Integer) p2;
                Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    DriverAppState state = this.state;
                    UpdatePhase phase = state.updatePhase;
                    Integer percent = state.updateProgressPercent;
                    String text;
                    // Throws if updatePhase is null, before its ordinal is read.
                    Intrinsics.checkNotNullParameter(phase, "phase");
                    // Ordinal 0 gives the plain update label, 1 the checking label and 2 the
                    // downloading label. Any other ordinal throws NoWhenBranchMatchedException, so
                    // a new UpdatePhase constant needs its own branch here.
                    switch (phase.ordinal()) {
                        case 0:
                            text = "업데이트";
                            break;
                        case 1:
                            text = "업데이트 확인 중";
                            break;
                        case 2: {
                            if (percent != null) {
                                // The percent is clamped to 0..100 before it is formatted, so 130
                                // becomes 100 and -5 becomes 0. The result is passed to
                                // HashUtils.wrapInt together with the download prefix and a
                                // percent sign.
                                text = HashUtils.wrapInt(RangesKt.coerceIn(percent.intValue(), 0, 100), "업데이트 받는 중 ", "%");
                                // Falls back to the plain downloading label if wrapInt returns
                                // null; the same label is used when no percent is known.
                                if (text == null) text = "업데이트 받는 중";
                            } else {
                                text = "업데이트 받는 중";
                            }
                            break;
                        }
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LazyItemScope $this$item = (LazyItemScope) p0;
                ComposerImpl $composer = (ComposerImpl) p1;
                int $changed = (Integer) p2;
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    DriverAppState state = this.state;
                    String errText = state.noticeError;
                    // Looks up the error color through the composer and passes it as the Text
                    // color.
                    long errorColor = V2Colors.getError($composer);
                    // This mask is 262138 instead of 262142; it clears the bit for the color
                    // parameter, so the error color replaces the default.
                    TextKt.Text(errText, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262138);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                 LazyItemScope $this$item = (LazyItemScope) p0;
                 ComposerImpl $composer = (ComposerImpl) p1;
                 int $changed = (Integer) p2;
                 Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    DriverAppState state = this.state;
                    // noticePartialFailure switches the wording between "the checked list
                    // currently has no notice" and "there is no notice to show now".
                    String text = state.noticePartialFailure
                            ? "확인된 목록에는 현재 공지가 없습니다."
                            : "현재 표시할 공지가 없습니다.";
                    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
