/*
 * Draws the driver app's main screen and its dialogs in Compose from one DriverAppState, turning
 * most clicks into UiEvents sent through the onAction sink. renderScaffold draws piece 20 and then
 * at most one dialog branch, picked by a fixed priority order. The body and many rows are numbered
 * ScreenContentLambda pieces, each in its own replace group. Remembered state lives in composer
 * slots matched by position, so remembered calls must keep their order between compositions:
 * folded sections, the region picker's target, query and selection, form fields and the cancel
 * flag. Helpers format distances, fares and places and wrap Layout with row and column measure
 * policies.
 */
package app.ui;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.font.FontWeight;
import app.order.Order;
import app.orderalert.AlertSound;
import app.orderalert.IntervalOptions;
import app.orderalert.SettingsStore;
import app.orderalert.AdministrativeLocalityLoader;
import app.orderalert.AdministrativeLocalityOption;
import app.orderalert.DistrictOption;
import app.orderalert.PlaceMatcher;
import app.orderalert.PlaceScope;
import app.orderalert.RegionData;
import app.orderalert.TextSize;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.dialog.DialogButtonRenderer;

/**
 * The main screen: a top bar (sound, member, update), the tab row, the connection panel, the
 * selected tab's list, the bottom bar, and the message and notice dialogs over them. When the local
 * database could not open, the DB error notice takes the body's place.
 */
public final class AlertDialogs {
    /**
     * Holds only static composables, fields and helpers, so no instance is made.
     */
    private AlertDialogs() {}

    /**
     * Weight 700 marks the selected tab, dialog titles and filter row titles; plain text passes
     * null and keeps the default weight.
     */
    private static final FontWeight BOLD = new FontWeight(700);

    /** The notice list's item while notices load. */
    public static final Function3 markerStyle = new DialogButtonRenderer(21);

    /** The notice list's banner when some accounts' notices could not be read. */
    public static final Function3 sectionLambda40 = new DialogButtonRenderer(22);

    /** The account list's item when no entry matches. */
    public static final Function3 counterStyle = new DialogButtonRenderer(13);

    /** The menu's buttons. */
    public static final Function3 localDataDeletionButtonLabel = new DialogButtonRenderer(7);

    /** The label of the authentication button (ScreenContentLambda 2, runner 20), the member check's own label while it is idle. */
    public static final Function3 authenticationButtonLabel = label("회원 확인");

    /** The refresh buttons of today's summary, driver info and the notices (ScreenContentLambda 4, 6, 18). */
    public static final Function3 todaySettlementButtonLabel = new DialogButtonRenderer(14);
    public static final Function3 driverInfoButtonLabel = new DialogButtonRenderer(17);
    public static final Function3 noticeButtonLabel = new DialogButtonRenderer(19);

    /** The label of ThemeContent variant 3's button (runner 14); no caller builds that variant and the code gives no text. */
    public static final Function3 sectionLambda49 = (scope, c, f) -> Unit.INSTANCE;

