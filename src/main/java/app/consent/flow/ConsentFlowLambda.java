/*
 * Implements a two-argument callback whose behaviour is fixed at construction by kind, and reads
 * the four captured values back in the types that branch expects. Kinds 0 and 2 treat the inputs
 * as a composer and change flags and emit nested nodes through it. Kind 1 hands its captures to
 * P_2.b. Kind 3 checks and sends one pending provider action while holding the session's lock, and
 * any other kind fetches new and in-progress orders for one provider. Every throwable raised in
 * any branch leaves through sneakyThrow, so checked exceptions pass out undeclared.
 */
package app.consent.flow;

import B.F_2;
import B.G0_2;
import B.j0_2;

import F0.S_2;
import F0.y_2;

import H0.A_2;
import H0.H0_2;

import I0.I_2;

import O.C0_2;
import O.D0;
import O.P_2;
import O.f0_2;
import O.r0_2;
import O.z_2;

import R.H_2;
import R.a0_2;
import R.j_2;
import R.p0_2;
import R.p_2;

import d2.J_2;

import h0.l_2;
import h0.o_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;

import action.ActionResult;
import action.ActionType;
import action.DeliveryStatus;
import action.PendingAction;

import consentui.ConsentSlots;
import consentui.ConsentUiState;

import diagnostics.FetchEvents;

import order.OrderEntry;
import order.OrderState;

import provider.AccessKind;
import provider.OrderFetchException;
import provider.OrderListResult;
import provider.ProviderService;
import provider.ProviderSession;
import app.location.SessionKey;
import provider.SessionResetException;
import provider.UnrecoverableProviderException;

import providerapi.ActionRequest;
import providerapi.ActionResponse;
import providerapi.CancelPolicy;
import providerapi.DetailRequest;
import providerapi.OrderDetail;
import providerapi.OrderList;
import providerapi.ProviderConfig;
import providerapi.ProviderType;
import providerapi.WorkPolicy;

import app.layout.O_2;
import app.layout.T_2;
import app.layout.i_2;
import app.layout.k_2;
import app.layout.q_2;
import app.layout.u_2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Bodies of several lambdas; kind selects which one runs.
public final class ConsentFlowLambda implements T2.e_2 {
    /**
     * Chooses the branch of g. The meaning and type of first through fourth depend entirely on it,
     * so a constructor call must pair a kind with captures in the order that branch casts them.
     */
    public final int kind;
    /**
     * g casts each captured value to a fixed type per kind, so a mismatch only shows up as a
     * ClassCastException when g runs.
     */
    public final Object first, second, fourth, third;

    /**
     * Typed constructor for kind 1. It stores config in fourth and content in third, which matches
     * where that branch reads them, while the general constructor fills third and fourth in
     * argument order.
     */
    public ConsentFlowLambda(z_2 host, r0_2 state, D0 config, b0.f_2 content, int marker) {
        this.kind = 1;
        this.first = host;
        this.second = state;
        this.fourth = config;
        this.third = content;
    }

