/*
 * Holds one immutable snapshot of screen state: accounts, open, completed and tracked orders,
 * display and alert settings, navigation choices, order filters, pending order actions, update
 * progress, member and provider details, notices, a settlement summary and local-data flags. The
 * primary constructor stores every value and then checks three rules. The defaults constructor and
 * the static copy both end in it, so the rules hold for each instance. Changes are made by copy,
 * whose two bit masks choose, field by field, between the source value and a new argument.
 * getSelectedOrder derives the current order from the order lists and the selected ids.
 */
package app.ui;

import app.confirm.OrderAction;
import app.confirm.UnresolvedOrderMutation;
import app.navigation.NavigationApps;
import app.order.Order;
import app.orderalert.AlertSound;
import app.orderalert.IntervalOptions;
import app.orderalert.TextSize;
import app.preset.NavigationPresets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Fields are public and final and there are no setters, so an instance never changes its
 * references after construction; a new state replaces the old one instead. Collections are kept as
 * the references passed in, so their contents are only as fixed as the lists, maps and sets the
 * caller hands over. Equality is by value over all 59 fields.
 */
public final class DriverAppState {
  /**
   * hashCode calls this list's hashCode with no null check, so it must be non-null. The defaults
   * constructor sets it to an empty list, and bit 1 of copy's mask1 keeps the source list.
   */
  public final List<DriverAccount> accounts;

  /**
   * copy takes no argument for this flag: it keeps the source value when bit 2 of mask1 is set and
   * becomes true otherwise.
   */
  public final boolean accountsLoaded;

  public final boolean startupInProgress;

  /**
   * May be null. When null, getSelectedOrder matches an order by id alone; otherwise the order's
   * userId must also equal this id. It is null in the defaults constructor.
   */
  public final String selectedAccountId;

  /**
   * Must be non-null because hashCode dereferences it; the defaults constructor starts on
   * MainTab.NEW with no mask bit to change that.
   */
  public final MainTab selectedTab;

  /**
   * In the defaults constructor bit 32 forces this to true, and bit 64 forces alertSound to
   * AlertSound.SOUND_1, whatever was passed.
   */
  public final boolean soundEnabled;

  public final AlertSound alertSound;

  /**
   * In the defaults constructor bit 128 forces this to false, and bits 256 and 512 force the next
   * two display flags to true.
   */
  public final boolean darkModeEnabled;

  public final boolean showVehicleType;

  public final boolean showOrderExtraInfo;

  /**
   * Must be non-null for hashCode. The defaults constructor always starts at
   * ConnectionState.STOPPED.
   */
  public final ConnectionState connectionState;

  /**
   * getSelectedOrder scans this list before completedOrders, so when both hold a matching order,
   * the one here wins.
   */
  public final List<Order> orders;

  public final List<Order> completedOrders;

  public final List<Order> trackingOrders;

  /**
   * Bit 16384 of the defaults mask forces OrderCombineMode.COMBINED. The two text sizes after it
   * use bits 32768 and 65536 and fall back to TextSize.STANDARD; all three must be non-null for
   * hashCode.
   */
  public final OrderCombineMode orderListLayout;

  public final TextSize listTextSize;

  public final TextSize detailTextSize;

  /**
   * Bit 131072 of the defaults mask replaces the argument with the list built by
   * NavigationApps.buildList from NavigationPresets.DEFAULT. It must be non-null for hashCode.
   */
  public final List<navigation.DestinationDefaults> navigationApps;

  /**
   * Always false from the defaults constructor; only copy can set it.
   */
  public final boolean navigationAppsLoading;

  /**
   * Nullable; hashCode and equals both accept null. Bit 524288 of the defaults mask forces null.
   */
  public final String preferredNavigationPackage;

  /**
   * A raw list that must be non-null and hold exactly 10 entries, or the primary constructor
   * throws. The defaults value is a fresh ArrayList of ten copies of one string, which passes that
   * size check. equals compares by position, so moving an entry to another slot makes two states
   * differ.
   */
  public final List savedDestinationPlaces;

  /**
   * Must be non-null for hashCode. The defaults for this field and autoFilter are both built
   * inline: the first constructor argument is null here and 15.0 for autoFilter, and the last is
   * 255 here and 252 there.
   */
  public final OrderFilter listFilter;

  public final OrderFilter autoFilter;

  /**
   * Kept between 1 and 5 inclusive by the primary constructor. Bit 8388608 of the defaults mask
   * sets 1, the low end of that range. Every copy re-runs the check, so passing 6 with that bit
   * clear throws IllegalArgumentException.
   */
  public final int simultaneousOrderLimit;

  /**
   * Must pass IntervalOptions.containsOption, which is checked on every construction. Bit 16777216
   * of the defaults mask puts 60 here instead of the argument.
   */
  public final int trackingDurationSeconds;

  public final boolean autoModeActive;

  /**
   * getSelectedOrder matches this against Order.id with Objects.equals, so a null here matches an
   * order whose id is null.
   */
  public final String selectedOrderId;

  /**
   * Must be non-null for hashCode; the defaults constructor starts at DialogType.NONE.
   */
  public final DialogType dialog;

  public final String userMessage;

  public final String userMessageTitle;

  public final boolean accountStorageBlocked;

  /**
   * This is the last field in mask1. copy tests it with the sign bit, written -2147483648, so any
   * negative mask1 keeps the source's pendingOrderId.
   */
  public final String pendingOrderId;

  /**
   * This is the first field in mask2, at bit 1. It is nullable, and equals compares it by
   * reference.
   */
  public final OrderAction pendingOrderAction;

  /**
   * A raw map that must be non-null for hashCode; it is empty in the defaults constructor.
   * Objects.equals defers to Map.equals, so two distinct map objects with the same entries count
   * as equal.
   */
  public final Map availableOrderActions;

  public final boolean providerActionsBlocked;

  /**
   * Must be non-null for hashCode and starts empty. Set equality ignores iteration order, so two
   * sets with the same members are equal here.
   */
  public final Set<UnresolvedOrderMutation> unresolvedMutations;

