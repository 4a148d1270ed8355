/*
 * Renders the detail view for one order as a column: a 30-high header with the title, a weighted
 * body of label-value rows, and a 45-high bottom row of buttons. Each layout node is emitted by
 * the same sequence: k(nodeFactory) or n0() depending on composer.S, then measure policy, locals,
 * key hash and modifier, and finally p(true) to close it. Body rows fall back to "-" or a fixed
 * placeholder when order fields are null or blank. Which buttons appear depends on order.status,
 * and each is disabled while processing is true or its OrderAction is missing from enabledActions.
 */
package app.ui;

import app.common.StateAction;
import app.confirm.OrderAction;
import app.order.Order;
import app.order.OrderStatus;
import app.orderalert.TextSize;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import theme.V2Colors;
import theme.V2Palette;
import theme.V2ThemeDefaults;

public final class ProviderOrderDetailScreen implements Function2 {
    public final String title;
    public final Order order;
    public final TextSize textSize;
    public final String departureTarget;
    public final String arrivalTarget;
    public final OrderAction pendingAction;
    public final boolean processing;
    public final Function1 onNavigate;
    public final Function0 onClose;
    public final Set enabledActions;
    public final Function1 onAction;
    public final R.a0_2 cancelState;

    public ProviderOrderDetailScreen(String title, Order order, TextSize textSize, String departureTarget,
            String arrivalTarget, OrderAction pendingAction, boolean processing, Function1 onNavigate,
            Function0 onClose, Set enabledActions, Function1 onAction, R.a0_2 cancelState) {
        this.title = title;
        this.order = order;
        this.textSize = textSize;
        this.departureTarget = departureTarget;
        this.arrivalTarget = arrivalTarget;
        this.pendingAction = pendingAction;
        this.processing = processing;
        this.onNavigate = onNavigate;
        this.onClose = onClose;
        this.enabledActions = enabledActions;
        this.onAction = onAction;
        this.cancelState = cancelState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        R.H_2 composer = (R.H_2) o1;
        int changed = (Integer) o2;
        // With changed = 2, (2 & 3) == 2 makes notSkippable false. Both values go to S, and when S
        // returns false only V() runs.
        boolean notSkippable = (changed & 3) != 2;
        int forceFlag = changed & 1;
        H0.H0_2 applier = composer.a_3;
        if (composer.S(forceFlag, notSkippable)) {
            u.u_2 fillMaxSize = app.layout.T_2.c;
            long background = V2Colors.BACKGROUND;
            o0.F_2 rectangle = o0.x_2.b;
            // Applies the fixed BACKGROUND color first, then, after u.c_2.q, the surface color
            // read from the composer.
            h0.o_2 rootModifier = u.c_2.j(
                    p.y_2.d(u.c_2.q(p.y_2.d(fillMaxSize, background, rectangle)), V2Colors.surface(composer), rectangle));
            u.d_2 top = u.i_2.c;
            h0.e_2 start = h0.b_2.o;
            u.q_2 rootPolicy = u.o_2.a(top, start, composer, 0);
            int rootKey = Long.hashCode(composer.T);
            R.p0_2 rootLocals = composer.l();
            h0.o_2 rootMaterialized = h0.a_2.c(composer, rootModifier);
            H0.A_2 nodeFactory = H0.e_2.b;
            // The same open-and-set sequence is repeated later for the header, body and button-row
            // nodes, reusing the setters fetched here once.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            H0.d_2 setMeasurePolicy = H0.e_2.e;
            R.p_2.z(composer, setMeasurePolicy, rootPolicy);
            H0.d_2 setLocals = H0.e_2.d;
            R.p_2.z(composer, setLocals, rootLocals);
            Integer rootKeyBoxed = rootKey;
            H0.d_2 setKeyHash = H0.e_2.f;
            R.p_2.z(composer, setKeyHash, rootKeyBoxed);
            H0.c_2 applyKeyHash = H0.e_2.g;
            R.p_2.v(composer, applyKeyHash);
            H0.d_2 setModifier = H0.e_2.c;
            R.p_2.z(composer, setModifier, rootMaterialized);

            // Header bar with the title
            u.u_2 fillMaxWidth = app.layout.T_2.a;
            h0.o_2 headerModifier = p.y_2.d(app.layout.T_2.d(fillMaxWidth, 30), background, rectangle);
            // The value 8 is used for the header modifier and later for every u.c_2.l text
            // modifier below.
            float padding = 8;
            h0.o_2 headerPadded = u.c_2.n(headerModifier, padding, 0.0F, 2);
            F0.S_2 boxPolicy = u.k_2.d(h0.b_2.g, false);
            int headerKey = Long.hashCode(composer.T);
            R.p0_2 headerLocals = composer.l();
            h0.o_2 headerMaterialized = h0.a_2.c(composer, headerPadded);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            R.p_2.z(composer, setMeasurePolicy, boxPolicy);
            R.p_2.z(composer, setLocals, headerLocals);
            R.p_2.z(composer, setKeyHash, headerKey);
            R.p_2.v(composer, applyKeyHash);
            R.p_2.z(composer, setModifier, headerMaterialized);
            long textColor = V2Colors.TEXT_PRIMARY;
            long titleSize = d2.J_2.C(15);
            W0.k_2 titleWeight = W0.k_2.h;
            O.C0_2.b(title, null, textColor, titleSize, titleWeight, 0L, null, 0L, 2, false, 1, 0, null, composer,
                    1597824, 24960, 241578);
            // Closes the header node. Throughout this method, nodes are closed with p(true) and
            // each a0 group is closed with p(false).
            composer.p(true);

            // Scrollable detail column
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            h0.o_2 bodyModifier = p.y_2.n(new app.layout.F_2(1.0F, true), p.y_2.m(composer), true);
            u.q_2 bodyPolicy = u.o_2.a(top, start, composer, 0);
            int bodyKey = Long.hashCode(composer.T);
            R.p0_2 bodyLocals = composer.l();
            h0.o_2 bodyMaterialized = h0.a_2.c(composer, bodyModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            R.p_2.z(composer, setMeasurePolicy, bodyPolicy);
            R.p_2.z(composer, setLocals, bodyLocals);
            R.p_2.z(composer, setKeyHash, bodyKey);
            R.p_2.v(composer, applyKeyHash);
            R.p_2.z(composer, setModifier, bodyMaterialized);
            Order order = this.order;
            OrderStatus status = order.status;
            // Ordinals 0 and 4 produce the same label, and ordinals 1 to 3 each get their own. Any
            // other ordinal throws NoWhenBranchMatchedException, so a new OrderStatus constant
            // needs a branch here.
            int ordinal = status.ordinal();
            String statusLabel;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    statusLabel = "\ubc30\ucc28";
                } else if (ordinal == 2) {
                    statusLabel = "\uc644\ub8cc";
                } else if (ordinal == 3) {
                    statusLabel = "\ucde8\uc18c";
                } else {
                    if (ordinal != 4) {
                        throw new NoWhenBranchMatchedException();
                    }
                    statusLabel = "\uc2e0\uaddc";
                }
            } else {
                statusLabel = "\uc2e0\uaddc";
            }
            TextSize textSize = this.textSize;
            ProviderComponents.DetailRow("\uc0c1\ud0dc", statusLabel, textSize, composer, 6);
            int bodySize = textSize.body;
            // Only COMPLETED orders get an extra note line under the status row. Each branch opens
            // a group with a different a0 key, and the p(false) that follows closes whichever one
            // was opened.
            if (status == OrderStatus.COMPLETED) {
                composer.a0(418082974);
                long secondaryColor = V2Colors.textSecondary(composer);
                long noteSize = d2.J_2.C(bodySize);
                O.C0_2.b("\uae30\uae30 \ub0b4 \uc644\ub8cc \uae30\ub85d", u.c_2.l(fillMaxWidth, padding), secondaryColor,
                        noteSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572918, 0, 262056);
            } else {
                composer.a0(317881519);
            }
            composer.p(false);
            String vehicle = order.vehicleType;
            String memo = "-";
            String memoValue = null;
            // A null or blank vehicleType shows as "-". For example, "  " becomes null and then
            // "-", while " 1t " is shown untrimmed.
            if (vehicle != null) {
                if (StringsKt.isBlank(vehicle)) {
                    vehicle = null;
                }
                if (vehicle == null) {
                    vehicle = "-";
                }
            } else {
                vehicle = "-";
            }
            ProviderComponents.DetailRow("\ucc28\ub7c9", vehicle, textSize, composer, 6);
            Number fare = order.fare;
            String fareText;
            // The dash is used when fare is null or formatFare returns null. The assignment inside
            // the condition runs only for a non-null fare.
            if (fare == null || (fareText = ProviderComponents.formatFare(fare.longValue())) == null) {
                fareText = "-";
            }
            ProviderComponents.DetailRow("\uc2e4\uc6b4\uc784", fareText, textSize, composer, 6);
            Number distance = order.distanceKm;
            String distanceText;
            if (distance != null) {
                Object[] args = new Object[1];
                double distanceValue = distance.doubleValue();
                Locale locale = Locale.KOREA;
                args[0] = distanceValue;
                // Always formats one decimal place using Locale.KOREA. For example, 12.345 gives
                // "12.3km" and 3 gives "3.0km".
                distanceText = String.format(locale, "%.1fkm", Arrays.copyOf(args, 1));
            } else {
                distanceText = "-";
            }
            ProviderComponents.DetailRow("\uac70\ub9ac", distanceText, textSize, composer, 6);
            String tripType = order.providerTripCode;
            String tripCode;
            if (tripType != null) {
                // Trims before matching, so " 5 " maps the same way as "5".
                tripCode = StringsKt.trim(tripType).toString();
            } else {
                tripCode = null;
            }
            String tripLabel;
            if (tripCode != null) {
                // 51, 53 and 55 are the hashCodes of "3", "5" and "7", and equals() confirms each
                // match. Any other code, or a null one, leaves tripLabel null, and the row then
                // shows the default label.
                int tripHash = tripCode.hashCode();
                if (tripHash != 51) {
                    if (tripHash != 53) {
                        if (tripHash == 55 && tripCode.equals("7")) {
                            tripLabel = "\uae34\uae09";
                        } else {
                            tripLabel = null;
                        }
                    } else if (tripCode.equals("5")) {
                        tripLabel = "\uacbd\uc720";
                    } else {
                        tripLabel = null;
                    }
                } else if (tripCode.equals("3")) {
                    tripLabel = "\uc655\ubcf5";
                } else {
                    tripLabel = null;
                }
            } else {
                tripLabel = null;
            }
            ProviderComponents.DetailRow("\ud615\ud0dc", tripLabel == null ? "\uc77c\ubc18" : tripLabel, textSize,
                    composer, 6);
            // Prefers the short start text, then the full one, then a fixed placeholder. An empty
            // string is kept, because only null falls through.
            String departure = order.startShort;
            if (departure == null) {
                departure = order.startFull;
                if (departure == null) {
                    departure = "\ucd9c\ubc1c\uc9c0 \ud655\uc778";
                }
            }
            ProviderComponents.DetailRow("\ucd9c\ubc1c", departure, textSize, composer, 6);
            String departureTarget = this.departureTarget;
            boolean processing = this.processing;
            Function1 onNavigate = this.onNavigate;
            R.c_2 empty = R.j_2.a;
            // The navigation button appears only when departureTarget is non-null. The two a0 keys
            // mark the absent and present branches.
            if (departureTarget == null) {
                composer.a0(419495426);
            } else {
                composer.a0(419495427);
                // Navigation is disabled only while processing and does not consult
                // enabledActions.
                boolean enabled = !processing;
                boolean invalid = composer.f(onNavigate) | composer.f(departureTarget);
                Object remembered = composer.P();
                // A new ActionInvoker is built when onNavigate or the target is flagged by the
                // check, or when the stored slot still holds the empty marker. Otherwise the
                // object returned by P() is reused.
                if (invalid || remembered == empty) {
                    // The third argument is 0 here and 1 in the arrival handler below, and each
                    // handler captures its own target.
                    remembered = new ActionInvoker(onNavigate::invoke, departureTarget, 0);
                    composer.k0(remembered);
                }
                ProviderComponents.NavigationButton("\ucd9c\ubc1c\uc9c0 \uae38\uc548\ub0b4", enabled,
                        (Function0) remembered, composer, 6);
            }
            composer.p(false);
            String arrival = order.endShort;
            if (arrival == null) {
                arrival = order.endFull;
                if (arrival == null) {
                    arrival = "\ub3c4\ucc29\uc9c0 \ud655\uc778";
                }
            }
            ProviderComponents.DetailRow("\ub3c4\ucc29", arrival, textSize, composer, 6);
            String arrivalTarget = this.arrivalTarget;
            if (arrivalTarget == null) {
                composer.a0(419898178);
            } else {
                composer.a0(419898179);
                boolean enabled = !processing;
                boolean invalid = composer.f(onNavigate) | composer.f(arrivalTarget);
                Object remembered = composer.P();
                if (invalid || remembered == empty) {
                    remembered = new ActionInvoker(onNavigate::invoke, arrivalTarget, 1);
                    composer.k0(remembered);
                }
                ProviderComponents.NavigationButton("\ub3c4\ucc29\uc9c0 \uae38\uc548\ub0b4", enabled,
                        (Function0) remembered, composer, 6);
            }
            composer.p(false);
            // Memo follows the vehicle rule: null or blank shows "-", and any other text is shown
            // untrimmed.
            String memoText = order.memo;
            if (memoText != null) {
                if (!StringsKt.isBlank(memoText)) {
                    memoValue = memoText;
                }
                if (memoValue != null) {
                    memo = memoValue;
                }
            }
            ProviderComponents.DetailRow("\uc801\uc694", memo, textSize, composer, 6);
            OrderAction pendingAction = this.pendingAction;
            h0.l_2 modifier = h0.l_2.a;
            // With no pending action, an empty group is opened and closed. Otherwise an O.l0_2.a
            // call and a status line in the accent color are added.
            if (pendingAction == null) {
                composer.a0(420307223);
                composer.p(false);
            } else {
                composer.a0(420307224);
                O.l0_2.a(fillMaxWidth, 0L, 0L, 0, 0.0F, composer, 6);
                // Ordinals 0 to 3 map to four messages, and any higher ordinal throws
                // NoWhenBranchMatchedException.
                int actionOrdinal = pendingAction.ordinal();
                String pendingText;
                if (actionOrdinal != 0) {
                    if (actionOrdinal != 1) {
                        if (actionOrdinal != 2) {
                            if (actionOrdinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                            pendingText = "\uc6b4\ud589 \uc644\ub8cc \uacb0\uacfc\ub97c \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.";
                        } else {
                            pendingText = "\ucf5c \ucde8\uc18c \uacb0\uacfc\ub97c \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.";
                        }
                    } else {
                        pendingText = "\ucf5c \ud655\uc815 \uacb0\uacfc\ub97c \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.";
                    }
                } else {
                    pendingText = "\ucf5c \uc218\ub77d \uacb0\uacfc\ub97c \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.";
                }
                // Reads the accent color from the palette through V2ThemeDefaults.LocalPalette,
                // unlike the other text lines, which use V2Colors.
                long accentColor = ((V2Palette) composer.j(V2ThemeDefaults.LocalPalette)).accent;
                long pendingSize = d2.J_2.C(bodySize);
                O.C0_2.b(pendingText, u.c_2.l(modifier, padding), accentColor, pendingSize, titleWeight, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 1572912, 0, 262056);
                composer.p(false);
            }
            OrderStatus inProgress = OrderStatus.IN_PROGRESS;
            // IN_PROGRESS orders also get a fixed notice in the secondary color. It is the only
            // text line here that is passed a null weight.
            if (status == inProgress) {
                composer.a0(420851770);
                long secondaryColor = V2Colors.textSecondary(composer);
                long noteSize = d2.J_2.C(bodySize);
                O.C0_2.b("\ucde8\uc18c \ud6c4 \uc57d 10\ucd08 \ub3d9\uc548 \ub2e4\ub978 \ucf5c \ud655\uc815\uc774 \uc81c\ud55c\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc2e4\uc81c \uc81c\ud55c \uc2dc\uac04\uc740 \uc778\uc131\uc5d0\uc11c \ud310\ub2e8\ud558\uba70, \ucde8\uc18c \uacb0\uacfc\ub294 \ubc30\ucc28 \ubaa9\ub85d\uc5d0\uc11c \ubc18\ub4dc\uc2dc \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                        u.c_2.l(modifier, padding), secondaryColor, noteSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 48, 0, 262120);
            } else {
                composer.a0(317881519);
            }
            // Closes the IN_PROGRESS notice group, and the next call closes the body node.
            composer.p(false);
            composer.p(true);

            // Bottom row with the action buttons
            h0.o_2 buttonRowModifier = app.layout.T_2.d(fillMaxWidth, 45);
            app.layout.P_2 rowPolicy = app.layout.O_2.a(u.i_2.a, h0.b_2.m, composer, 0);
            int rowKey = Long.hashCode(composer.T);
            R.p0_2 rowLocals = composer.l();
            h0.o_2 rowMaterialized = h0.a_2.c(composer, buttonRowModifier);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            R.p_2.z(composer, setMeasurePolicy, rowPolicy);
            R.p_2.z(composer, setLocals, rowLocals);
            R.p_2.z(composer, setKeyHash, rowKey);
            R.p_2.v(composer, applyKeyHash);
            R.p_2.z(composer, setModifier, rowMaterialized);
            // The close button is present for every status and is disabled only while processing.
            ProviderComponents.ActionButton("\ub2eb\uae30", !processing, onClose, composer, 54);
            OrderStatus newStatus = OrderStatus.NEW;
            Set enabledActions = this.enabledActions;
            Function1 onAction = this.onAction;
            // NEW and UNKNOWN show accept, IN_PROGRESS shows confirm, cancel and complete, and
            // every other status shows only the close button.
            if (status != newStatus && status != OrderStatus.UNKNOWN) {
                composer.a0(-1060182463);
                composer.p(false);
            } else {
                composer.a0(-956542054);
                boolean acceptEnabled = !processing && enabledActions.contains(OrderAction.ACCEPT);
                boolean actionChanged = composer.f(onAction);
                Object acceptClick = composer.P();
                if (actionChanged || acceptClick == empty) {
                    // Each MenuActionRunner wraps onAction with a different number: 1 here, 2 for
                    // confirm and 3 for complete.
                    acceptClick = new MenuActionRunner(onAction::invoke, 1);
                    composer.k0(acceptClick);
                }
                ProviderComponents.ActionButton("\uc218\ub77d", acceptEnabled, (Function0) acceptClick, composer, 54);
                composer.p(false);
            }
            if (status == inProgress) {
                composer.a0(-956170736);
                boolean confirmEnabled = !processing && enabledActions.contains(OrderAction.CONFIRM);
                boolean actionChanged = composer.f(onAction);
                Object confirmClick = composer.P();
                if (actionChanged || confirmClick == empty) {
                    confirmClick = new MenuActionRunner(onAction::invoke, 2);
                    composer.k0(confirmClick);
                }
                ProviderComponents.ActionButton("\ud655\uc815", confirmEnabled, (Function0) confirmClick, composer, 54);
                boolean cancelEnabled = !processing && enabledActions.contains(OrderAction.CANCEL);
                R.a0_2 cancelState = this.cancelState;
                // Cancel does not call onAction directly. Its handler is a StateAction over
                // cancelState, rebuilt only when cancelState is flagged or the slot equals the
                // empty marker.
                boolean cancelStateChanged = composer.f(cancelState);
                Object cancelClick = composer.P();
                if (cancelStateChanged || cancelClick == empty) {
                    cancelClick = new StateAction(5, cancelState);
                    composer.k0(cancelClick);
                }
                ProviderComponents.ActionButton("\ucde8\uc18c", cancelEnabled, (Function0) cancelClick, composer, 54);
                boolean completeEnabled = !processing && enabledActions.contains(OrderAction.COMPLETE);
                // Each handler calls f() and P() again instead of reusing the confirm result, so
                // every button gets its own check.
                boolean completeChanged = composer.f(onAction);
                Object completeClick = composer.P();
                if (completeChanged || completeClick == empty) {
                    completeClick = new MenuActionRunner(onAction::invoke, 3);
                    composer.k0(completeClick);
                }
                ProviderComponents.ActionButton("\uc644\ub8cc", completeEnabled, (Function0) completeClick, composer, 54);
            } else {
                composer.a0(-1060182463);
            }
            // Closes the IN_PROGRESS button group, then the row node, then the outer column node,
            // in that order.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            // When S returns false, V() is the only call and nothing else in this method runs.
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