    /**
     * General constructor: o1 to o4 go to first, second, third and fourth in that order, and i
     * becomes kind. For example, kind 3 expects a service, a pending action, a provider type and
     * an access kind.
     */
    public ConsentFlowLambda(Object o1, Object o2, Object o3, Object o4, int i) {
        this.kind = i;
        this.first = o1;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    /**
     * Runs the branch selected by kind. For kinds 0 to 2, input1 and input2 are a composer and
     * change flags; for kind 3 they are a session and config; otherwise they are a session key and
     * session. Kinds 0 to 2 return Unit, kind 3 returns an ActionResult and the default returns an
     * OrderListResult.
     */
    @Override // T2.e_2
    public final Object g(Object input1, Object input2) {
        try {
            switch (this.kind) {
                // Wraps content in a box node whose modifier gets a positioning callback bound to
                // anchorBounds. Overlay is then rendered inside the same node with a second
                // callback bound to anchorBounds.
                case 0: {
                    o_2 modifier = (o_2) this.first;
                    a0_2 anchorBounds = (a0_2) this.second;
                    b0.f_2 content = (b0.f_2) this.third;
                    AnchoredContent overlay = (AnchoredContent) this.fourth;
                    H_2 composer = (H_2) input1;
                    int changed = (Integer) input2;
                    // S receives bit 0 of changed and whether the low two bits differ from 2; for
                    // example, changed 2 passes 0 and false. When S returns false, the else branch
                    // calls V and no node is emitted.
                    if (composer.S(changed & 1, (changed & 3) != 2)) {
                        Object onPositioned = composer.P();
                        R.c_2 empty = j_2.a;
                        // The slot value read by P is kept unless it is still the empty sentinel.
                        // Only then is a new callback built and stored with k0, so a later call
                        // that reads a stored value skips building it.
                        if (onPositioned == empty) {
                            onPositioned = new G0_2(3, anchorBounds);
                            composer.k0(onPositioned);
                        }
                        // Attaches the positioning callback to the caller's modifier before the
                        // node's modifier is materialized from it.
                        o_2 positioned = y_2.k(modifier, (T2.c_2) onPositioned);
                        S_2 boxPolicy = k_2.d(h0.b_2.d, true);
                        // The key hash, locals and materialized modifier are read before d0 opens
                        // the node, and are then written into it through the H0.e_2 setters.
                        int keyHash = Long.hashCode(composer.T);
                        p0_2 locals = composer.l();
                        o_2 materialized = h0.a_2.c(composer, positioned);
                        H0.f_2.a.getClass();
                        A_2 nodeFactory = H0.e_2.b;
                        // d0 opens the node. When the composer's S flag is set, the node is
                        // created from nodeFactory; otherwise n0 is called instead.
                        composer.d0();
                        if (composer.S) composer.k(nodeFactory); else composer.n0();
                        // Writes policy, locals and key hash, calls p_2.v, then writes the
                        // modifier, in a fixed order. Kind 2 repeats this same sequence for each
                        // node it opens.
                        p_2.z(composer, H0.e_2.e, boxPolicy);
                        p_2.z(composer, H0.e_2.d, locals);
                        Integer boxedHash = keyHash;
                        p_2.z(composer, H0.e_2.f, boxedHash);
                        p_2.v(composer, H0.e_2.g);
                        p_2.z(composer, H0.e_2.c, materialized);
                        // Content is emitted first, so overlay follows it inside the same node.
                        content.g(composer, 0);
                        Object overlayCallback = composer.P();
                        if (overlayCallback == empty) {
                            overlayCallback = new F_2(3, anchorBounds);
                            composer.k0(overlayCallback);
                        }
                        overlay.render((T2.a_2) overlayCallback, composer, 6);
                        // Closes the node opened above; each d0 in this class is paired with one
                        // p(true) in nesting order.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return Unit.INSTANCE;
                }
                // Forwards the four captures to P_2.b with p_2.A(1) as its flags argument. There
                // is no skip check here, so every run of this branch calls P_2.b.
                case 1: {
                    z_2 host = (z_2) this.first;
                    r0_2 state = (r0_2) this.second;
                    D0 config = (D0) this.fourth;
                    b0.f_2 content = (b0.f_2) this.third;
                    H_2 composer = (H_2) input1;
                    ((Integer) input2).getClass();
                    P_2.b(host, state, config, content, composer, p_2.A(1));
                    return Unit.INSTANCE;
                }
                // Builds a column holding a prompt, a number field bound to driverNumber, two
                // consent rows bound to readConsent and actionConsent, and a closing note. All
                // inputs are disabled while uiState.busy is true.
                case 2: {
                    ConsentUiState uiState = (ConsentUiState) this.first;
                    a0_2 driverNumber = (a0_2) this.second;
                    a0_2 readConsent = (a0_2) this.third;
                    a0_2 actionConsent = (a0_2) this.fourth;
                    H_2 composer = (H_2) input1;
                    int changed = (Integer) input2;
                    R.c_2 empty = j_2.a;
                    boolean dirty = (changed & 3) != 2;
                    int forced = changed & 1;
                    H0_2 node = composer.a_3;
                    // Uses the same skip check as kind 0: forced is bit 0 of changed, and dirty is
                    // whether the low two bits differ from 2.
                    if (composer.S(forced, dirty)) {
                        u.g_2 spacing = i_2.g(10);
                        l_2 modifierBase = l_2.a;
                        h0.e_2 startAlignment = h0.b_2.o;
                        // The outer column uses spacing i_2.g(10) and start alignment. Its node
                        // stays open until the last p(true) of this branch, so every node opened
                        // below is nested in it.
                        q_2 columnPolicy = u.o_2.a(spacing, startAlignment, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        p0_2 locals = composer.l();
                        o_2 materialized = h0.a_2.c(composer, modifierBase);
                        H0.f_2.a.getClass();
                        A_2 nodeFactory = H0.e_2.b;
                        composer.d0();
                        if (composer.S) composer.k(nodeFactory); else composer.n0();
                        // The setters are held in locals because the column, both rows and both
                        // text columns each repeat the same five writes.
                        H0.d_2 setPolicy = H0.e_2.e;
                        p_2.z(composer, setPolicy, columnPolicy);
                        H0.d_2 setLocals = H0.e_2.d;
                        p_2.z(composer, setLocals, locals);
                        H0.d_2 setKeyHash = H0.e_2.f;
                        p_2.z(composer, setKeyHash, keyHash);
                        H0.c_2 applyKeyHash = H0.e_2.g;
                        p_2.v(composer, applyKeyHash);
                        H0.d_2 setModifier = H0.e_2.c;
                        p_2.z(composer, setModifier, materialized);
                        C0_2.b("\ucf5c\uc744 \ubc1b\uc744 \uae30\uc0ac \ubc88\ud638\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        String numberText = (String) driverNumber.getValue();
                        j0_2 keyboardOptions = new j0_2(123);
                        // Computed once from uiState.busy and shared by the field, both row
                        // modifiers and both checkboxes, so a busy state disables all of them
                        // together.
                        boolean enabled = !uiState.busy;
                        // The change callback is rebuilt when composer.f reports a change for
                        // driverNumber or the slot is still empty. Both toggles below follow the
                        // same rule, each with its own state.
                        boolean numberChanged = composer.f(driverNumber);
                        Object onNumberChange = composer.P();
                        if (numberChanged || onNumberChange == empty) {
                            onNumberChange = new G0_2(5, driverNumber);
                            composer.k0(onNumberChange);
                        }
                        // The field shows the current driverNumber text, sends edits to the stored
                        // callback, and takes its label from ConsentSlots.numberLabel.
                        f0_2.a(numberText, (T2.c_2) onNumberChange, null, enabled, null, ConsentSlots.numberLabel, null, null, keyboardOptions, null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224692);
                        u_2 wideModifier = T_2.a;
                        o_2 readTagged = I_2.u(wideModifier, "order_read_consent");
                        boolean readChanged = composer.f(readConsent);
                        Object onReadToggle = composer.P();
                        if (readChanged || onReadToggle == empty) {
                            onReadToggle = new F_2(6, readConsent);
                            composer.k0(onReadToggle);
                        }
                        // The toggle callback and enabled are attached through p.y_2.i to the
                        // row's tagged modifier, not given to the checkbox, which receives null as
                        // its second argument.
                        o_2 readRow = p.y_2.i(readTagged, enabled, null, (T2.a_2) onReadToggle, 14);
                        h0.f_2 centerVertically = h0.b_2.n;
                        u.b_2 rowArrangement = i_2.a;
                        // Row children are centred vertically with arrangement i_2.a. The row node
                        // opened next holds the checkbox and a nested text column.
                        u.P_2 readRowPolicy = O_2.a(rowArrangement, centerVertically, composer, 48);
                        int readRowHash = Long.hashCode(composer.T);
                        p0_2 readRowLocals = composer.l();
                        o_2 readRowModifier = h0.a_2.c(composer, readRow);
                        composer.d0();
                        if (composer.S) composer.k(nodeFactory); else composer.n0();
                        p_2.z(composer, setPolicy, readRowPolicy);
                        p_2.z(composer, setLocals, readRowLocals);
                        p_2.z(composer, setKeyHash, readRowHash);
                        p_2.v(composer, applyKeyHash);
                        p_2.z(composer, setModifier, readRowModifier);
                        // Shows readConsent's current Boolean and follows enabled like the other
                        // inputs.
                        O.y_2.a((Boolean) readConsent.getValue(), null, enabled, null, composer, 48);

                        u.d_2 textArrangement = i_2.c;
                        // A text column nested in the row, using arrangement i_2.c, start
                        // alignment and the plain modifierBase.
                        q_2 readTextPolicy = u.o_2.a(textArrangement, startAlignment, composer, 0);
                        int readTextHash = Long.hashCode(composer.T);
                        p0_2 readTextLocals = composer.l();
                        o_2 readTextModifier = h0.a_2.c(composer, modifierBase);

                        composer.d0();
                        if (composer.S) composer.k(nodeFactory); else composer.n0();
                        p_2.z(composer, setPolicy, readTextPolicy);
                        p_2.z(composer, setLocals, readTextLocals);
                        p_2.z(composer, setKeyHash, readTextHash);
                        p_2.v(composer, applyKeyHash);
                        p_2.z(composer, setModifier, readTextModifier);

                        // titleWeight styles only the first text of each pair; the description
                        // below uses A2.e_2.g(composer) and size J_2.C(12).
                        W0.k_2 titleWeight = W0.k_2.h;
                        C0_2.b("\ucf5c \uc870\ud68c \ub3d9\uc758", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                1572870, 0, 262078);
                        C0_2.b("\uc2e0\uaddc\u00b7\ubc30\ucc28 \ucf5c\uc744 \ubc1b\uae30 \uc704\ud574 \ub4f1\ub85d \ubc88\ud638\uc640 \ud604\uc7ac \uc704\uce58\ub97c \uc778\uc131\uc5d0 \ubcf4\ub0c5\ub2c8\ub2e4.", null,
                                A2.e_2.g(composer), J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        // The first close ends the text column and the second ends the read row,
                        // which leaves the outer column open for the action row.
                        composer.p(true);
                        composer.p(true);

                        // The action row mirrors the read row: its own tag, a toggle callback
                        // bound to actionConsent, a checkbox and a two-line text column, reusing
                        // the same arrangement, alignment and weight.
                        o_2 actionTagged = I_2.u(wideModifier, "order_action_consent");
                        boolean actionChanged = composer.f(actionConsent);
                        Object onActionToggle = composer.P();
                        if (actionChanged || onActionToggle == empty) {
                            onActionToggle = new F_2(7, actionConsent);
                            composer.k0(onActionToggle);
                        }
                        o_2 actionRow = p.y_2.i(actionTagged, enabled, null, (T2.a_2) onActionToggle, 14);
                        u.P_2 actionRowPolicy = O_2.a(rowArrangement, centerVertically, composer, 48);
                        int actionRowHash = Long.hashCode(composer.T);
                        p0_2 actionRowLocals = composer.l();
                        o_2 actionRowModifier = h0.a_2.c(composer, actionRow);
                        composer.d0();
                        if (composer.S) composer.k(nodeFactory); else composer.n0();
                        p_2.z(composer, setPolicy, actionRowPolicy);
                        p_2.z(composer, setLocals, actionRowLocals);
                        p_2.z(composer, setKeyHash, actionRowHash);
                        p_2.v(composer, applyKeyHash);
                        p_2.z(composer, setModifier, actionRowModifier);
                        O.y_2.a((Boolean) actionConsent.getValue(), null, enabled, null, composer, 48);
                        q_2 actionTextPolicy = u.o_2.a(textArrangement, startAlignment, composer, 0);
                        int actionTextHash = Long.hashCode(composer.T);
                        p0_2 actionTextLocals = composer.l();
                        o_2 actionTextModifier = h0.a_2.c(composer, modifierBase);

                        composer.d0();
                        if (composer.S) composer.k(nodeFactory); else composer.n0();
                        p_2.z(composer, setPolicy, actionTextPolicy);
                        p_2.z(composer, setLocals, actionTextLocals);
                        p_2.z(composer, setKeyHash, actionTextHash);
                        p_2.v(composer, applyKeyHash);
                        p_2.z(composer, setModifier, actionTextModifier);
                        C0_2.b("\uc9c1\uc811 \uc870\uc791 \ub3d9\uc758", null, 0L, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                1572870, 0, 262078);
                        C0_2.b("\uc571\uc5d0\uc11c \uc9c1\uc811 \ub204\ub978 \uc218\ub77d\u00b7\ud655\uc815\u00b7\ucde8\uc18c\u00b7\uc644\ub8cc \uc694\uccad\uc744 \uc778\uc131\uc5d0 \ubcf4\ub0c5\ub2c8\ub2e4.", null,
                                A2.e_2.g(composer), J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
                        // Closes the action text column and then the action row.
                        composer.p(true);
                        composer.p(true);

                        // Emitted as the last child of the outer column, after both rows are
                        // closed.
                        C0_2.b("\uae30\uc0ac \ubc88\ud638\ub294 \ucd5c\ub300 5\uac1c\uae4c\uc9c0 \ub4f1\ub85d\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.", null,
                                A2.e_2.g(composer), J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                        // Closes the outer column opened at the start of this branch.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return Unit.INSTANCE;
                }
                // Audits and resets the session, then either returns a NOT_SENT result with a
                // reason code or sends the pending action, possibly as a copy with extra data.
                // Early exits break out of finish with result set; break resolve jumps to the send
                // path with resolved chosen.
                case 3: {
                    // Sends one pending action through the provider session.
                    ProviderService service = (ProviderService) this.first;
                    PendingAction pending = (PendingAction) this.second;
                    ProviderType providerType = (ProviderType) this.third;
                    AccessKind accessKind = (AccessKind) this.fourth;
                    ProviderSession session = (ProviderSession) input1;
                    ProviderConfig config = (ProviderConfig) input2;
                    Intrinsics.checkNotNullParameter(session, "session");
                    Intrinsics.checkNotNullParameter(config, "config");
                    ActionResult result;
                    // All work on the session, including policy and detail fetches and the send,
                    // runs while holding its monitor. Other code that synchronizes on the same
                    // session waits until the result is built.
                    synchronized (session) {
                        // ensureActive runs before each group of audits, including the one just
                        // before the send, so if it throws, nothing is sent.
                        service.ensureActive();
                        // Records the action's own access kind with its audit key and value, then
                        // a separate READ entry. The send path repeats both entries.
                        service.audit(pending.orderId, providerType.name(), accessKind, pending.auditKey, pending.auditValue);
                        String orderId = pending.orderId;
                        String providerName = providerType.name();
                        AccessKind readAccess = AccessKind.READ;
                        service.audit(orderId, providerName, readAccess, null, null);
                        // Any exception from close is rethrown as SessionResetException carrying
                        // the original cause, so no fetch or send follows it.
                        try {
                            session.close();
                        } catch (Exception e) {
                            throw new SessionResetException("Provider \uc0c1\ud0dc \ubcc0\uacbd \uc138\uc158\uc744 \ucd08\uae30\ud654\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.", e);
                        }
                        ActionType actionType = pending.action;
                        ActionType acceptType = ActionType.ACCEPT;
                        String sentReason = null;
                        PendingAction resolved = pending;
                        // result is set on every exit from finish, either to an early NOT_SENT
                        // result or to one built from the provider response.
                        finish:
                        {
                            resolve:
                            {
                                // ACCEPT proceeds only when the work policy reports workEnded as
                                // FALSE. TRUE gives PROVIDER_WORK_ENDED, while null or an
                                // IOException gives PROVIDER_WORK_POLICY_UNAVAILABLE.
                                if (actionType == acceptType)
                                {
                                    WorkPolicy workPolicy;
                                    try {
                                        workPolicy = session.fetchWorkPolicy(config);
                                    } catch (IOException e) {
                                        DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                        result = new ActionResult(status, "PROVIDER_WORK_POLICY_UNAVAILABLE", null, false, 12);
                                        break finish;
                                    }
                                    Boolean workEnded = workPolicy.workEnded;
                                    if (Intrinsics.areEqual(workEnded, Boolean.TRUE)) {
                                        DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                        result = new ActionResult(status, "PROVIDER_WORK_ENDED", null, false, 12);
                                        break finish;
                                    }
                                    if (Intrinsics.areEqual(workEnded, Boolean.FALSE)) {
                                        break resolve;
                                    }
                                    if (workEnded != null) throw new F2.d_2(0);
                                    DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                    result = new ActionResult(status, "PROVIDER_WORK_POLICY_UNAVAILABLE", null, false, 12);
                                    break finish;
                                }
                                // A CANCEL whose trimmed statusCode is exactly 11, for example "
                                // 11 ", skips the cancel-policy fetch and is sent unchanged. Any
                                // other status, including null, needs the policy first.
                                if (actionType == ActionType.CANCEL) {
                                    String statusCode = pending.statusCode;
                                    if (!Intrinsics.areEqual(statusCode != null ? StringsKt.trim(statusCode).toString() : null, "11")) {
                                        CancelPolicy cancelPolicy;
                                        try {
                                            cancelPolicy = session.fetchCancelPolicy(config);
                                        } catch (IOException e) {
                                            DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                            result = new ActionResult(status, "PROVIDER_CANCEL_POLICY_UNAVAILABLE", null, false, 12);
                                            break finish;
                                        }
                                        // allowed FALSE is reported as
                                        // PROVIDER_CANCEL_NOT_ALLOWED. A null allowed, or TRUE
                                        // without a non-blank reasonCode, is reported as
                                        // PROVIDER_CANCEL_POLICY_UNAVAILABLE.
                                        if (Intrinsics.areEqual(cancelPolicy.allowed, Boolean.FALSE)) {
                                            DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                            result = new ActionResult(status, "PROVIDER_CANCEL_NOT_ALLOWED", null, false, 12);
                                            break finish;
                                        }
                                        String reasonCode = cancelPolicy.reasonCode;
                                        if (!Intrinsics.areEqual(cancelPolicy.allowed, Boolean.TRUE) || reasonCode == null || StringsKt.isBlank(reasonCode)) {
                                            DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                            result = new ActionResult(status, "PROVIDER_CANCEL_POLICY_UNAVAILABLE", null, false, 12);
                                            break finish;
                                        }
                                        // The request is built from a copy made with the policy's
                                        // reasonCode; the audits below still read pending's own
                                        // fields.
                                        resolved = PendingAction.copy(pending, null, reasonCode, null, null, null, false, 1048063);
                                        break resolve;
                                    }
                                }
                                // COMPLETE looks up a completion code only when completedFlag,
                                // trimmed and compared ignoring case, is not Y and completionCode
                                // is null or blank. A flag of "y " or a non-blank code sends the
                                // action unchanged.
                                if (pending.action == ActionType.COMPLETE) {
                                    String completedFlag = pending.completedFlag;
                                    int completed;
                                    String trimmedFlag;
                                    if (completedFlag == null || (trimmedFlag = StringsKt.trim(completedFlag).toString()) == null || !trimmedFlag.equalsIgnoreCase("Y"))
                                        completed = 0;
                                    else
                                        completed = 1;
                                    if (completed == 0) {
                                        String completionCode = pending.completionCode;
                                        if (completionCode == null || StringsKt.isBlank(completionCode)) {
                                            service.ensureActive();
                                            // This extra READ audit is recorded only on the path
                                            // that fetches the order detail.
                                            service.audit(pending.orderId, providerType.name(), readAccess, null, null);
                                            OrderDetail detail;
                                            try {
                                                String providerOrderId = pending.providerOrderId;
                                                detail = session.fetchOrderDetail(config, new DetailRequest(providerOrderId));
                                            } catch (IOException e) {
                                                DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                                result = new ActionResult(status, "PROVIDER_DETAIL_UNAVAILABLE", null, false, 12);
                                                break finish;
                                            }
                                            String detailCode = detail.completionCode;
                                            // The detail must be successful, available and carry a
                                            // non-blank completionCode. An IOException, or any of
                                            // these checks failing, gives
                                            // PROVIDER_DETAIL_UNAVAILABLE.
                                            if (!detail.successful || !detail.available || detailCode == null || StringsKt.isBlank(detailCode)) {
                                                DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                                result = new ActionResult(status, "PROVIDER_DETAIL_UNAVAILABLE", null, false, 12);
                                                break finish;
                                            }
                                            // The fetched code is placed in a copy made from
                                            // pending, and that copy is what gets sent.
                                            resolved = PendingAction.copy(pending, null, null, detailCode, null, null, false, 1047551);
                                            break resolve;
                                        }
                                    }
                                }
                                // Actions of any other type, and the cases above that need no
                                // extra data, are sent as pending.
                                resolved = pending;
                            }
                            service.ensureActive();
                            service.audit(pending.orderId, providerType.name(), accessKind, pending.auditKey, pending.auditValue);
                            service.audit(pending.orderId, providerType.name(), readAccess, null, null);
                            // A null request ends with REQUIRED_PROVIDER_FIELD_MISSING before
                            // anything is sent.
                            ActionRequest request = ProviderService.toActionRequest(resolved);
                            if (request == null) {
                                DeliveryStatus status = DeliveryStatus.NOT_SENT;
                                result = new ActionResult(status, "REQUIRED_PROVIDER_FIELD_MISSING", null, false, 12);
                                break finish;
                            }
                            // sendAction has no catch here, so its exceptions leave g through
                            // sneakyThrow rather than becoming a result.
                            ActionResponse response = session.sendAction(config, request);
                            DeliveryStatus status;
                            // An unavailable session maps to NOT_SENT with reason
                            // PROVIDER_SESSION_UNAVAILABLE whatever the outcome. Otherwise the
                            // outcome picks the status and the reason stays null.
                            if (!response.sessionAvailable) {
                                status = DeliveryStatus.NOT_SENT;
                            } else {
                                // The mapping relies on the declaration order of the outcome's
                                // constants: ordinals 0, 1 and 2 give RESPONSE_RECEIVED,
                                // NO_RESPONSE and TRANSPORT_FAILED. Reordering the constants would
                                // change the status.
                                int ordinal = response.outcome.ordinal();
                                if (ordinal == 0) {
                                    status = DeliveryStatus.RESPONSE_RECEIVED;
                                } else if (ordinal == 1) {
                                    status = DeliveryStatus.NO_RESPONSE;
                                } else {
                                    if (ordinal != 2) {
                                        throw new F2.d_2(0);
                                    }
                                    status = DeliveryStatus.TRANSPORT_FAILED;
                                }
                            }
                            String reason = !response.sessionAvailable ? "PROVIDER_SESSION_UNAVAILABLE" : sentReason;
                            Integer responseCode = response.responseCode;
                            // The response code is passed through as given, possibly null, and
                            // retryable comes from ProviderService.isRetryable on the same
                            // response.
                            boolean retryable = ProviderService.isRetryable(response);
                            result = new ActionResult(status, reason, responseCode, retryable);
                        }
                    }
                    return result;
                }
                // New orders are fetched first, outside any catch, so a failure there aborts the
                // call. The in-progress fetch may fail, and is then left out of the result.
                default: {
                    // Loads new and in-progress orders for one provider.
                    ProviderService service = (ProviderService) this.first;
                    ProviderConfig config = (ProviderConfig) this.second;
                    String subjectId = (String) this.third;
                    ProviderType providerType = (ProviderType) this.fourth;
                    SessionKey key = (SessionKey) input1;
                    ProviderSession session = (ProviderSession) input2;
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(session, "session");
                    OrderList newOrders = service.fetchNewOrders(key, session, config);
                    // Stays null when the in-progress fetch fails, which later yields an empty
                    // in-progress list and a false flag.
                    OrderList inProgress = null;
                    try {
                        service.ensureActive();
                        service.audit(subjectId, providerType.name(), AccessKind.READ, null, null);
                        inProgress = session.fetchInProgressOrders(ProviderConfig.copyOf(config));
                        // An unsuccessful list is raised as OrderFetchException so it goes through
                        // the same recovery path as a thrown error.
                        if (!inProgress.successful)
                            throw new OrderFetchException(inProgress, 111);
                    } catch (UnrecoverableProviderException e) {
                        throw e;
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Exception e) {
                        try {
                            // A failure while reporting is handed to e2.x_2.r instead of replacing
                            // the original error.
                            service.errorLog.report(providerType.name(), e);
                        } catch (Throwable reportFailure) {
                            e2.x_2.r(reportFailure);
                        }

                        // The session is closed unless the error is an OrderFetchException with
                        // keepSession set. Failures from close are also handed to e2.x_2.r.
                        if (!(e instanceof OrderFetchException) || !((OrderFetchException) e).keepSession) {
                            try {
                                session.close();
                            } catch (Throwable closeFailure) {
                                e2.x_2.r(closeFailure);
                            }
                        }
                        inProgress = null;
                    }
                    try {
                        // The event is built with inProgress possibly null. Any failure while
                        // building or posting it goes to e2.x_2.r and leaves the result
                        // unaffected.
                        service.events.h(FetchEvents.listFetched(providerType.name(), newOrders, inProgress));
                    } catch (Throwable e) {
                        e2.x_2.r(e);
                    }
                    Iterable items = newOrders.items;
                    // Only sizes the list: it uses the collection's size, or 10 for an iterable
                    // that is not a collection.
                    int newSize = CollectionsKt.collectionSizeOrDefault(items, 10);
                    ArrayList newEntries = new ArrayList(newSize);
                    // Each new entry is converted with state NEW; the loop below uses IN_PROGRESS
                    // with the same subject and provider type.
                    for (OrderEntry entry : (Iterable<OrderEntry>) items) {
                        OrderState state = OrderState.NEW;
                        newEntries.add(ProviderService.toOrderItem(entry, subjectId, providerType, state));
                    }
                    // A failed fetch or null items becomes an empty list. For example, 3 new
                    // orders and a failed fetch give 3 NEW items, no IN_PROGRESS items and a false
                    // flag.
                    if (inProgress == null || (items = inProgress.items) == null)
                        items = CollectionsKt.emptyList();
                    int inProgressSize = CollectionsKt.collectionSizeOrDefault(items, 10);
                    ArrayList inProgressEntries = new ArrayList(inProgressSize);
                    for (OrderEntry entry : (Iterable<OrderEntry>) items) {
                        OrderState state = OrderState.IN_PROGRESS;
                        inProgressEntries.add(ProviderService.toOrderItem(entry, subjectId, providerType, state));
                    }
                    // The third argument is true only when the in-progress fetch succeeded, so
                    // callers can tell an empty list from a missing one.
                    return new OrderListResult(newEntries, inProgressEntries, inProgress != null);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including a ClassCastException from a kind mismatch, is rethrown
            // unchanged. The throw keyword only tells Java that this line cannot complete
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // while the signature declares no checked exception.
        throw (T) thrown;
    }
}