    /**
     * Restartable entry point: bit 0 of changed goes to shouldExecute, and a skipped body keeps
     * its earlier output. The ScreenDispatcher wrapping onAction is remembered and rebuilt only
     * when a different onAction instance arrives. Piece 17 receives that dispatcher, not onAction
     * itself, so it sees the same dispatcher across recompositions.
     */
    public static void renderCallScreen(DriverAppState state, kotlin.jvm.functions.Function1 onAction, Composer composer, int changed) {
        composer.startRestartGroup(-1581946271);
        if (composer.shouldExecute(changed & 1, true)) {
            Object remembered = composer.rememberedValue();
            if (composer.changedInstance(onAction) || remembered == Composer.Empty) {
                remembered = new ScreenDispatcher(onAction);
                composer.updateRememberedValue(remembered);
            }
            piece(17, state, (ScreenDispatcher) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope re-runs this method with the same state and onAction when it is
        // invalidated, with bit 0 of changed set on that call.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) scope.updateBlock = (Function2) (c, f) -> {
            renderCallScreen(state, onAction, (Composer) c, changed | 1);
            return Unit.INSTANCE;
        };
    }

    /**
     * The else-if order is the priority. Account setup wins over everything and a pending user
     * message comes next. The named dialogs follow, then the selected order's detail, and last the
     * local data notice. Example: with dialog SETTINGS and a userMessage set, the message shows;
     * the settings appear once the message is cleared and the dialog is still SETTINGS.
     */
    public static void renderScaffold(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        composer.startReplaceGroup(1236711035);
        piece(20, state, onAction, composer);
        // Looked up before the chain even when a dialog wins. It is null when nothing is selected
        // or the selected order has left both lists.
        Order selected = selectedOrder(state);
        // Each distance and fare dialog pair uses one builder. List and confirm mode differ only
        // in title, current value, and the first OrderFilterAction kind (0 for the list, 9 for
        // confirm mode) or the auto flag.
        if (state.dialog == DialogType.ACCOUNT_SETUP) showAccountSetup(state, onAction, composer);
        else if (state.userMessage != null) piece(19, state, onAction, composer);
        else if (state.dialog == DialogType.AUTO_START) showAutoStart(state, onAction, composer);
        else if (state.dialog == DialogType.DRIVER_INFO) showDriverInfo(state, onAction, composer);
        else if (state.dialog == DialogType.MENU_NOTICE) showMenuNotice(state, onAction, composer);
        else if (state.dialog == DialogType.TODAY_SETTLEMENT) showTodaySettlement(state, onAction, composer);
        else if (state.dialog == DialogType.SETTINGS) showSettings(state, onAction, composer);
        else if (state.dialog == DialogType.LIST_DISTANCE) showDistanceOptions("목록 거리", state.listFilter.maxDistanceKm, 0, onAction, composer);
        else if (state.dialog == DialogType.LIST_FARE) showFareOptions("목록 최소 요금", state.listFilter.minFareKrw, false, onAction, composer);
        else if (state.dialog == DialogType.AUTO_DISTANCE) showDistanceOptions("확정 모드 거리", state.autoFilter.maxDistanceKm, 9, onAction, composer);
        else if (state.dialog == DialogType.AUTO_FARE) showFareOptions("확정 모드 최소 요금", state.autoFilter.minFareKrw, true, onAction, composer);
        else if (state.dialog == DialogType.APP_EXIT) showAppExit(onAction, composer);
        else if (state.dialog == DialogType.LOCAL_DATA_DELETE) showLocalDataDelete(state, onAction, composer);
        else if (state.dialog == DialogType.DEVICE_CONNECTION_RESET) showDeviceConnectionReset(state, onAction, composer);
        else if (state.dialog == DialogType.TRACKING) showTracking(state, onAction, composer);
        else if (selected != null) showOrderDetail(state, selected, onAction, composer);
        else if (state.localDataNotice != null && !state.localDataBlocked) showRecoveryNotice(state, onAction, composer);
        composer.endReplaceGroup();
    }

    /** The screen's column around the connection panel: the top bar, the tabs, the panel, the selected tab and the bottom bar. */
    public static void ConnectionScaffold(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // Fills the whole screen. Every child draws through the composer the column lambda
        // receives, not the outer one.
        column(SizeKt.FillWholeMaxSize, Arrangement.Top, (c, f) -> {
            Composer inner = (Composer) c;
            piece(7, state, onAction, inner);
            // When local storage could not open, the return skips the tabs, pieces 8 and 11 and
            // the bottom bar, leaving the DB error notice under piece 7 as the whole body.
            if (state.localDataBlocked) {
                DriverScreens.renderDbErrorNotice(state, inner, 0);
                return Unit.INSTANCE;
            }
            drawMainTab(state.selectedTab, onAction, inner, 0);
            piece(8, state, onAction, inner);
            piece(11, state, onAction, inner);
            // This call passes the state; the one-argument overload passes null instead.
            BottomActionBar(state, onAction, inner, 0);
            return Unit.INSTANCE;
        }, composer);
    }

    /** One piece of the screen (ScreenContentLambda of the given type), wrapped as a composable lambda in its own group. */
    static void piece(int type, DriverAppState state, T2.c_2 onAction, Composer composer) {
        // The group key is the piece type, so each piece keeps its own remembered slots when other
        // pieces appear or vanish under the same parent. Two same-type calls in one parent share a
        // key and are told apart only by position.
        composer.startReplaceGroup(type);
        b0.k_2.d(type, new ScreenContentLambda(type, onAction, state), composer).g(composer, 0);
        composer.endReplaceGroup();
    }

    /** Sound on/off, member verification and update check. */
    public static void renderTopBar(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        composer.startReplaceGroup(-1092741950);
        // Three controls in one full-width row, 4 dp apart: the sound toggle, the member check,
        // and piece 3.
        row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(4f), (c, f) -> {
            Composer inner = (Composer) c;
            O.n0_2.d(new ScreenAction(onAction, ToggleSound.INSTANCE), null, true, null, null, null, null,
                    new ButtonLabelContent(state, 2), inner, 0, 0);
            // The member check cannot be pressed again while authentication runs;
            // ButtonLabelContent kind 3 gives its label.
            O.n0_2.d(new StartEventEmitter(0, onAction, state), null, !state.authenticationInProgress, null, null, null, null,
                    new ButtonLabelContent(state, 3), inner, 0, 0);
            piece(3, state, onAction, inner);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** The top bar's update button: its label is the update phase; it checks for an update while none runs. */
    public static void updateStatus(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // Enabled only in the IDLE phase, so no second check starts while any other phase is
        // current; ButtonLabelContent kind 4 turns the phase into the label.
        O.n0_2.d(new ScreenAction(onAction, CheckUpdateRequested.INSTANCE), null,
                state.updatePhase == UpdatePhase.IDLE, null, null, null, null, new ButtonLabelContent(state, 4), composer, 0, 0);
    }

    /** The tab row: the selected tab's label is bold. */
    public static void drawMainTab(MainTab selected, kotlin.jvm.functions.Function1 onAction, Composer composer, int changed) {
        composer.startReplaceGroup(-1210542218);
        row(SizeKt.FillWholeMaxWidth, Arrangement.Top, (c, f) -> {
            Composer inner = (Composer) c;
            // One equal-weight button per MainTab value, in declaration order, each inside a group
            // keyed by its ordinal.
            for (MainTab tab : MainTab.values()) {
                inner.startReplaceGroup(tab.ordinal());
                // A click sends SelectTabEvent for this tab. The loop variable is fresh per
                // iteration, so each lambda captures its own tab.
                ButtonKt.Button((kotlin.jvm.functions.Function0) () -> onAction.invoke(new SelectTabEvent(tab)),
                        Modifier.Companion.then(new LayoutWeightElement(1f, true)), true,
                        (Function3) (scope, c2, f2) -> {
                            // Only the selected tab passes BOLD; the others pass null, and the
                            // trailing mask argument changes with it.
                            TextKt.Text(tab.label, null, 0L, 0L, tab == selected ? BOLD : null, 0L, null, 0L, 0, false, 0, 0, null,
                                    (Composer) c2, 0, 0, tab == selected ? 262078 : 262142);
                            return Unit.INSTANCE;
                        }, inner);
                inner.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** The collection status and, while collecting, the stop button. */
    public static void ConnectionStatusPanel(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        composer.startReplaceGroup(1859137164);
        // Every state outside the three named cases, STOPPED among them, falls to the default
        // waiting text. CONNECTED splits on autoModeActive: connected with confirm mode on shows
        // the confirm mode text instead of the receiving text.
        String status;
        switch (state.connectionState) {
            case CONNECTING: status = "콜 서버에 연결 중"; break;
            case CONNECTED: status = state.autoModeActive ? "확정 모드 작동 중" : "콜 수신 중"; break;
            case RECONNECTING: status = "연결을 다시 잇는 중"; break;
            default: status = "콜 수신 대기";
        }
        // 12 dp horizontal and 6 dp vertical padding; the status and the stop button sit 8 dp
        // apart.
        row(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 12f, 6f), Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            text(status, inner);
            // The stop button shows in every state but STOPPED, CONNECTING and RECONNECTING
            // included, so a connection attempt can be stopped as well.
            if (state.connectionState != ConnectionState.STOPPED) {
                O.n0_2.e(new ScreenAction(onAction, StopCollectionService.INSTANCE), null, true, null, null, null,
                        label("수신 중지"), inner, 0, 0);
            }
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** The selected tab: its orders (the New tab first offers the work start while collection is stopped), or the menu. */
    public static void renderTabContent(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        composer.startReplaceGroup(-1475218823);
        if (state.selectedTab == MainTab.MENU) {
            piece(13, state, onAction, composer);
        } else {
            // Each order is kept only when both OrderListContent predicates, kind 0 and kind 1,
            // return true. Kept orders stay in source order.
            OrderListContent inTab = new OrderListContent(state, 0);
            OrderListContent ofAccount = new OrderListContent(state, 1);
            List<Order> orders = new ArrayList<>();
            // The Completed tab reads completedOrders and every other order tab reads
            // state.orders, so any difference between those tabs comes from the predicates.
            List<Order> source = state.selectedTab == MainTab.COMPLETED ? state.completedOrders : state.orders;
            for (Order order : source) {
                if ((Boolean) inTab.h(order) && (Boolean) ofAccount.h(order)) orders.add(order);
            }
            // The work-start row is offered only on the New tab while collection is stopped; the
            // New tab while CONNECTING gives false.
            boolean showStart = state.selectedTab == MainTab.NEW && state.connectionState == ConnectionState.STOPPED;
            // The split path returns early, so it must end this replace group itself; otherwise
            // that path would leave the group open.
            if (state.orderListLayout == OrderCombineMode.SPLIT) {
                showSections(state, orderSections(state, orders), showStart, onAction, composer);
                composer.endReplaceGroup();
                return;
            }
            // The combined list takes the remaining height by weight 1. onAction must be a
            // ScreenDispatcher here, because its forLists handler is read through a cast. The
            // start row sends StartCollectionAction.
            LazyDslKt.LazyColumn(Modifier.Companion.then(new LayoutWeightElement(1f, true)), Arrangement.spacedBy(4f),
                    new LazyListContent(showStart, orders, 8f, null, state.listTextSize,
                            () -> onAction.h(StartCollectionAction.INSTANCE), ((ScreenDispatcher) onAction).forLists,
                            state.showVehicleType),
                    composer);
        }
        composer.endReplaceGroup();
    }

    /** The split layout's sections: one per driver number, registered numbers first in their order; one untitled section when no order is listed. */
    private static List<OrderListSection> orderSections(DriverAppState state, List<Order> orders) {
        // LinkedHashMap keeps insertion order. Registered accounts are seeded first, each with an
        // empty list, so every registered number gets a section in registration order, even with
        // no orders.
        java.util.LinkedHashMap<String, List<Order>> byAccount = new java.util.LinkedHashMap<>();
        for (Object account : state.accounts) byAccount.put(((DriverAccount) account).id, new ArrayList<>());
        // An order whose userId has no account gets a new list after the registered ones, in
        // first-seen order. Example: accounts A and B with orders from B, C, B give sections A
        // (0), B (2), C (1).
        for (Order order : orders) byAccount.computeIfAbsent(String.valueOf(order.userId), id -> new ArrayList<>()).add(order);
        List<OrderListSection> sections = new ArrayList<>();
        for (java.util.Map.Entry<String, List<Order>> entry : byAccount.entrySet()) {
            // The title stays null for numbers with no account; if two accounts share an id, the
            // later one's label wins.
            String title = null;
            for (Object account : state.accounts)
                if (((DriverAccount) account).id.equals(entry.getKey())) title = "번호 " + ((DriverAccount) account).label;
            sections.add(new OrderListSection(entry.getKey(), title, entry.getValue()));
        }
        // Inserted at index 0 when nothing is listed, so the first section, the one that can carry
        // the work-start row, exists even with no accounts. It has no title and no orders, so it
        // draws no header.
        if (orders.isEmpty()) sections.add(0, new OrderListSection("", null, new ArrayList<>()));
        return sections;
    }

    /** Each section's header (its number and order count; a click folds or unfolds it) over its orders. */
    private static void showSections(DriverAppState state, List<OrderListSection> sections, boolean showStart, T2.c_2 onAction, Composer composer) {
        // Remembered set of folded section ids; it starts empty, so every section opens expanded.
        R.a0_2 folded = remembered(java.util.Collections.emptySet(), composer);
        column(Modifier.Companion.then(new LayoutWeightElement(1f, true)), Arrangement.spacedBy(4f), (c, f) -> {
            Composer inner = (Composer) c;
            for (int i = 0; i < sections.size(); i++) {
                OrderListSection section = sections.get(i);
                // A section is expanded unless its id is folded. The id is the account id, or an
                // empty string for the placeholder section.
                boolean expanded = !((java.util.Set) folded.getValue()).contains(section.id);
                // Each section's group is keyed by its index in the list.
                inner.startReplaceGroup(i);
                // A section with no title and no orders gets no header, so it cannot be folded and
                // its content always shows.
                if (section.title != null || !section.orders.isEmpty()) {
                    O.n0_2.e((kotlin.jvm.functions.Function0) () -> {
                        // The set is copied before the change, so the state receives a new value
                        // and the remembered set is never mutated. remove returns false when the
                        // id was not folded, and the id is then added. Example: folded {A}, click
                        // A gives {}; from {A}, click B gives {A, B}.
                        java.util.Set<Object> next = new java.util.HashSet<>((java.util.Set) folded.getValue());
                        if (!next.remove(section.id)) next.add(section.id);
                        folded.setValue(next);
                        return Unit.INSTANCE;
                    }, SizeKt.FillWholeMaxWidth, true, null, null, null,
                            label((section.title == null ? "" : section.title + " · ") + section.orders.size() + "건"), inner, 0, 0);
                }
                // Only the first section carries the work-start row, and only while it is offered (count 0).
                if (expanded) new SectionContentLambda2(section, true, showStart ? i : i + 1, state.listTextSize, state.showVehicleType,
                        () -> onAction.h(StartCollectionAction.INSTANCE), onAction).g(inner, 0);
                inner.endReplaceGroup();
            }
            return Unit.INSTANCE;
        }, composer);
    }

    /** The menu tab: today's summary, notices, driver info, settings, and closing the app. */
    public static void showMenuPanel(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // Weight 1 gives the menu the remaining height; piece 0 draws its entries.
        composer.startReplaceGroup(-302281066);
        column(Modifier.Companion.then(new LayoutWeightElement(1f, true)), Arrangement.spacedBy(4f), (c, f) -> {
            piece(0, state, onAction, (Composer) c);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** The menu's action section: each entry opens its dialog. */
    public static void ActionSection(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // Each entry only sets the dialog, which renderScaffold then draws. The call order is the
        // menu's top-to-bottom order.
        menuItem("오늘 정산", new OpenDialog(DialogType.TODAY_SETTLEMENT), onAction, composer);
        menuItem("공지", new OpenDialog(DialogType.MENU_NOTICE), onAction, composer);
        menuItem("기사 정보", new OpenDialog(DialogType.DRIVER_INFO), onAction, composer);
        menuItem("설정", new OpenDialog(DialogType.SETTINGS), onAction, composer);
        menuItem("앱 종료", new OpenDialog(DialogType.APP_EXIT), onAction, composer);
    }

    /** Confirm mode and the tracked calls. */
    public static void BottomActionBar(kotlin.jvm.functions.Function1 sink, Composer composer, int changed) {
        // Without a state, the confirm mode button always opens the AUTO_START dialog.
        BottomActionBar(null, sink, composer, changed);
    }

    /** The same bar; with the state, confirm mode's button stops a running confirm mode instead of opening its dialog. */
    public static void BottomActionBar(DriverAppState state, kotlin.jvm.functions.Function1 sink, Composer composer, int changed) {
        composer.startReplaceGroup(-2039204316);
        // A sink already of the action type is used directly. Any other function is wrapped in a
        // ScreenDispatcher that is not remembered, so the wrapper is rebuilt on each composition.
        T2.c_2 onAction = sink instanceof T2.c_2 ? (T2.c_2) sink : new ScreenDispatcher(sink);
        row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(4f), (c, f) -> {
            Composer inner = (Composer) c;
            // With a state, StartEventEmitter kind 1 handles the click; without one, the button
            // opens AUTO_START. Both buttons share the row equally by weight 1.
            O.n0_2.b(state != null ? new StartEventEmitter(1, onAction, state) : new ScreenAction(onAction, new OpenDialog(DialogType.AUTO_START)),
                    Modifier.Companion.then(new LayoutWeightElement(1f, true)), true, null, null, null, null, null,
                    label("확정 모드"), inner, 0, 0);
            O.n0_2.d(new ScreenAction(onAction, new OpenDialog(DialogType.TRACKING)),
                    Modifier.Companion.then(new LayoutWeightElement(1f, true)), true, null, null, null, null,
                    label("추적"), inner, 0, 0);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** The work-start row and other one-line entries: a title (two lines), a note and a button. */
    public static void DrawFilterSection(String lead, String title, String note, String detail, String button, float spacing,
            S0.P_2 padding, TextSize textSize, T2.a_2 onClick, R.H_2 composer, int changed) {
        // The padded row and its trailing button run the same onClick, so a tap anywhere on the
        // row counts. The title takes the remaining width in bold at the text size's body value in
        // sp. note must not be null, since isEmpty is called on it, and an empty note is left out.
        composer.startReplaceGroup(-1769130215);
        Modifier modifier = ClickableKt.clickable(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 12f, spacing), true, onClick);
        row(modifier, Arrangement.spacedBy(spacing), (c, f) -> {
            Composer inner = (Composer) c;
            TextKt.Text(title, Modifier.Companion.then(new LayoutWeightElement(1f, true)), 0L,
                    androidx.compose.ui.unit.TextUnitKt.getSp(textSize.body), BOLD, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 262058);
            if (!note.isEmpty()) text(note, inner);
            O.n0_2.b(onClick, null, true, null, null, null, null, null, label(button), inner, 0, 0);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** A message of the app or the collection service, with its title when it has one; OK dismisses it. */
    public static void showConfirmDialog(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // A null title makes dialogFrame draw the message alone. The only button sends
        // DismissMessage.
        composer.startReplaceGroup(1401617112);
        dialogFrame(state.userMessageTitle, (c, f) -> {
            text(state.userMessage, (Composer) c);
            return Unit.INSTANCE;
        }, "확인", new ScreenAction(onAction, DismissMessage.INSTANCE), composer);
        composer.endReplaceGroup();
    }

    /**
     * Any notice other than the two named ones falls to the default text about the region settings
     * reset. renderScaffold reaches this only while local storage is not blocked.
     */
    private static void showRecoveryNotice(DriverAppState state, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(-1066183205);
        String body;
        switch (state.localDataNotice) {
            case ENCRYPTION_KEY_RECOVERY: body = "앱 저장 내용을 여는 열쇠를 다시 만들어 이전 기록을 비웠습니다."; break;
            case PLAINTEXT_DATABASE_REPLACED: body = "보호되지 않은 이전 기록을 지우고 새로 시작했습니다."; break;
            default: body = "저장된 지역 설정을 읽을 수 없어 초기화했습니다.";
        }
        dialogFrame("앱 저장 내용 복구", (c, f) -> {
            text(body, (Composer) c);
            return Unit.INSTANCE;
        }, "확인", new ScreenAction(onAction, DismissNotice.INSTANCE), composer);
        composer.endReplaceGroup();
    }

    /** The phone registration form: the number, both consents and the register button. */
    private static void showAccountSetup(DriverAppState state, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(-1503446614);
        // Three remembered states in fixed order: phone text, read consent, action consent. Their
        // slots are matched by position, so reordering these calls would swap their values between
        // compositions. They start empty and unchecked.
        R.a0_2 phone = remembered("", composer), readConsent = remembered(false, composer), actionConsent = remembered(false, composer);
        column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            new CallDialogHandler(1).invoke(inner, 0);
            // Controlled field: it shows phone's value, and each change replaces it.
            O.f0_2.a((String) phone.getValue(), (kotlin.jvm.functions.Function1) v -> { phone.setValue(v); return Unit.INSTANCE; }, null, true, null,
                    new CallDialogHandler(2), null, null, null, null, true, 1, 1, null, null, inner, 0, 0, 0);
            consent("콜 조회 동의", readConsent, inner);
            consent("직접 조작 동의", actionConsent, inner);
            // Receives all three states, the phone text as read now, and the state, with onAction
            // as its sink.
            new PhoneNumberInputContent(onAction, phone, readConsent, actionConsent, (String) phone.getValue(), state).invoke(inner, 0);
            return Unit.INSTANCE;
        }, composer);
        // A message shows below the form, which stays drawn so the driver's input stays.
        if (state.userMessage != null) piece(19, state, onAction, composer);
        composer.endReplaceGroup();
    }

    /** The settings: each row shows a setting's value and changes it; close returns to the screen. */
    private static void showSettings(DriverAppState state, T2.c_2 onAction, Composer composer) {
        // Pieces 9 and 14 fill the body in that order. Close sends OpenDialog(NONE), which clears
        // the dialog.
        composer.startReplaceGroup(-1340316127);
        dialogFrame("설정", (c, f) -> {
            piece(9, state, onAction, (Composer) c);
            piece(14, state, onAction, (Composer) c);
            return Unit.INSTANCE;
        }, "닫기", new ScreenAction(onAction, new OpenDialog(DialogType.NONE)), composer);
        composer.endReplaceGroup();
    }

    /** The settings' rows: a title, the value, and the buttons that change it. */
    public static void SettingsRows(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // Each settingRow draws a title, the current value and its buttons. Buttons only send
        // events, and the rows redraw from the next state.
        composer.startReplaceGroup(1770454301);
        // The via and round-trip rows read only list; auto supplies only confirm mode's distance
        // and fare.
        OrderFilter list = state.listFilter, auto = state.autoFilter;
        // Distances go through formatDistanceKm, so null reads as the all-distances label. Each
        // button opens its options dialog.
        settingRow("목록 거리", formatDistanceKm(list.maxDistanceKm), composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, new OpenDialog(DialogType.LIST_DISTANCE)), c, 0));
        settingRow("목록 최소 요금", formatFeeThousands(list.minFareKrw), composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, new OpenDialog(DialogType.LIST_FARE)), c, 0));
        settingRow("확정 모드 거리", formatDistanceKm(auto.maxDistanceKm), composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, new OpenDialog(DialogType.AUTO_DISTANCE)), c, 0));
        settingRow("확정 모드 최소 요금", formatFeeThousands(auto.minFareKrw), composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, new OpenDialog(DialogType.AUTO_FARE)), c, 0));
        // Runner 28 includes via orders; any id past 28 (29 here) is its default, which excludes them.
        settingRow("경유 콜", list.includeViaOrders ? "포함" : "제외", composer, c ->
                ShowToggleLabel("바꾸기", true, new MenuActionRunner(onAction::h, list.includeViaOrders ? 29 : 28), c, 0));
        // Each click sends the opposite of the current value, so repeated clicks alternate.
        settingRow("왕복 콜", list.includeRoundTripOrders ? "포함" : "제외", composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, new IncludeRoundTripOrdersAction(!list.includeRoundTripOrders)), c, 0));
        // Combined sends SetOrderListLayout, while split goes through MenuActionRunner 25. The
        // button of the current layout is drawn selected.
        settingRow("콜 목록", state.orderListLayout == OrderCombineMode.SPLIT ? "나눠 보기" : "합쳐 보기", composer, c -> {
            LabeledButton("합쳐 보기", true, state.orderListLayout == OrderCombineMode.COMBINED, 0,
                    new ScreenAction(onAction, new SetOrderListLayout(OrderCombineMode.COMBINED)), c, 0, 0);
            LabeledButton("나눠 보기", true, state.orderListLayout == OrderCombineMode.SPLIT, 0, new MenuActionRunner(onAction::h, 25), c, 0, 0);
        });
        // One choice per TextSize value in declaration order; the current size is selected.
        settingRow("목록 글자 크기", textSizeLabel(state.listTextSize), composer, c -> {
            for (TextSize size : TextSize.values())
                LabeledButton(textSizeLabel(size), true, size == state.listTextSize, 0,
                        new ScreenAction(onAction, new SetListTextSize(size)), c, 0, 0);
        });
        settingRow("상세 글자 크기", textSizeLabel(state.detailTextSize), composer, c -> {
            for (TextSize size : TextSize.values())
                LabeledButton(textSizeLabel(size), true, size == state.detailTextSize, 0,
                        new ScreenAction(onAction, new DetailTextSizeAction(size)), c, 0, 0);
        });
        settingRow("어두운 화면", state.darkModeEnabled ? "켜짐" : "꺼짐", composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, new DarkModeEnabledAction(!state.darkModeEnabled)), c, 0));
        settingRow("차종 표시", state.showVehicleType ? "켜짐" : "꺼짐", composer, c ->
                ShowToggleLabel("바꾸기", true, new MenuActionRunner(onAction::h, state.showVehicleType ? 27 : 26), c, 0));
        settingRow("콜 추가 정보 표시", state.showOrderExtraInfo ? "켜짐" : "꺼짐", composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, new SetShowOrderExtraInfo(!state.showOrderExtraInfo)), c, 0));
        // Five fixed choices, 1 to 5. A limit outside that range still shows in the value text,
        // but no chip is selected. Kind 1 of SettingActionCallback and SecondsLabelContent serves
        // this row; kind 0 serves the tracking row.
        settingRow("동시 주문", state.simultaneousOrderLimit + "건", composer, c -> {
            for (int n = 1; n <= 5; n++)
                optionChip(n == state.simultaneousOrderLimit, new SettingActionCallback(n, 1, onAction), new SecondsLabelContent(n, 1), c);
        });
        settingRow("놓친 콜 추적", state.trackingDurationSeconds + "초", composer, c -> {
            // Each element of IntervalOptions.options is unboxed as an Integer; any other element
            // type makes the cast fail.
            for (Object seconds : IntervalOptions.options) {
                int s = (Integer) seconds;
                optionChip(s == state.trackingDurationSeconds, new SettingActionCallback(s, 0, onAction), new SecondsLabelContent(s, 0), c);
            }
        });
        settingRow("알림음", alertSoundLabel(state.alertSound), composer, c -> {
            for (AlertSound sound : AlertSound.values())
                LabeledButton(alertSoundLabel(sound), true, sound == state.alertSound, 0,
                        new ScreenAction(onAction, new SetAlertSoundEvent(sound)), c, 0, 0);
        });
        settingRow("소리", state.soundEnabled ? "켜짐" : "꺼짐", composer, c ->
                ShowToggleLabel("바꾸기", true, new ScreenAction(onAction, ToggleSound.INSTANCE), c, 0));
        // The navigation row appears only once the app list is present. Its value is the label of
        // the app whose package equals the preferred one (the last such when several match), or
        // empty when none does.
        if (state.navigationApps != null) {
            String chosen = "";
            for (navigation.DestinationDefaults app : state.navigationApps)
                if (Objects.equals(app.packageName, state.preferredNavigationPackage)) chosen = app.label;
            settingRow("길안내 앱", chosen, composer, c -> {
                // Choices are disabled while the list loads; a choice saves its package through
                // SaveAppSettingsEvent.
                for (navigation.DestinationDefaults app : state.navigationApps)
                    LabeledButton(app.label, !state.navigationAppsLoading, Objects.equals(app.packageName, state.preferredNavigationPackage), 0,
                            new ScreenAction(onAction, new SaveAppSettingsEvent(app.packageName)), c, 0, 0);
            });
        }
        // Two text buttons below the rows; each opens its confirming dialog instead of acting at
        // once.
        showActionButton("앱 저장 내용 삭제", true, new ScreenAction(onAction, new OpenDialog(DialogType.LOCAL_DATA_DELETE)), composer, 0, 0);
        showActionButton("휴대폰 연결 다시 하기", true, new ScreenAction(onAction, new OpenDialog(DialogType.DEVICE_CONNECTION_RESET)),
                composer, 0, 0);
        composer.endReplaceGroup();
    }

    /**
     * Title, value and buttons sit 8 dp apart in one full-width row; buttons draw into the row's
     * own composer.
     */
    private static void settingRow(String title, String value, Composer composer, java.util.function.Consumer<Composer> buttons) {
        row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            text(title, inner);
            text(value, inner);
            buttons.accept(inner);
            return Unit.INSTANCE;
        }, composer);
    }

    /** A choice whose label is drawn by the given piece: filled while selected, outlined otherwise. */
    private static void optionChip(boolean selected, kotlin.jvm.functions.Function0 onClick, Function3 label, Composer composer) {
        // Same pair of button calls as LabeledButton, but with a label piece instead of a string.
        if (selected) O.n0_2.b(onClick, null, true, null, null, null, null, null, label, composer, 0, 0);
        else O.n0_2.d(onClick, null, true, null, null, null, null, label, composer, 0, 0);
    }

    private static String textSizeLabel(TextSize size) {
        // Any size other than SMALL or LARGE reads as normal.
        return size == TextSize.SMALL ? "작게" : size == TextSize.LARGE ? "크게" : "보통";
    }

    private static String alertSoundLabel(AlertSound sound) {
        // Sounds are numbered from 1 by ordinal: the first value reads 1, the third reads 3.
        return "알림음 " + (sound.ordinal() + 1);
    }

    /** The distance options (OrderFilterAction kinds first..first+5): a choice is stored and the settings come back. */
    private static void showDistanceOptions(String title, Double current, int firstKind, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(-711420694);
        // Six choices; the last, null, means no distance limit and formats as the all label.
        // Choice i sends OrderFilterAction kind firstKind + i, which is 0 to 5 for the list and 9
        // to 14 for confirm mode.
        Double[] distances = {1.0, 3.0, 5.0, 10.0, 15.0, null};
        dialogFrame(title, (c, f) -> {
            for (int i = 0; i < distances.length; i++) {
                OrderFilterAction choose = new OrderFilterAction(onAction, firstKind + i);
                // Objects.equals lets a null current value select the last choice; a value not in
                // the list selects none. The click sends the choice first and then reopens
                // SETTINGS.
                LabeledButton(formatDistanceKm(distances[i]), true, Objects.equals(distances[i], current), 0, () -> {
                    choose.invoke();
                    return onAction.h(new OpenDialog(DialogType.SETTINGS));
                }, (Composer) c, 0, 0);
            }
            return Unit.INSTANCE;
        }, "닫기", new ScreenAction(onAction, new OpenDialog(DialogType.SETTINGS)), composer);
        composer.endReplaceGroup();
    }

    /** The minimum fare options (SettingsStore.VALID_TIMEOUTS): a choice is stored and the settings come back. */
    private static void showFareOptions(String title, long current, boolean auto, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(1093317425);
        dialogFrame(title, (c, f) -> {
            // Each element of SettingsStore.VALID_TIMEOUTS is unboxed as a Long fare; 0 shows as
            // no limit. A click sends SetAutoFareEvent for confirm mode or SetListFare for the
            // list, then reopens SETTINGS.
            for (Object fare : SettingsStore.VALID_TIMEOUTS) {
                long won = (Long) fare;
                LabeledButton(formatFeeThousands(won), true, won == current, 0, () -> {
                    onAction.h(auto ? new SetAutoFareEvent(won) : new SetListFare(won));
                    return onAction.h(new OpenDialog(DialogType.SETTINGS));
                }, (Composer) c, 0, 0);
            }
            return Unit.INSTANCE;
        }, "닫기", new ScreenAction(onAction, new OpenDialog(DialogType.SETTINGS)), composer);
        composer.endReplaceGroup();
    }

    /** The member's account and the provider's driver info; refresh loads both again. */
    private static void showDriverInfo(DriverAppState state, T2.c_2 onAction, Composer composer) {
        // The body is OrderScreenContent kind 1. The action is ScreenContentLambda 6, built under
        // the same key as this group. CLOSE dismisses.
        composer.startReplaceGroup(-1960434571);
        actionDialog("기사 정보", new OrderScreenContent(state, 1, (byte) 0), b0.k_2.d(-1960434571, new ScreenContentLambda(6, onAction, state), composer),
                CLOSE, onAction, composer);
        composer.endReplaceGroup();
    }

    /** The provider's notices for the enabled, consented numbers; refresh reads them again. */
    private static void showMenuNotice(DriverAppState state, T2.c_2 onAction, Composer composer) {
        // The body is OrderScreenContent kind 3 and the action is ScreenContentLambda 18, under
        // this group's key.
        composer.startReplaceGroup(-1145024327);
        actionDialog("공지", new OrderScreenContent(state, 3, (byte) 0), b0.k_2.d(-1145024327, new ScreenContentLambda(18, onAction, state), composer),
                CLOSE, onAction, composer);
        composer.endReplaceGroup();
    }

    /** Today's completed and cancelled orders kept on this device and their sum; refresh counts again. */
    private static void showTodaySettlement(DriverAppState state, T2.c_2 onAction, Composer composer) {
        // The body is OrderScreenContent kind 0 and the action is ScreenContentLambda 4, under
        // this group's key.
        composer.startReplaceGroup(1433129718);
        actionDialog("오늘 정산", new OrderScreenContent(state, 0, (byte) 0), b0.k_2.d(1433129718, new ScreenContentLambda(4, onAction, state), composer),
                CLOSE, onAction, composer);
        composer.endReplaceGroup();
    }

    /** Confirm mode's start: its settings, the missed-call and simultaneous-order chips, and why it cannot start yet. */
    private static void showAutoStart(DriverAppState state, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(-1851283904);
        // Ready once at least one account is enabled and holds both consents; with no accounts it
        // stays false. Example: (enabled, read only) and (enabled, both) give true. ready is a
        // final copy so the lambda can capture it.
        boolean usable = false;
        for (Object account : state.accounts) {
            DriverAccount a = (DriverAccount) account;
            usable |= a.enabled && a.orderReadConsentGranted && a.orderActionConsentGranted;
        }
        boolean ready = usable;
        column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            new CallDialogHandler(5).invoke(inner, 0);
            new CallDetailContent(state, ready, onAction).invoke(inner, 0);
            row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(8f), (c2, f2) -> {
                O.n0_2.e(new ScreenAction(onAction, new OpenDialog(DialogType.NONE)), null, true, null, null, null, label("취소"), (Composer) c2, 0, 0);
                // Start sends StartAutoMode whatever ready is; ready reaches only
                // CallDetailContent.
                O.n0_2.b(new ScreenAction(onAction, StartAutoMode.INSTANCE), null, true, null, null, null, null, null, label("시작"), (Composer) c2, 0, 0);
                return Unit.INSTANCE;
            }, inner);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /** The selected order, among the orders shown or the completed ones; null when none is selected or it is gone. */
    private static Order selectedOrder(DriverAppState state) {
        if (state.selectedOrderId == null) return null;
        // Active orders are searched before completed ones, so an id found in both resolves to the
        // active order, and the first match in a list wins.
        for (Order order : (List<Order>) state.orders) if (order.id.equals(state.selectedOrderId)) return order;
        for (Order order : (List<Order>) state.completedOrders) if (order.id.equals(state.selectedOrderId)) return order;
        return null;
    }

    /** An order's detail with its actions and routes; cancelling asks first. */
    private static void showOrderDetail(DriverAppState state, Order order, T2.c_2 onAction, Composer composer) {
        // Only the order whose id is pending counts as processing, and only it receives the
        // pending action; any other order gets null.
        boolean processing = order.id.equals(state.pendingOrderId);
        // A missing or non-Set entry gives an empty set of allowed actions.
        Object allowed = state.availableOrderActions.get(order.id);
        // Order actions and navigation become events. Close sends SelectOrder(null), which clears
        // the selection.
        OrderActionDialog(order, "콜 상세 정보", processing, processing ? state.pendingOrderAction : null,
                allowed instanceof java.util.Set ? (java.util.Set) allowed : java.util.Collections.emptySet(),
                action -> onAction.h(new OrderActionRequested(order.id, (app.confirm.OrderAction) action)),
                address -> onAction.h(new OpenNavigation((String) address)), state.detailTextSize, () -> onAction.h(new SelectOrder(null)), composer, 0);
    }

    /** The order's detail (ProviderOrderDetailScreen) and, once cancelling is asked, its confirmation; OrderSearchCallback draws it again. */
    public static void OrderActionDialog(Order order, String title, boolean processing, app.confirm.OrderAction pendingAction, java.util.Set allowed,
            kotlin.jvm.functions.Function1 onOrderAction, kotlin.jvm.functions.Function1 onNavigate, TextSize textSize,
            kotlin.jvm.functions.Function0 onClose, Composer composer, int changed) {
        // Restartable like renderCallScreen. cancelState is the first remembered slot and starts
        // false.
        composer.startRestartGroup(1702954017);
        R.a0_2 cancelState = remembered(false, composer);
        // Pickup and destination addresses come from OrderTextSanitizer. cancelState is shared
        // with the detail, and while it is true the confirmation below is drawn.
        new ProviderOrderDetailScreen(title, order, textSize,
                OrderTextSanitizer.routeAddress(order, RoutePointType.PICKUP), OrderTextSanitizer.routeAddress(order, RoutePointType.DESTINATION),
                pendingAction, processing, onNavigate, onClose, allowed, onOrderAction, cancelState).invoke(composer, 0);
        if ((Boolean) cancelState.getValue()) {
            column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
                Composer inner = (Composer) c;
                new CallDialogHandler(6).invoke(inner, 0);
                new CallDialogHandler(7).invoke(inner, 0);
                row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(8f), (c2, f2) -> {
                    // Back only clears the flag.
                    O.n0_2.e((kotlin.jvm.functions.Function0) () -> {
                        cancelState.setValue(false);
                        return Unit.INSTANCE;
                    }, null, true, null, null, null,
                            new FilterButtonContent(1), (Composer) c2, 0, 0);
                    // Clears the flag before sending CANCEL, so the confirmation is gone by the
                    // time the action is sent. The button is disabled while the order is
                    // processing.
                    O.n0_2.b((kotlin.jvm.functions.Function0) () -> {
                        cancelState.setValue(false);
                        return onOrderAction.invoke(app.confirm.OrderAction.CANCEL);
                    }, null, !processing, null, null, null, null, null, new FilterButtonContent(0), (Composer) c2, 0, 0);
                    return Unit.INSTANCE;
                }, inner);
                return Unit.INSTANCE;
            }, composer);
        }
        // The restart scope redraws through OrderSearchCallback with the same arguments and
        // changed.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) scope.updateBlock = new OrderSearchCallback(order, title, processing, pendingAction, allowed, onOrderAction, onNavigate,
                textSize, onClose, changed, 0);
    }

    /** Closing the app: stops receiving calls, then the screen finishes. */
    private static void showAppExit(T2.c_2 onAction, Composer composer) {
        // No title; the body is CallDialogHandler 4. OK sends StopCollection and cancel closes the
        // dialog. Keys -1938204001 to -1938204004 keep the four dialogs' groups apart.
        composer.startReplaceGroup(-1938204001);
        actionDialog(null, new CallDialogHandler(4), button(label("확인"), true, new ScreenAction(onAction, StopCollection.INSTANCE)),
                CANCEL, onAction, composer);
        composer.endReplaceGroup();
    }

    /** Deleting everything the app stored; the button shows the deletion while it runs. */
    private static void showLocalDataDelete(DriverAppState state, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(-1938204002);
        // The button is enabled only while no deletion runs, so a deletion cannot start twice.
        // ButtonLabelContent kind 1 gives its label and MenuActionRunner 22 its action.
        actionDialog("앱 저장 내용 삭제", new RegistrationNoticeContent(null, 5), button(new ButtonLabelContent(state, 1),
                !state.localDataDeletionInProgress, new MenuActionRunner(onAction::h, 22)), CANCEL, onAction, composer);
        composer.endReplaceGroup();
    }

    /** Redoing the phone connection once an administrator has reset it. */
    private static void showDeviceConnectionReset(DriverAppState state, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(-1938204003);
        // CallDialogHandler 8 and 9 form the untitled body; the action is ScreenContentLambda 1.
        actionDialog(null, (c, f) -> {
            new CallDialogHandler(8).invoke(c, 0);
            new CallDialogHandler(9).invoke(c, 0);
            return Unit.INSTANCE;
        }, b0.k_2.d(-1105804604, new ScreenContentLambda(1, onAction, state), composer), CANCEL, onAction, composer);
        composer.endReplaceGroup();
    }

    /** The calls being tracked (the first five) and how long a missed call is rechecked. */
    private static void showTracking(DriverAppState state, T2.c_2 onAction, Composer composer) {
        composer.startReplaceGroup(-1938204004);
        // No title; CallDialogHandler 0 sits above PendingCallsLambda, which gets the tracking
        // duration and the tracked orders.
        dialogFrame(null, (c, f) -> {
            new CallDialogHandler(0).invoke(c, 0);
            new PendingCallsLambda(state.trackingDurationSeconds, 1, state.trackingOrders).invoke(c, 0);
            return Unit.INSTANCE;
        }, "닫기", new ScreenAction(onAction, new OpenDialog(DialogType.NONE)), composer);
        composer.endReplaceGroup();
    }

    /**
     * The place settings (origin, destination, excluded places and their scope, the ten saved
     * destinations), or the region picker for one of the three place settings while it is open.
     */
    public static void showRegionPicker(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // Two nested replace groups: the outer has a fixed key and the inner is keyed by picking's
        // value. Changing the target swaps the inner group, so the picker's query, region and
        // selection are dropped on leaving and rebuilt from the current setting when the picker
        // opens again.
        composer.startReplaceGroup(-745288611);
        // -1 shows the settings; 0, 1 and 2 open the picker for origin, destination or excluded
        // places.
        R.a0_2 picking = remembered(-1, composer);
        int target = (Integer) picking.getValue();
        composer.startReplaceGroup(target);
        if (target >= 0) {
            regionPicker(state, onAction, picking, target, composer);
        } else {
            // The saved destination buttons need the dispatcher's forLists, so an action that is
            // not already a dispatcher is wrapped.
            ScreenDispatcher sink = onAction instanceof ScreenDispatcher ? (ScreenDispatcher) onAction : new ScreenDispatcher(onAction);
            OrderFilter filter = state.listFilter;
            column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
                Composer inner = (Composer) c;
                // Each setting clips typed text with its own PlaceMatcher method before sending
                // it; targets 0, 1 and 2 match regionPicker's.
                placeRow(filter.originPlaces, new CallDialogHandler(3), v -> new SetListOriginPlaces(PlaceMatcher.clipText(v)),
                        label("초기화"), 0, picking, onAction, inner);
                placeRow(filter.destinationPlaces, new CallDialogHandler(13), v -> new ListDestinationPlacesAction(PlaceMatcher.clipInput(v)),
                        label("초기화"), 1, picking, onAction, inner);
                // Excluded places have no title piece and use their own reset label.
                placeRow(filter.excludedPlaces, null, v -> new ListExcludedPlacesAction(PlaceMatcher.clipPlaceName(v)),
                        new DialogButtonRenderer(12), 2, picking, onAction, inner);
                row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(4f), (c2, f2) -> {
                    // Labels are indexed by PlaceScope ordinal, so PlaceScope must keep at most
                    // three values, in the order all, origin, destination.
                    String[] names = {RegionData.ALL, "출발지", "도착지"};
                    for (PlaceScope scope : PlaceScope.values()) {
                        LabeledButton(names[scope.ordinal()], true, filter.excludedPlaceScope == scope, 0,
                                new ScreenAction(onAction, new ListExcludedPlaceScopeAction(scope)), (Composer) c2, 0, 0);
                    }
                    return Unit.INSTANCE;
                }, inner);
                // Exactly ten slots are drawn, so savedDestinationPlaces must hold at least ten
                // entries, none of them null. slot is a final copy for the lambdas.
                for (int i = 0; i < 10; i++) {
                    int slot = i;
                    String place = (String) state.savedDestinationPlaces.get(i);
                    inner.startReplaceGroup(i);
                    row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(4f), (c2, f2) -> {
                        Composer rowComposer = (Composer) c2;
                        // Typing replaces the slot's place with its clipped label. The field label
                        // counts from 1, so slot 0 reads 1.
                        O.f0_2.a(place, (kotlin.jvm.functions.Function1) v -> {
                            onAction.h(new SetSavedDestinationPlace(slot, PlaceMatcher.clipLabel((String) v)));
                            return Unit.INSTANCE;
                        }, Modifier.Companion.then(new LayoutWeightElement(1f, true)), true, null, label(String.valueOf(slot + 1)),
                                null, null, null, null, true, 1, 1, null, null, rowComposer, 0, 0, 0);
                        // An empty slot shows only its field. A filled slot adds a button named by
                        // the place that runs ActionInvoker kind 2 with the list handler, and
                        // another that runs SettingActionCallback kind 2 for this slot.
                        if (!place.isEmpty()) {
                            ShowToggleLabel(place, true, new ActionInvoker(sink.forLists, place, 2)::invoke, rowComposer, 0);
                            O.n0_2.e(new SettingActionCallback(slot, 2, onAction), null, true, null, null, null,
                                    new DialogButtonRenderer(6), rowComposer, 0, 0);
                        }
                        return Unit.INSTANCE;
                    }, inner);
                    inner.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }, composer);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** One place setting: its field, the rule of its places, and the region picker and reset buttons. */
    private static void placeRow(String value, Function2 title, kotlin.jvm.functions.Function1<String, UiEvent> event, Function3 reset,
            int target, R.a0_2 picking, T2.c_2 onAction, Composer composer) {
        // Keyed by target so the three settings keep separate slots.
        composer.startReplaceGroup(target);
        // Each change sends the setting's event built from the typed text.
        O.f0_2.a(value, (kotlin.jvm.functions.Function1) v -> {
            onAction.h(event.invoke((String) v));
            return Unit.INSTANCE;
        }, SizeKt.FillWholeMaxWidth, true, null, title, null, null, null, null, false, 3, 1, null, null, composer, 0, 0, 0);
        new CallDialogHandler(11).invoke(composer, 0);
        row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(4f), (c, f) -> {
            Composer inner = (Composer) c;
            // Only sets picking; on the next composition showRegionPicker swaps to regionPicker
            // for this target.
            O.n0_2.e((kotlin.jvm.functions.Function0) () -> {
                picking.setValue(target);
                return Unit.INSTANCE;
            }, null, true, null, null, null, new DialogButtonRenderer(5), inner, 0, 0);
            // Reset's event is built from the empty string during composition, not at click time,
            // and the same event is sent on each click.
            O.n0_2.e(new ScreenAction(onAction, event.invoke("")), null, true, null, null, null, reset, inner, 0, 0);
            return Unit.INSTANCE;
        }, composer);
        composer.endReplaceGroup();
    }

    /**
     * The region picker (OrderSettlementScreen) for origin (0), destination (1) or excluded places
     * (2): the chosen region's districts, or for a search the matching districts and localities.
     * "지역 선택" stores the chosen tokens as the setting; "비우기" clears the choice; "돌아가기"
     * leaves without storing.
     */
    private static void regionPicker(DriverAppState state, T2.c_2 onAction, R.a0_2 picking, int target, Composer composer) {
        OrderFilter filter = state.listFilter;
        // The current setting seeds the selection only when the picker opens.
        String current = target == 0 ? filter.originPlaces : target == 1 ? filter.destinationPlaces : filter.excludedPlaces;
        // The most tokens a choice holds: ManagedTokenFilter's limited path (200) for excluded places,
        // PlaceMatcher.parsePlaces' count (300) for the others.
        int limit = target == 2 ? 200 : 300;
        // Loaded on each composition of the picker, not remembered; an unreadable table gives an
        // empty list.
        List<AdministrativeLocalityOption> localities = localities(composer);
        R.a0_2 query = remembered("", composer);
        // Starts on the first region name; regionNames must not be empty, or next() throws.
        R.a0_2 region = remembered(RegionData.regionNames.iterator().next(), composer);
        // Uses a raw slot instead of remembered because the first value needs the setting and the
        // locality tokens, and it is built once per opening. Its value is later read as a
        // comma-joined token string.
        Object selection = composer.rememberedValue();
        if (selection == Composer.Empty) {
            LinkedHashSet<String> localityTokens = new LinkedHashSet<>();
            // LinkedHashSet keeps the table's order and drops repeated tokens.
            for (AdministrativeLocalityOption option : localities) localityTokens.add(option.token);
            selection = new ManagedTokenFilter(current, limit, localityTokens).a();
            composer.updateRememberedValue(selection);
        }
        R.a0_2 chosen = (R.a0_2) selection;
        // Trimmed before both the search test and the matching, so leading and trailing spaces
        // never count.
        String term = ((String) query.getValue()).trim();
        boolean searching = (Boolean) new ListFactory(24).h(term);
        List<DistrictOption> foundDistricts = new ArrayList<>();
        List<AdministrativeLocalityOption> foundLocalities = new ArrayList<>();
        // Matching is a plain contains on displayName, so it is case-sensitive and exact in
        // spacing. Districts of every region are searched in region order, then the localities. A
        // term that matches nothing gives two empty lists.
        if (searching) {
            for (String name : RegionData.regionNames) {
                for (DistrictOption option : RegionData.findPairs(name)) {
                    if (option.displayName.contains(term)) foundDistricts.add(option);
                }
            }
            for (AdministrativeLocalityOption option : localities) {
                if (option.displayName.contains(term)) foundLocalities.add(option);
            }
        }
        column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            // The right pane gets the current region's districts and the search results. The
            // chosen tokens are copied into a new LinkedHashSet on each composition, in selection
            // order without duplicates.
            new OrderSettlementScreen(query, region, RegionData.findPairs((String) region.getValue()), foundDistricts,
                    new LinkedHashSet<>(tokens((String) chosen.getValue())), limit, chosen, foundLocalities).invoke(inner, 0);
            row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(4f), (c2, f2) -> {
                Composer rowComposer = (Composer) c2;
                // Sends the chosen string unclipped, by target: 0 origin, 1 destination, any other
                // value excluded. Then it returns to the settings.
                O.n0_2.b((kotlin.jvm.functions.Function0) () -> {
                    String places = (String) chosen.getValue();
                    onAction.h(target == 0 ? new SetListOriginPlaces(places)
                            : target == 1 ? new ListDestinationPlacesAction(places) : new ListExcludedPlacesAction(places));
                    picking.setValue(-1);
                    return Unit.INSTANCE;
                }, null, true, null, null, null, null, null, new DialogButtonRenderer(5), rowComposer, 0, 0);
                // Clears the choice only; nothing is stored until the store button.
                O.n0_2.e((kotlin.jvm.functions.Function0) () -> {
                    chosen.setValue("");
                    return Unit.INSTANCE;
                }, null, true, null, null, null, new DialogButtonRenderer(6), rowComposer, 0, 0);
                // Back sends nothing, and the selection is dropped with the inner group.
                O.n0_2.e((kotlin.jvm.functions.Function0) () -> {
                    picking.setValue(-1);
                    return Unit.INSTANCE;
                }, null, true, null, null, null, new FilterButtonContent(1), rowComposer, 0, 0);
                return Unit.INSTANCE;
            }, inner);
            return Unit.INSTANCE;
        }, composer);
    }

    /** A search field that keeps its own text (ScreenContentLambda 5); nothing draws it: the region picker's search is OrderSettlementScreen's field. */
    public static void DrawSearchField(DriverAppState state, T2.c_2 onAction, Composer composer, int changed) {
        // Keeps its text in a remembered state local to this call and sends nothing to onAction.
        R.a0_2 query = remembered("", composer);
        O.f0_2.a((String) query.getValue(), (kotlin.jvm.functions.Function1) v -> {
            query.setValue(v);
            return Unit.INSTANCE;
        }, SizeKt.FillWholeMaxWidth, true, null, null, null, null, null, null, true, 1, 1, null, null, composer, 0, 0, 0);
    }

    /** The region picker's left pane (p.S_2 kind 8): every region; choosing one lists its districts and ends the search. */
    public static void regionPane(w.f_2 scope, R.a0_2 region, R.a0_2 query) {
        // Each region is one item keyed by its name. Choosing one also clears the query, so the
        // picker stops searching and shows that region's districts.
        for (String name : RegionData.regionNames) {
            scope.item(name, null, (Function3) (itemScope, c, f) -> {
                showRegionStatus(name, true, name.equals(region.getValue()), (kotlin.jvm.functions.Function0) () -> {
                    region.setValue(name);
                    query.setValue("");
                    return Unit.INSTANCE;
                }, (Composer) c, 0, 0);
                return Unit.INSTANCE;
            });
        }
    }

    /** The chosen tokens of a picker's selection (tokens joined by ","). */
    static List<String> tokens(String selection) {
        // Splits on commas and drops empty pieces, keeping order and duplicates. Example: ",a,,b"
        // gives [a, b], and an empty string gives an empty list. A null selection throws.
        List<String> tokens = new ArrayList<>();
        for (String token : selection.split(",")) {
            if (!token.isEmpty()) tokens.add(token);
        }
        return tokens;
    }

    /** The locality table the picker searches; empty when the table cannot be read. */
    @SuppressWarnings("unchecked")
    private static List<AdministrativeLocalityOption> localities(Composer composer) {
        // The context comes from this composition's LocalContext. Only IOException is caught; the
        // picker then searches no localities and seeds no locality tokens.
        try {
            return AdministrativeLocalityLoader.INSTANCE.loadLocalities(
                    (android.content.Context) composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals.LocalContext));
        } catch (java.io.IOException e) {
            return new ArrayList<>();
        }
    }

    /**
     * Positional memo: the first composition stores a new mutable state holding initial, and later
     * ones return that same state and ignore initial. Callers must keep the order of their
     * remembered calls fixed.
     */
    private static R.a0_2 remembered(Object initial, Composer composer) {
        Object value = composer.rememberedValue();
        if (value == Composer.Empty) {
            value = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(initial);
            composer.updateRememberedValue(value);
        }
        return (R.a0_2) value;
    }

    private static void consent(String title, R.a0_2 checked, Composer composer) {
        row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(8f), (c, f) -> {
            // Controlled checkbox: it shows the state, and each change writes the new value back.
            androidx.compose.material3.CheckboxKt.Checkbox((Boolean) checked.getValue(),
                    (kotlin.jvm.functions.Function1) v -> { checked.setValue(v); return Unit.INSTANCE; }, null, true, (Composer) c);
            text(title, (Composer) c);
            return Unit.INSTANCE;
        }, composer);
    }

    /** A dialog body's frame: title, content, and one button. */
    static void dialogFrame(String title, Function2 content, String button, kotlin.jvm.functions.Function0 onClick, Composer composer) {
        // A null title is left out. The single button always comes last, under the content.
        column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            if (title != null) TextKt.Text(title, null, 0L, 0L, BOLD, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 262078);
            content.invoke(inner, 0);
            O.n0_2.e(onClick, null, true, null, null, null, label(button), inner, 0, 0);
            return Unit.INSTANCE;
        }, composer);
    }

    /** The close button of the menu's dialogs, and the cancel button of the dialogs that ask first. */
    private static final Function3 CLOSE = new DialogButtonRenderer(16), CANCEL = label("취소");

    /** A dialog body's frame: title, content, its action button and the dismiss button, which closes the dialog. */
    static void actionDialog(String title, Function2 content, Function2 action, Function3 dismissLabel, T2.c_2 sink, Composer composer) {
        // The action and dismiss buttons share one row, action first. Dismiss always sends
        // OpenDialog(NONE), whatever the dialog.
        column(PaddingKt.padding(SizeKt.FillWholeMaxWidth, 16f), Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            if (title != null) TextKt.Text(title, null, 0L, 0L, BOLD, 0L, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 262078);
            content.invoke(inner, 0);
            row(SizeKt.FillWholeMaxWidth, Arrangement.spacedBy(8f), (c2, f2) -> {
                action.invoke(c2, 0);
                O.n0_2.e(new ScreenAction(sink, new OpenDialog(DialogType.NONE)), null, true, null, null, null, dismissLabel, (Composer) c2, 0, 0);
                return Unit.INSTANCE;
            }, inner);
            return Unit.INSTANCE;
        }, composer);
    }

    /** A dialog's action button with the given label. */
    private static Function2 button(Function3 label, boolean enabled, kotlin.jvm.functions.Function0 onClick) {
        // Returns a body piece; enabled decides whether onClick can run.
        return (c, f) -> {
            O.n0_2.e(onClick, null, enabled, null, null, null, label, (Composer) c, 0, 0);
            return Unit.INSTANCE;
        };
    }

    /** A list of orders, with the work-start row first when asked; a row's click goes to onItemClick. The list keeps no scroll state of its own. */
    public static void layoutOrderItems(List orders, boolean showStart, TextSize textSize, boolean showVehicleType, Object listState,
            kotlin.jvm.functions.Function0 onStart, kotlin.jvm.functions.Function1 onItemClick, Modifier modifier, Composer composer, int changed) {
        composer.startReplaceGroup(-1330786563);
        // Reuses the sink when it is already a dispatcher and otherwise wraps it, so row clicks go
        // through forLists.
        ScreenDispatcher sink = onItemClick instanceof ScreenDispatcher ? (ScreenDispatcher) onItemClick : new ScreenDispatcher(onItemClick);
        LazyDslKt.LazyColumn(modifier, Arrangement.spacedBy(4f),
                new LazyListContent(showStart, orders, 8f, null, textSize, onStart::invoke, sink.forLists, showVehicleType), composer);
        composer.endReplaceGroup();
    }

    /** One section's orders in the split layout. */
    public static void OrderList(List orders, boolean showStart, TextSize textSize, boolean showVehicleType, Object listState,
            kotlin.jvm.functions.Function0 onStart, kotlin.jvm.functions.Function1 onItemClick, Modifier modifier, Composer composer, int changed) {
        // Draws with exactly the arguments given, through layoutOrderItems.
        layoutOrderItems(orders, showStart, textSize, showVehicleType, listState, onStart, onItemClick, modifier, composer, changed);
    }

    /** A filled button with the given label. */
    public static void renderAmountCell(String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        O.n0_2.b(onClick, null, enabled, null, null, null, null, null, label(label), composer, 0, 0);
    }

    /** An outlined button with the given label. */
    public static void ShowToggleLabel(String label, boolean enabled, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed) {
        O.n0_2.d(onClick, null, enabled, null, null, null, null, label(label), composer, 0, 0);
    }

    /** The label's text button, shown only while visible. */
    public static void showActionButton(String label, boolean visible, kotlin.jvm.functions.Function0 onClick, Composer composer, int changed, int defaults) {
        // When not visible nothing is drawn, so the button takes no space.
        if (visible) O.n0_2.e(onClick, null, true, null, null, null, label(label), composer, 0, 0);
    }

    /** A setting's choice: filled while selected, outlined otherwise. */
    public static void LabeledButton(String title, boolean enabled, boolean selected, int style, kotlin.jvm.functions.Function0 onClick,
            Composer composer, int changed, int defaults) {
        // Selected and unselected choices use two different button calls with the same label.
        if (selected) O.n0_2.b(onClick, null, enabled, null, null, null, null, null, label(title), composer, 0, 0);
        else O.n0_2.d(onClick, null, enabled, null, null, null, null, label(title), composer, 0, 0);
    }

    /** A region's choice in the picker: filled while selected, outlined otherwise. */
    public static void showRegionStatus(String label, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick,
            Composer composer, int changed, int defaults) {
        // Delegates with style 0 and the other arguments unchanged.
        LabeledButton(label, enabled, selected, 0, onClick, composer, changed, defaults);
    }

    /** A label and its value on one row. */
    public static void ShowSourceRow(String label, String value, Modifier modifier, Composer composer, int changed, int defaults) {
        // The label takes the remaining width by weight 1, which pushes the value to the row's
        // end.
        row(modifier, Arrangement.spacedBy(8f), (c, f) -> {
            Composer inner = (Composer) c;
            TextKt.Text(label, Modifier.Companion.then(new LayoutWeightElement(1f, true)), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    inner, 0, 0, 262142);
            text(value, inner);
            return Unit.INSTANCE;
        }, composer);
    }

    /** A title line and, when given, its detail below it. */
    public static void drawLabeledRow(String title, String detail, Modifier modifier, Composer composer, int changed, int defaults) {
        // A null detail leaves only the title line.
        column(modifier, Arrangement.spacedBy(4f), (c, f) -> {
            Composer inner = (Composer) c;
            text(title, inner);
            if (detail != null) text(detail, inner);
            return Unit.INSTANCE;
        }, composer);
    }

    public static String formatDistanceKm(Double km) {
        // Whole numbers drop their decimals and others keep one: 5.0 gives 5km and 2.5 gives
        // 2.5km. Locale.KOREA fixes the decimal point.
        return km == null ? "전체" : String.format(Locale.KOREA, km % 1 == 0 ? "%.0fkm" : "%.1fkm", km);
    }

    public static String formatLocation(String places) {
        // A null, empty or whitespace-only string reads as the all label; anything else is shown
        // as is.
        return places == null || places.isBlank() ? "전체" : places;
    }

    public static String formatFeeThousands(long won) {
        // 0 means no minimum. Other values are floored to whole thousands by integer division:
        // 15000 gives 15 and 1500 gives 1.
        return won == 0L ? "제한 없음" : (won / 1000L) + "천원";
    }

    private static void menuItem(String title, UiEvent event, T2.c_2 onAction, Composer composer) {
        // Full-width text button that sends the given event.
        O.n0_2.e(new ScreenAction(onAction, event), SizeKt.FillWholeMaxWidth, true, null, null, null,
                label(title), composer, 0, 0);
    }

    static void text(String value, Composer composer) {
        // Plain text: every optional parameter is left at its default.
        TextKt.Text(value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }

    static Function3 label(String value) {
        // Builds a fresh piece on each call, capturing value and drawing it as text.
        return (scope, c, f) -> {
            text(value, (Composer) c);
            return Unit.INSTANCE;
        };
    }

    static void column(Modifier modifier, Object arrangement, Function2 content, Composer composer) {
        // Column measure policy with start alignment; content draws through the Layout's composer.
        LayoutKt.Layout(content, null, modifier, ColumnKt.columnMeasurePolicy(arrangement, AlignmentCompanion.Start, composer, 0), composer);
    }

    static void row(Modifier modifier, Object arrangement, Function2 content, Composer composer) {
        // Row measure policy; the null alignment argument is passed through as given.
        LayoutKt.Layout(content, null, modifier, RowKt.rowMeasurePolicy(arrangement, null, composer, 0), composer);
    }
}