  /**
   * Must be non-null for hashCode; the defaults constructor starts at UpdatePhase.IDLE.
   */
  public final UpdatePhase updatePhase;

  /**
   * Nullable, so null and 0 are different states. Both hash to 0: null goes through the null
   * branch and 0 through Integer.hashCode. equals still tells them apart.
   */
  public final Integer updateProgressPercent;

  public final boolean authenticationInProgress;

  /**
   * Nullable together with the masked phone below; both are null in the defaults constructor and
   * are printed by toString.
   */
  public final String authenticatedMemberName;

  public final String authenticatedMemberPhoneMasked;

  public final boolean driverInfoLoading;

  public final String driverInfoError;

  /**
   * Nullable; null in the defaults constructor, and hashCode guards it.
   */
  public final ProviderDriverInfo providerDriverInfo;

  public final String providerDriverInfoAccountLabel;

  public final boolean providerDriverInfoLoading;

  public final String providerDriverInfoError;

  /**
   * A raw list that must be non-null for hashCode; it starts empty.
   */
  public final List notices;

  public final boolean noticeLoading;

  public final String noticeError;

  public final boolean noticePartialFailure;

  /**
   * Nullable; null in the defaults constructor, and hashCode guards it.
   */
  public final TodaySettlement todaySettlement;

  public final boolean todaySettlementLoading;

  public final String todaySettlementError;

  public final boolean localDataBlocked;

  public final String localDataDiagnosticCode;

  /**
   * Nullable Integer; null in the defaults constructor. equals uses Objects.equals, so two boxed
   * values with the same number count as equal.
   */
  public final Integer localDataSchemaVersion;

  /**
   * Along with pendingOrderAction, one of the two reference-compared fields that hashCode guards
   * against null.
   */
  public final RecoveryKind localDataNotice;

  /**
   * This is the last field: bit 67108864 of mask2 in copy, the highest mask2 bit in use.
   */
  public final boolean localDataDeletionInProgress;

  /**
   * Takes raw collection types and stores every argument as given, with no defensive copy, then
   * validates. Fields are assigned before the checks, but a failed check throws, so the caller
   * never receives an instance that breaks them.
   */
  public DriverAppState(List accounts, boolean accountsLoaded, boolean startupInProgress, String selectedAccountId, MainTab selectedTab, boolean soundEnabled, AlertSound alertSound, boolean darkModeEnabled, boolean showVehicleType, boolean showOrderExtraInfo, ConnectionState connectionState, List orders, List completedOrders, List trackingOrders, OrderCombineMode orderListLayout, TextSize listTextSize, TextSize detailTextSize, List navigationApps, boolean navigationAppsLoading, String preferredNavigationPackage, List savedDestinationPlaces, OrderFilter listFilter, OrderFilter autoFilter, int simultaneousOrderLimit, int trackingDurationSeconds, boolean autoModeActive, String selectedOrderId, DialogType dialog, String userMessage, String userMessageTitle, boolean accountStorageBlocked, String pendingOrderId, OrderAction pendingOrderAction, Map availableOrderActions, boolean providerActionsBlocked, Set unresolvedMutations, UpdatePhase updatePhase, Integer updateProgressPercent, boolean authenticationInProgress, String authenticatedMemberName, String authenticatedMemberPhoneMasked, boolean driverInfoLoading, String driverInfoError, ProviderDriverInfo providerDriverInfo, String providerDriverInfoAccountLabel, boolean providerDriverInfoLoading, String providerDriverInfoError, List notices, boolean noticeLoading, String noticeError, boolean noticePartialFailure, TodaySettlement todaySettlement, boolean todaySettlementLoading, String todaySettlementError, boolean localDataBlocked, String localDataDiagnosticCode, Integer localDataSchemaVersion, RecoveryKind localDataNotice, boolean localDataDeletionInProgress) {
    super();
    this.accounts = accounts;
    this.accountsLoaded = accountsLoaded;
    this.startupInProgress = startupInProgress;
    this.selectedAccountId = selectedAccountId;
    this.selectedTab = selectedTab;
    this.soundEnabled = soundEnabled;
    this.alertSound = alertSound;
    this.darkModeEnabled = darkModeEnabled;
    this.showVehicleType = showVehicleType;
    this.showOrderExtraInfo = showOrderExtraInfo;
    this.connectionState = connectionState;
    this.orders = orders;
    this.completedOrders = completedOrders;
    this.trackingOrders = trackingOrders;
    this.orderListLayout = orderListLayout;
    this.listTextSize = listTextSize;
    this.detailTextSize = detailTextSize;
    this.navigationApps = navigationApps;
    this.navigationAppsLoading = navigationAppsLoading;
    this.preferredNavigationPackage = preferredNavigationPackage;
    this.savedDestinationPlaces = savedDestinationPlaces;
    this.listFilter = listFilter;
    this.autoFilter = autoFilter;
    this.simultaneousOrderLimit = simultaneousOrderLimit;
    this.trackingDurationSeconds = trackingDurationSeconds;
    this.autoModeActive = autoModeActive;
    this.selectedOrderId = selectedOrderId;
    this.dialog = dialog;
    this.userMessage = userMessage;
    this.userMessageTitle = userMessageTitle;
    this.accountStorageBlocked = accountStorageBlocked;
    this.pendingOrderId = pendingOrderId;
    this.pendingOrderAction = pendingOrderAction;
    this.availableOrderActions = availableOrderActions;
    this.providerActionsBlocked = providerActionsBlocked;
    this.unresolvedMutations = unresolvedMutations;
    this.updatePhase = updatePhase;
    this.updateProgressPercent = updateProgressPercent;
    this.authenticationInProgress = authenticationInProgress;
    this.authenticatedMemberName = authenticatedMemberName;
    this.authenticatedMemberPhoneMasked = authenticatedMemberPhoneMasked;
    this.driverInfoLoading = driverInfoLoading;
    this.driverInfoError = driverInfoError;
    this.providerDriverInfo = providerDriverInfo;
    this.providerDriverInfoAccountLabel = providerDriverInfoAccountLabel;
    this.providerDriverInfoLoading = providerDriverInfoLoading;
    this.providerDriverInfoError = providerDriverInfoError;
    this.notices = notices;
    this.noticeLoading = noticeLoading;
    this.noticeError = noticeError;
    this.noticePartialFailure = noticePartialFailure;
    this.todaySettlement = todaySettlement;
    this.todaySettlementLoading = todaySettlementLoading;
    this.todaySettlementError = todaySettlementError;
    this.localDataBlocked = localDataBlocked;
    this.localDataDiagnosticCode = localDataDiagnosticCode;
    this.localDataSchemaVersion = localDataSchemaVersion;
    this.localDataNotice = localDataNotice;
    this.localDataDeletionInProgress = localDataDeletionInProgress;
    // Limit must be 1..5, the duration a known option, and exactly 10 destination slots.
    if (1 > simultaneousOrderLimit || simultaneousOrderLimit >= 6) {
      // A limit of 0 or 6 lands here; 1 through 5 go on to the duration check.
      throw new IllegalArgumentException("Failed requirement.");
    } else {
      // Runs only after the limit passes. A state with both a bad limit and a bad duration
      // therefore fails at the limit check first.
      if (!IntervalOptions.containsOption(trackingDurationSeconds)) {
        throw new IllegalArgumentException("Failed requirement.");
      } else if (savedDestinationPlaces.size() != 10) {
        throw new IllegalArgumentException("Failed requirement.");
      }
    }
  }

  // Each set bit of mask replaces the matching argument with its default value.
  public DriverAppState(boolean soundEnabled, AlertSound alertSound, boolean darkModeEnabled, boolean showVehicleType, boolean showOrderExtraInfo, OrderCombineMode orderListLayout, TextSize listTextSize, TextSize detailTextSize, List navigationApps, String preferredNavigationPackage, List savedDestinationPlaces, OrderFilter listFilter, OrderFilter autoFilter, int simultaneousOrderLimit, int trackingDurationSeconds, int mask) {
    // Bit 2^i stands for the i-th field in declaration order, counting from zero, the same layout
    // as mask1 in copy. Fields with no matching argument get fixed starting values: empty
    // collections, MainTab.NEW, ConnectionState.STOPPED, DialogType.NONE, UpdatePhase.IDLE, and
    // false or null for most others. Example: mask = 96 (32 + 64) forces soundEnabled to true and
    // alertSound to SOUND_1, while the other settings come from the arguments. The result still
    // passes through the primary checks, so an argument limit of 7 with bit 8388608 clear throws.
    this(
        Collections.emptyList(),
        (mask & 2) == 0,
        (mask & 4) == 0,
        null,
        MainTab.NEW,
        (mask & 32) != 0 ? true : soundEnabled,
        (mask & 64) != 0 ? AlertSound.SOUND_1 : alertSound,
        (mask & 128) != 0 ? false : darkModeEnabled,
        (mask & 256) != 0 ? true : showVehicleType,
        (mask & 512) != 0 ? true : showOrderExtraInfo,
        ConnectionState.STOPPED,
        Collections.emptyList(),
        Collections.emptyList(),
        Collections.emptyList(),
        (mask & 16384) != 0 ? OrderCombineMode.COMBINED : orderListLayout,
        (mask & 32768) != 0 ? TextSize.STANDARD : listTextSize,
        (mask & 65536) != 0 ? TextSize.STANDARD : detailTextSize,
        (mask & 131072) != 0 ? NavigationApps.buildList(NavigationPresets.DEFAULT) : navigationApps,
        false,
        (mask & 524288) != 0 ? null : preferredNavigationPackage,
        (mask & 1048576) != 0 ? new ArrayList(Collections.nCopies(10, "")) : savedDestinationPlaces,
        (mask & 2097152) != 0 ? new OrderFilter(null, 0L, null, null, false, false, 255) : listFilter,
        (mask & 4194304) != 0 ? new OrderFilter(15.0D, 0L, null, null, false, false, 252) : autoFilter,
        (mask & 8388608) != 0 ? 1 : simultaneousOrderLimit,
        (mask & 16777216) != 0 ? 60 : trackingDurationSeconds,
        false,
        null,
        DialogType.NONE,
        (mask & 268435456) == 0 ? "앱에 저장한 내용을 모두 삭제했습니다." : null,
        null,
        false,
        null,
        null,
        Collections.emptyMap(),
        false,
        Collections.emptySet(),
        UpdatePhase.IDLE,
        null,
        false,
        null,
        null,
        false,
        null,
        null,
        null,
        false,
        null,
        Collections.emptyList(),
        false,
        null,
        false,
        null,
        false,
        null,
        false,
        null,
        null,
        null,
        false);
  }

  /**
   * Getters exist for only some fields; code needing the others reads the public final fields
   * directly.
   */
  public final List getAccounts() {
    return this.accounts;
  }

  public final String getAuthenticatedMemberName() {
    return this.authenticatedMemberName;
  }

  public final String getAuthenticatedMemberPhoneMasked() {
    return this.authenticatedMemberPhoneMasked;
  }

  public final boolean getAuthenticationInProgress() {
    return this.authenticationInProgress;
  }

  public final OrderFilter getAutoFilter() {
    return this.autoFilter;
  }

  public final Map getAvailableOrderActions() {
    return this.availableOrderActions;
  }

  public final TextSize getDetailTextSize() {
    return this.detailTextSize;
  }

  public final OrderFilter getListFilter() {
    return this.listFilter;
  }

  public final TextSize getListTextSize() {
    return this.listTextSize;
  }

  public final boolean getLocalDataDeletionInProgress() {
    return this.localDataDeletionInProgress;
  }

  public final boolean getNavigationAppsLoading() {
    return this.navigationAppsLoading;
  }

  public final List getOrders() {
    return this.orders;
  }

  public final String getPreferredNavigationPackage() {
    return this.preferredNavigationPackage;
  }

  // First open or completed order with the selected id, limited to the selected account if one is set.
  public final Order getSelectedOrder() {
    // Sizes the merged list up front to hold both lists. Open orders go in first so they are found
    // before completed ones.
    ArrayList combined = new ArrayList(this.orders.size() + this.completedOrders.size());
    combined.addAll(this.orders);
    combined.addAll(this.completedOrders);
    int size = combined.size();
    // Returns at the first match, so with duplicate ids the earliest entry wins. Example: id "A"
    // is in orders under account 1 and in completedOrders under account 2, with selectedAccountId
    // 2. The open order fails the account test and the completed one is returned.
    for (int index = 0; index < size; index++) {
      Order order = (Order) combined.get(index);
      if (!Objects.equals(order.id, this.selectedOrderId)) {
        continue;
      }
      String accountId = this.selectedAccountId;
      // With no selected account, every order with the id qualifies. With one, orders of other
      // accounts are skipped and the scan goes on.
      if (accountId != null && !Objects.equals(order.userId, accountId)) {
        continue;
      }
      return order;
    }
    // Returns null when nothing matches, including when both lists are empty or the id fits only
    // another account's order.
    return null;
  }

  public final String getSelectedOrderId() {
    return this.selectedOrderId;
  }

  public final MainTab getSelectedTab() {
    return this.selectedTab;
  }

  public final int getSimultaneousOrderLimit() {
    return this.simultaneousOrderLimit;
  }

  public final boolean getSoundEnabled() {
    return this.soundEnabled;
  }

  public final boolean getStartupInProgress() {
    return this.startupInProgress;
  }

  public final int getTrackingDurationSeconds() {
    return this.trackingDurationSeconds;
  }

  public final String getUserMessage() {
    return this.userMessage;
  }

  public final String getUserMessageTitle() {
    return this.userMessageTitle;
  }

  // Each set bit of mask1 and mask2 keeps the value from source instead of the argument.
  public static DriverAppState copy(DriverAppState source, List newAccounts, boolean newStartupInProgress, String newSelectedAccountId, MainTab newSelectedTab, boolean newSoundEnabled, AlertSound newAlertSound, boolean newDarkModeEnabled, boolean newShowVehicleType, boolean newShowOrderExtraInfo, ConnectionState newConnectionState, List newOrders, List newCompletedOrders, List newTrackingOrders, OrderCombineMode newOrderListLayout, TextSize newListTextSize, TextSize newDetailTextSize, List newNavigationApps, boolean newNavigationAppsLoading, String newPreferredNavigationPackage, ArrayList newSavedDestinationPlaces, OrderFilter newListFilter, OrderFilter newAutoFilter, int newSimultaneousOrderLimit, int newTrackingDurationSeconds, boolean newAutoModeActive, String newSelectedOrderId, DialogType newDialog, String newUserMessage, String newUserMessageTitle, boolean newAccountStorageBlocked, String newPendingOrderId, OrderAction newPendingOrderAction, Map newAvailableOrderActions, boolean newProviderActionsBlocked, Set newUnresolvedMutations, UpdatePhase newUpdatePhase, Integer newUpdateProgressPercent, boolean newAuthenticationInProgress, String newAuthenticatedMemberName, String newAuthenticatedMemberPhoneMasked, boolean newDriverInfoLoading, String newDriverInfoError, ProviderDriverInfo newProviderDriverInfo, String newProviderDriverInfoAccountLabel, boolean newProviderDriverInfoLoading, String newProviderDriverInfoError, List newNotices, boolean newNoticeLoading, String newNoticeError, boolean newNoticePartialFailure, TodaySettlement newTodaySettlement, boolean newTodaySettlementLoading, String newTodaySettlementError, boolean newLocalDataBlocked, String newLocalDataDiagnosticCode, Integer newLocalDataSchemaVersion, RecoveryKind newLocalDataNotice, boolean newLocalDataDeletionInProgress, int mask1, int mask2) {
    // mask1 covers the first 32 fields (bits 1 through -2147483648) and mask2 the remaining 27
    // (bits 1 through 67108864), in declaration order. Example: mask1 = -1 and mask2 = -4 keep
    // every source value except pendingOrderAction and availableOrderActions, which come from the
    // arguments. An argument whose bit is set is ignored, so any value may be passed for it.
    List accounts = (mask1 & 1) != 0 ? source.accounts : newAccounts;
    // There is no parameter for this field, so clearing bit 2 always yields true.
    boolean accountsLoaded = (mask1 & 2) != 0 ? source.accountsLoaded : true;
    boolean startupInProgress = (mask1 & 4) != 0 ? source.startupInProgress : newStartupInProgress;
    String selectedAccountId = (mask1 & 8) != 0 ? source.selectedAccountId : newSelectedAccountId;
    MainTab selectedTab = (mask1 & 16) != 0 ? source.selectedTab : newSelectedTab;
    boolean soundEnabled = (mask1 & 32) != 0 ? source.soundEnabled : newSoundEnabled;
    AlertSound alertSound = (mask1 & 64) != 0 ? source.alertSound : newAlertSound;
    boolean darkModeEnabled = (mask1 & 128) != 0 ? source.darkModeEnabled : newDarkModeEnabled;
    boolean showVehicleType = (mask1 & 256) != 0 ? source.showVehicleType : newShowVehicleType;
    boolean showOrderExtraInfo = (mask1 & 512) != 0 ? source.showOrderExtraInfo : newShowOrderExtraInfo;
    ConnectionState connectionState = (mask1 & 1024) != 0 ? source.connectionState : newConnectionState;
    List orders = (mask1 & 2048) != 0 ? source.orders : newOrders;
    List completedOrders = (mask1 & 4096) != 0 ? source.completedOrders : newCompletedOrders;
    List trackingOrders = (mask1 & 8192) != 0 ? source.trackingOrders : newTrackingOrders;
    OrderCombineMode orderListLayout = (mask1 & 16384) != 0 ? source.orderListLayout : newOrderListLayout;
    TextSize listTextSize = (mask1 & 32768) != 0 ? source.listTextSize : newListTextSize;
    TextSize detailTextSize = (mask1 & 65536) != 0 ? source.detailTextSize : newDetailTextSize;
    List navigationApps = (mask1 & 131072) != 0 ? source.navigationApps : newNavigationApps;
    boolean navigationAppsLoading = (mask1 & 262144) != 0 ? source.navigationAppsLoading : newNavigationAppsLoading;
    String preferredNavigationPackage = (mask1 & 524288) != 0 ? source.preferredNavigationPackage : newPreferredNavigationPackage;
    // The parameter is typed ArrayList while the field is a raw List. Either way, the size-10 rule
    // is enforced when the new state is built.
    List savedDestinationPlaces = (mask1 & 1048576) != 0 ? source.savedDestinationPlaces : newSavedDestinationPlaces;
    OrderFilter listFilter = (mask1 & 2097152) != 0 ? source.listFilter : newListFilter;
    OrderFilter autoFilter = (mask1 & 4194304) != 0 ? source.autoFilter : newAutoFilter;
    // Not range-checked here; an out-of-range argument is rejected by the constructor call below.
    int simultaneousOrderLimit = (mask1 & 8388608) != 0 ? source.simultaneousOrderLimit : newSimultaneousOrderLimit;
    int trackingDurationSeconds = (mask1 & 16777216) != 0 ? source.trackingDurationSeconds : newTrackingDurationSeconds;
    boolean autoModeActive = (mask1 & 33554432) != 0 ? source.autoModeActive : newAutoModeActive;
    String selectedOrderId = (mask1 & 67108864) != 0 ? source.selectedOrderId : newSelectedOrderId;
    DialogType dialog = (mask1 & 134217728) != 0 ? source.dialog : newDialog;
    String userMessage = (mask1 & 268435456) != 0 ? source.userMessage : newUserMessage;
    String userMessageTitle = (mask1 & 536870912) != 0 ? source.userMessageTitle : newUserMessageTitle;
    boolean accountStorageBlocked = (mask1 & 1073741824) != 0 ? source.accountStorageBlocked : newAccountStorageBlocked;
    // Bit 31 is the int sign bit, so this is the only test that a negative mask1 always passes.
    String pendingOrderId = (mask1 & -2147483648) != 0 ? source.pendingOrderId : newPendingOrderId;
    // mask2 starts again at bit 1 with the 33rd field.
    OrderAction pendingOrderAction = (mask2 & 1) != 0 ? source.pendingOrderAction : newPendingOrderAction;
    Map availableOrderActions = (mask2 & 2) != 0 ? source.availableOrderActions : newAvailableOrderActions;
    boolean providerActionsBlocked = (mask2 & 4) != 0 ? source.providerActionsBlocked : newProviderActionsBlocked;
    Set unresolvedMutations = (mask2 & 8) != 0 ? source.unresolvedMutations : newUnresolvedMutations;
    UpdatePhase updatePhase = (mask2 & 16) != 0 ? source.updatePhase : newUpdatePhase;
    Integer updateProgressPercent = (mask2 & 32) != 0 ? source.updateProgressPercent : newUpdateProgressPercent;
    boolean authenticationInProgress = (mask2 & 64) != 0 ? source.authenticationInProgress : newAuthenticationInProgress;
    String authenticatedMemberName = (mask2 & 128) != 0 ? source.authenticatedMemberName : newAuthenticatedMemberName;
    String authenticatedMemberPhoneMasked = (mask2 & 256) != 0 ? source.authenticatedMemberPhoneMasked : newAuthenticatedMemberPhoneMasked;
    boolean driverInfoLoading = (mask2 & 512) != 0 ? source.driverInfoLoading : newDriverInfoLoading;
    String driverInfoError = (mask2 & 1024) != 0 ? source.driverInfoError : newDriverInfoError;
    ProviderDriverInfo providerDriverInfo = (mask2 & 2048) != 0 ? source.providerDriverInfo : newProviderDriverInfo;
    String providerDriverInfoAccountLabel = (mask2 & 4096) != 0 ? source.providerDriverInfoAccountLabel : newProviderDriverInfoAccountLabel;
    boolean providerDriverInfoLoading = (mask2 & 8192) != 0 ? source.providerDriverInfoLoading : newProviderDriverInfoLoading;
    String providerDriverInfoError = (mask2 & 16384) != 0 ? source.providerDriverInfoError : newProviderDriverInfoError;
    List notices = (mask2 & 32768) != 0 ? source.notices : newNotices;
    boolean noticeLoading = (mask2 & 65536) != 0 ? source.noticeLoading : newNoticeLoading;
    String noticeError = (mask2 & 131072) != 0 ? source.noticeError : newNoticeError;
    boolean noticePartialFailure = (mask2 & 262144) != 0 ? source.noticePartialFailure : newNoticePartialFailure;
    TodaySettlement todaySettlement = (mask2 & 524288) != 0 ? source.todaySettlement : newTodaySettlement;
    boolean todaySettlementLoading = (mask2 & 1048576) != 0 ? source.todaySettlementLoading : newTodaySettlementLoading;
    String todaySettlementError = (mask2 & 2097152) != 0 ? source.todaySettlementError : newTodaySettlementError;
    boolean localDataBlocked = (mask2 & 4194304) != 0 ? source.localDataBlocked : newLocalDataBlocked;
    String localDataDiagnosticCode = (mask2 & 8388608) != 0 ? source.localDataDiagnosticCode : newLocalDataDiagnosticCode;
    Integer localDataSchemaVersion = (mask2 & 16777216) != 0 ? source.localDataSchemaVersion : newLocalDataSchemaVersion;
    RecoveryKind localDataNotice = (mask2 & 33554432) != 0 ? source.localDataNotice : newLocalDataNotice;
    boolean localDataDeletionInProgress = (mask2 & 67108864) != 0 ? source.localDataDeletionInProgress : newLocalDataDeletionInProgress;
    // Building through the primary constructor re-runs its three checks, so copy throws
    // IllegalArgumentException when the resulting limit, duration or slot count breaks a rule.
    return new DriverAppState(
        accounts,
        accountsLoaded,
        startupInProgress,
        selectedAccountId,
        selectedTab,
        soundEnabled,
        alertSound,
        darkModeEnabled,
        showVehicleType,
        showOrderExtraInfo,
        connectionState,
        orders,
        completedOrders,
        trackingOrders,
        orderListLayout,
        listTextSize,
        detailTextSize,
        navigationApps,
        navigationAppsLoading,
        preferredNavigationPackage,
        savedDestinationPlaces,
        listFilter,
        autoFilter,
        simultaneousOrderLimit,
        trackingDurationSeconds,
        autoModeActive,
        selectedOrderId,
        dialog,
        userMessage,
        userMessageTitle,
        accountStorageBlocked,
        pendingOrderId,
        pendingOrderAction,
        availableOrderActions,
        providerActionsBlocked,
        unresolvedMutations,
        updatePhase,
        updateProgressPercent,
        authenticationInProgress,
        authenticatedMemberName,
        authenticatedMemberPhoneMasked,
        driverInfoLoading,
        driverInfoError,
        providerDriverInfo,
        providerDriverInfoAccountLabel,
        providerDriverInfoLoading,
        providerDriverInfoError,
        notices,
        noticeLoading,
        noticeError,
        noticePartialFailure,
        todaySettlement,
        todaySettlementLoading,
        todaySettlementError,
        localDataBlocked,
        localDataDiagnosticCode,
        localDataSchemaVersion,
        localDataNotice,
        localDataDeletionInProgress
    );
  }

  /**
   * Compares all fields in declaration order and returns false at the first difference. Types
   * compared with != match only on reference identity. The rest use Objects.equals, which accepts
   * null on either side.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof DriverAppState)) {
      return false;
    } else {
      DriverAppState that = (DriverAppState) other;
      if (!Objects.equals(this.accounts, that.accounts)) {
        return false;
      } else if (this.accountsLoaded != that.accountsLoaded) {
        return false;
      } else if (this.startupInProgress != that.startupInProgress) {
        return false;
      } else if (!Objects.equals(this.selectedAccountId, that.selectedAccountId)) {
        return false;
      } else if (this.selectedTab != that.selectedTab) {
        return false;
      } else if (this.soundEnabled != that.soundEnabled) {
        return false;
      } else if (this.alertSound != that.alertSound) {
        return false;
      } else if (this.darkModeEnabled != that.darkModeEnabled) {
        return false;
      } else if (this.showVehicleType != that.showVehicleType) {
        return false;
      } else if (this.showOrderExtraInfo != that.showOrderExtraInfo) {
        return false;
      } else if (this.connectionState != that.connectionState) {
        return false;
      } else if (!Objects.equals(this.orders, that.orders)) {
        return false;
      } else if (!Objects.equals(this.completedOrders, that.completedOrders)) {
        return false;
      } else if (!Objects.equals(this.trackingOrders, that.trackingOrders)) {
        return false;
      } else if (this.orderListLayout != that.orderListLayout) {
        return false;
      } else if (this.listTextSize != that.listTextSize) {
        return false;
      } else if (this.detailTextSize != that.detailTextSize) {
        return false;
      } else if (!Objects.equals(this.navigationApps, that.navigationApps)) {
        return false;
      } else if (this.navigationAppsLoading != that.navigationAppsLoading) {
        return false;
      } else if (!Objects.equals(this.preferredNavigationPackage, that.preferredNavigationPackage)) {
        return false;
      } else if (!Objects.equals(this.savedDestinationPlaces, that.savedDestinationPlaces)) {
        return false;
      } else if (!Objects.equals(this.listFilter, that.listFilter)) {
        return false;
      } else if (!Objects.equals(this.autoFilter, that.autoFilter)) {
        return false;
      } else if (this.simultaneousOrderLimit != that.simultaneousOrderLimit) {
        return false;
      } else if (this.trackingDurationSeconds != that.trackingDurationSeconds) {
        return false;
      } else if (this.autoModeActive != that.autoModeActive) {
        return false;
      } else if (!Objects.equals(this.selectedOrderId, that.selectedOrderId)) {
        return false;
      } else if (this.dialog != that.dialog) {
        return false;
      } else if (!Objects.equals(this.userMessage, that.userMessage)) {
        return false;
      } else if (!Objects.equals(this.userMessageTitle, that.userMessageTitle)) {
        return false;
      } else if (this.accountStorageBlocked != that.accountStorageBlocked) {
        return false;
      } else if (!Objects.equals(this.pendingOrderId, that.pendingOrderId)) {
        return false;
      } else if (this.pendingOrderAction != that.pendingOrderAction) {
        return false;
      } else if (!Objects.equals(this.availableOrderActions, that.availableOrderActions)) {
        return false;
      } else if (this.providerActionsBlocked != that.providerActionsBlocked) {
        return false;
      } else if (!Objects.equals(this.unresolvedMutations, that.unresolvedMutations)) {
        return false;
      } else if (this.updatePhase != that.updatePhase) {
        return false;
      } else if (!Objects.equals(this.updateProgressPercent, that.updateProgressPercent)) {
        return false;
      } else if (this.authenticationInProgress != that.authenticationInProgress) {
        return false;
      } else if (!Objects.equals(this.authenticatedMemberName, that.authenticatedMemberName)) {
        return false;
      } else if (!Objects.equals(this.authenticatedMemberPhoneMasked, that.authenticatedMemberPhoneMasked)) {
        return false;
      } else if (this.driverInfoLoading != that.driverInfoLoading) {
        return false;
      } else if (!Objects.equals(this.driverInfoError, that.driverInfoError)) {
        return false;
      } else if (!Objects.equals(this.providerDriverInfo, that.providerDriverInfo)) {
        return false;
      } else if (!Objects.equals(this.providerDriverInfoAccountLabel, that.providerDriverInfoAccountLabel)) {
        return false;
      } else if (this.providerDriverInfoLoading != that.providerDriverInfoLoading) {
        return false;
      } else if (!Objects.equals(this.providerDriverInfoError, that.providerDriverInfoError)) {
        return false;
      } else if (!Objects.equals(this.notices, that.notices)) {
        return false;
      } else if (this.noticeLoading != that.noticeLoading) {
        return false;
      } else if (!Objects.equals(this.noticeError, that.noticeError)) {
        return false;
      } else if (this.noticePartialFailure != that.noticePartialFailure) {
        return false;
      } else if (!Objects.equals(this.todaySettlement, that.todaySettlement)) {
        return false;
      } else if (this.todaySettlementLoading != that.todaySettlementLoading) {
        return false;
      } else if (!Objects.equals(this.todaySettlementError, that.todaySettlementError)) {
        return false;
      } else if (this.localDataBlocked != that.localDataBlocked) {
        return false;
      } else if (!Objects.equals(this.localDataDiagnosticCode, that.localDataDiagnosticCode)) {
        return false;
      } else if (!Objects.equals(this.localDataSchemaVersion, that.localDataSchemaVersion)) {
        return false;
      } else if (this.localDataNotice != that.localDataNotice) {
        return false;
      } else {
        // Reached only when every earlier field matched.
        return this.localDataDeletionInProgress == that.localDataDeletionInProgress;
      }
    }
  }

  /**
   * Folds each field into a running value with multiplier 31, in the same order as equals.
   * Example: if accounts hashes to h, the result after the second step is h * 31 + 1231, since
   * Boolean.hashCode(true) is 1231 and false gives 1237. int overflow just wraps.
   */
  @Override
  public final int hashCode() {
    // Each field used without a null branch, this one included, must be non-null, or hashCode
    // throws NullPointerException.
    int result = this.accounts.hashCode();
    result = result * 31 + Boolean.hashCode(this.accountsLoaded);
    result = result * 31 + Boolean.hashCode(this.startupInProgress);
    // Nullable fields add 0 when null.
    result = result * 31 + (this.selectedAccountId == null ? 0 : this.selectedAccountId.hashCode());
    result = result * 31 + this.selectedTab.hashCode();
    result = result * 31 + Boolean.hashCode(this.soundEnabled);
    result = result * 31 + this.alertSound.hashCode();
    result = result * 31 + Boolean.hashCode(this.darkModeEnabled);
    result = result * 31 + Boolean.hashCode(this.showVehicleType);
    result = result * 31 + Boolean.hashCode(this.showOrderExtraInfo);
    result = result * 31 + this.connectionState.hashCode();
    result = result * 31 + this.orders.hashCode();
    result = result * 31 + this.completedOrders.hashCode();
    result = result * 31 + this.trackingOrders.hashCode();
    result = result * 31 + this.orderListLayout.hashCode();
    result = result * 31 + this.listTextSize.hashCode();
    result = result * 31 + this.detailTextSize.hashCode();
    result = result * 31 + this.navigationApps.hashCode();
    result = result * 31 + Boolean.hashCode(this.navigationAppsLoading);
    result = result * 31 + (this.preferredNavigationPackage == null ? 0 : this.preferredNavigationPackage.hashCode());
    result = result * 31 + this.savedDestinationPlaces.hashCode();
    // Both filters are dereferenced here, so neither may be null.
    result = result * 31 + this.listFilter.hashCode();
    result = result * 31 + this.autoFilter.hashCode();
    result = result * 31 + Integer.hashCode(this.simultaneousOrderLimit);
    result = result * 31 + Integer.hashCode(this.trackingDurationSeconds);
    result = result * 31 + Boolean.hashCode(this.autoModeActive);
    result = result * 31 + (this.selectedOrderId == null ? 0 : this.selectedOrderId.hashCode());
    result = result * 31 + this.dialog.hashCode();
    result = result * 31 + (this.userMessage == null ? 0 : this.userMessage.hashCode());
    result = result * 31 + (this.userMessageTitle == null ? 0 : this.userMessageTitle.hashCode());
    result = result * 31 + Boolean.hashCode(this.accountStorageBlocked);
    result = result * 31 + (this.pendingOrderId == null ? 0 : this.pendingOrderId.hashCode());
    // Of the fields that equals compares with !=, only pendingOrderAction and localDataNotice get
    // a null branch here.
    result = result * 31 + (this.pendingOrderAction == null ? 0 : this.pendingOrderAction.hashCode());
    result = result * 31 + this.availableOrderActions.hashCode();
    result = result * 31 + Boolean.hashCode(this.providerActionsBlocked);
    result = result * 31 + this.unresolvedMutations.hashCode();
    result = result * 31 + this.updatePhase.hashCode();
    result = result * 31 + (this.updateProgressPercent == null ? 0 : this.updateProgressPercent.hashCode());
    result = result * 31 + Boolean.hashCode(this.authenticationInProgress);
    result = result * 31 + (this.authenticatedMemberName == null ? 0 : this.authenticatedMemberName.hashCode());
    result = result * 31 + (this.authenticatedMemberPhoneMasked == null ? 0 : this.authenticatedMemberPhoneMasked.hashCode());
    result = result * 31 + Boolean.hashCode(this.driverInfoLoading);
    result = result * 31 + (this.driverInfoError == null ? 0 : this.driverInfoError.hashCode());
    result = result * 31 + (this.providerDriverInfo == null ? 0 : this.providerDriverInfo.hashCode());
    result = result * 31 + (this.providerDriverInfoAccountLabel == null ? 0 : this.providerDriverInfoAccountLabel.hashCode());
    result = result * 31 + Boolean.hashCode(this.providerDriverInfoLoading);
    result = result * 31 + (this.providerDriverInfoError == null ? 0 : this.providerDriverInfoError.hashCode());
    // notices is dereferenced, so it must be non-null, unlike the nullable error and settlement
    // fields around it.
    result = result * 31 + this.notices.hashCode();
    result = result * 31 + Boolean.hashCode(this.noticeLoading);
    result = result * 31 + (this.noticeError == null ? 0 : this.noticeError.hashCode());
    result = result * 31 + Boolean.hashCode(this.noticePartialFailure);
    result = result * 31 + (this.todaySettlement == null ? 0 : this.todaySettlement.hashCode());
    result = result * 31 + Boolean.hashCode(this.todaySettlementLoading);
    result = result * 31 + (this.todaySettlementError == null ? 0 : this.todaySettlementError.hashCode());
    result = result * 31 + Boolean.hashCode(this.localDataBlocked);
    result = result * 31 + (this.localDataDiagnosticCode == null ? 0 : this.localDataDiagnosticCode.hashCode());
    result = result * 31 + (this.localDataSchemaVersion == null ? 0 : this.localDataSchemaVersion.hashCode());
    result = result * 31 + (this.localDataNotice == null ? 0 : this.localDataNotice.hashCode());
    result = result * 31 + Boolean.hashCode(this.localDataDeletionInProgress);
    return result;
  }

  /**
   * Prints every field as name=value inside DriverAppState(...), in declaration order. This
   * includes the member name, the masked phone and each collection's contents through its own
   * toString.
   */
  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("DriverAppState(accounts=");
    builder.append(this.accounts);
    builder.append(", accountsLoaded=");
    builder.append(this.accountsLoaded);
    builder.append(", startupInProgress=");
    builder.append(this.startupInProgress);
    builder.append(", selectedAccountId=");
    builder.append(this.selectedAccountId);
    builder.append(", selectedTab=");
    builder.append(this.selectedTab);
    builder.append(", soundEnabled=");
    builder.append(this.soundEnabled);
    builder.append(", alertSound=");
    builder.append(this.alertSound);
    builder.append(", darkModeEnabled=");
    builder.append(this.darkModeEnabled);
    builder.append(", showVehicleType=");
    builder.append(this.showVehicleType);
    builder.append(", showOrderExtraInfo=");
    builder.append(this.showOrderExtraInfo);
    builder.append(", connectionState=");
    builder.append(this.connectionState);
    builder.append(", orders=");
    builder.append(this.orders);
    builder.append(", completedOrders=");
    builder.append(this.completedOrders);
    builder.append(", trackingOrders=");
    builder.append(this.trackingOrders);
    builder.append(", orderListLayout=");
    builder.append(this.orderListLayout);
    builder.append(", listTextSize=");
    builder.append(this.listTextSize);
    builder.append(", detailTextSize=");
    builder.append(this.detailTextSize);
    builder.append(", navigationApps=");
    builder.append(this.navigationApps);
    builder.append(", navigationAppsLoading=");
    builder.append(this.navigationAppsLoading);
    builder.append(", preferredNavigationPackage=");
    builder.append(this.preferredNavigationPackage);
    builder.append(", savedDestinationPlaces=");
    builder.append(this.savedDestinationPlaces);
    builder.append(", listFilter=");
    builder.append(this.listFilter);
    builder.append(", autoFilter=");
    builder.append(this.autoFilter);
    builder.append(", simultaneousOrderLimit=");
    builder.append(this.simultaneousOrderLimit);
    builder.append(", trackingDurationSeconds=");
    builder.append(this.trackingDurationSeconds);
    builder.append(", autoModeActive=");
    builder.append(this.autoModeActive);
    builder.append(", selectedOrderId=");
    builder.append(this.selectedOrderId);
    builder.append(", dialog=");
    builder.append(this.dialog);
    builder.append(", userMessage=");
    builder.append(this.userMessage);
    builder.append(", userMessageTitle=");
    builder.append(this.userMessageTitle);
    builder.append(", accountStorageBlocked=");
    // Continues on the same builder with chained appends and ends with the closing parenthesis.
    return builder.append(this.accountStorageBlocked).append(", pendingOrderId=").append(this.pendingOrderId)
        .append(", pendingOrderAction=").append(this.pendingOrderAction)
        .append(", availableOrderActions=").append(this.availableOrderActions)
        .append(", providerActionsBlocked=").append(this.providerActionsBlocked)
        .append(", unresolvedMutations=").append(this.unresolvedMutations)
        .append(", updatePhase=").append(this.updatePhase)
        .append(", updateProgressPercent=").append(this.updateProgressPercent)
        .append(", authenticationInProgress=").append(this.authenticationInProgress)
        .append(", authenticatedMemberName=").append(this.authenticatedMemberName)
        .append(", authenticatedMemberPhoneMasked=").append(this.authenticatedMemberPhoneMasked)
        .append(", driverInfoLoading=").append(this.driverInfoLoading)
        .append(", driverInfoError=").append(this.driverInfoError)
        .append(", providerDriverInfo=").append(this.providerDriverInfo)
        .append(", providerDriverInfoAccountLabel=").append(this.providerDriverInfoAccountLabel)
        .append(", providerDriverInfoLoading=").append(this.providerDriverInfoLoading)
        .append(", providerDriverInfoError=").append(this.providerDriverInfoError)
        .append(", notices=").append(this.notices)
        .append(", noticeLoading=").append(this.noticeLoading)
        .append(", noticeError=").append(this.noticeError)
        .append(", noticePartialFailure=").append(this.noticePartialFailure)
        .append(", todaySettlement=").append(this.todaySettlement)
        .append(", todaySettlementLoading=").append(this.todaySettlementLoading)
        .append(", todaySettlementError=").append(this.todaySettlementError)
        .append(", localDataBlocked=").append(this.localDataBlocked)
        .append(", localDataDiagnosticCode=").append(this.localDataDiagnosticCode)
        .append(", localDataSchemaVersion=").append(this.localDataSchemaVersion)
        .append(", localDataNotice=").append(this.localDataNotice)
        .append(", localDataDeletionInProgress=").append(this.localDataDeletionInProgress)
        .append(")").toString();
  }
}
