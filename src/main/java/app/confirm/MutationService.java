/*
 * Process-wide entry point that guards and submits order mutations and starts reconciliation.
 * getInstance builds one instance on first use, wiring an update manager, a session store, an
 * action authorizer and a router over a single ProviderV2 endpoint into a ConfirmationService.
 * submitMutation runs its guards in a fixed order and returns a BLOCKED result at the first
 * failure. Otherwise it bounds the order's numbers, builds a ProviderMutationRequest and hands it
 * to the processor. reconcileOrders applies only the deletion guard before asking the processor
 * for statuses, and close shuts the router.
 */
package app.confirm;

import android.content.Context;

import java.io.Closeable;
import java.util.List;
import java.util.UUID;

import animation.ObjectWrapper;
import app.account.SessionStore;
import app.identity.IdentityRequestFactory;
import app.location.ActionAuthorizer;
import app.location.AuthStateCache;
import app.location.EndpointNames;
import app.location.ProviderActiveSession;
import app.location.ProviderAuthorizationSnapshot;
import app.location.ProviderConfirmValidator;
import app.location.ProviderRouter;
import app.location.ProviderV2;
import app.order.Order;
import app.session.ComposeHelpers;
import app.text.StringUtils;
import app.update.UpdateManager;
import bridge.ServiceBridge;
import common.AppContextHolder;
import common.CloseUtils;
import common.LruCache;
import kotlin.coroutines.Continuation;
import kotlin.math.MathKt;

public final class MutationService implements Closeable {
   public static volatile MutationService instance;
   public final ActionAuthorizer sessionState;
   public final UpdateManager appUpdateState;
   public final ConfirmationService mutationProcessor;
   public final ProviderRouter providerEndpoints;
   public final SessionStore localDataState;
   public static final LruCache cache = new LruCache(8);
   public static final Object lock = new Object();

   /** The process's one service, made on first use. */
   public static MutationService getInstance(Context context) {
      // The whole check-and-create runs under lock, so concurrent first callers share one
      // instance, and every later call still takes the lock.
      synchronized (lock) {
         if (instance == null) {
            instance = new MutationService(context);
         }
         return instance;
      }
   }

   public MutationService(Context context) {
      super();
      // Holds the application context when one is available, so the long-lived service does not
      // keep a shorter-lived caller context such as an Activity.
      Context applicationContext = context.getApplicationContext();
      if (applicationContext != null) {
         context = applicationContext;
      }

      this.appUpdateState = new UpdateManager(context);
      this.localDataState = new SessionStore(context, 1);
      this.sessionState = new ActionAuthorizer(0);
      // The router gets a one-element list, so ProviderV2 is its only endpoint, and that endpoint
      // shares sessionState with this service.
      List endpoints = CloseUtils.listOf(new ProviderV2(context, this.sessionState, new IdentityRequestFactory(context, false, 14)));
      this.providerEndpoints = new ProviderRouter(endpoints);
      ObjectWrapper endpointsWrapper = new ObjectWrapper(13, this.providerEndpoints);
      this.mutationProcessor = new ConfirmationService(
         new ServiceBridge(this),
         this.providerEndpoints,
         endpointsWrapper,
         new AppContextHolder(context)
      );
   }

   /**
    * Returns either a ready MutationExecutionResult from a failed guard or whatever the processor
    * returns for the continuation. The guards run in this order: pending local data deletion, a
    * required update, confirm validation, endpoint support, a missing account, then a missing
    * session. An earlier guard's reason therefore always wins.
    */
   public final Object submitMutation(Order order, OrderAction action, MutationTrigger trigger, String activeSessionId, Continuation continuation) {
      if (this.localDataState.isPending()) {
         return new MutationExecutionResult(MutationResolution.BLOCKED, null, "LOCAL_DATA_DELETION_PENDING", null, 10);
      } else if (this.appUpdateState.isUpdateBlocked()) {
         return new MutationExecutionResult(MutationResolution.BLOCKED, null, "APP_UPDATE_REQUIRED", null, 10);
      } else {
         if (action == OrderAction.CONFIRM) {
            // Only CONFIRM runs the provider's state check, and a non-null return becomes the
            // blocked reason code as it stands.
            String confirmError = ProviderConfirmValidator.validateConfirm(order.providerId, order.providerStateCode);
            if (confirmError != null) {
               return new MutationExecutionResult(MutationResolution.BLOCKED, null, confirmError, null, 10);
            }
         }

         String providerId = order.providerId;
         Long fare = order.fare;
         Double distanceKm = order.distanceKm;
         if (!EndpointNames.isKnownEndpoint(providerId)) {
            return new MutationExecutionResult(MutationResolution.BLOCKED, null, "PROVIDER_ENDPOINT_NOT_SUPPORTED", null, 10);
         } else {
            String providerUserId = order.userId;
            if (providerUserId == null) {
               return new MutationExecutionResult(MutationResolution.BLOCKED, null, "PROVIDER_ACCOUNT_NOT_REGISTERED", null, 10);
            } else {
               ProviderAuthorizationSnapshot snapshot = AuthStateCache.instance.current();
               ProviderActiveSession delegatedSession;
               // Automatic triggers need the delegated session that matches the given id
               if (trigger != MutationTrigger.USER_BUTTON) {
                  delegatedSession = snapshot.activeDelegatedSession;
                  // A missing delegated session, or one whose id differs from activeSessionId,
                  // blocks the request. A null activeSessionId never matches, because equals is
                  // called on the stored id. USER_BUTTON skips this check and sends no grant
                  // reference or consent version.
                  if (delegatedSession == null || !delegatedSession.id.equals(activeSessionId)) {
                     return new MutationExecutionResult(MutationResolution.BLOCKED, null, "ACTIVE_SESSION_REQUIRED", null, 10);
                  }
               } else {
                  delegatedSession = null;
               }

               String orderProviderId = order.providerId;
               String providerOrderId = order.providerOrderId;
               // Every call gets a new random requestId, even for the same order and action.
               String requestId = UUID.randomUUID().toString();
               String providerStateCode = order.providerStateCode;
               String providerTruckCode = order.providerTruckCode;
               Double finiteDistance;
               // The abs comparison is false for NaN and for both infinities, so only finite
               // distances pass.
               if (distanceKm != null && Math.abs(distanceKm) <= Double.MAX_VALUE) {
                  finiteDistance = distanceKm;
               } else {
                  finiteDistance = null;
               }

               Integer distanceMeters;
               if (finiteDistance != null) {
                  // Kilometres become whole metres, and anything outside 0 to 2,000,000 is
                  // dropped. For example, 1.5 km gives 1500, while 2500 km gives 2,500,000 and
                  // becomes null, as does any negative distance.
                  distanceMeters = MathKt.roundToInt(finiteDistance * 1000.0);
                  if (distanceMeters < 0 || distanceMeters >= 2000001) {
                     distanceMeters = null;
                  }
               } else {
                  distanceMeters = null;
               }

               Long validFare;
               // Fares from 0 to 100,000,000 inclusive are sent. A null, negative or larger fare
               // becomes null instead of blocking the request.
               if (fare != null && 0L <= fare && fare < 100000001L) {
                  validFare = fare;
               } else {
                  validFare = null;
               }

               String capabilityGrantRef = delegatedSession != null ? delegatedSession.capabilityGrantRef : null;
               String consentVersion = delegatedSession != null ? delegatedSession.consentVersion : null;
               ProviderCompletionSnapshot completionSnapshot = null;
               // Only COMPLETE sends a snapshot of the order, with each text field passed through
               // sanitizeText under its own length limit; every other action sends a null
               // snapshot.
               if (action == OrderAction.COMPLETE) {
                  String orderRef = StringUtils.normalize(order.id).toString();
                  orderRef = StringUtils.sanitizeText(256, orderRef);
                  // Falls back to the provider order id when the local id is blank after cleaning;
                  // both use the 256 limit.
                  if (StringUtils.isBlank(orderRef)) {
                     orderRef = StringUtils.sanitizeText(256, StringUtils.normalize(order.providerOrderId).toString());
                  }

                  Double completionDistance;
                  // The snapshot keeps unrounded kilometres between 0 and 2000, the same span as
                  // the metre bound above, so -1 km or NaN gives null.
                  if (distanceKm != null && Math.abs(distanceKm) <= Double.MAX_VALUE && 0.0 <= distanceKm && distanceKm <= 2000.0) {
                     completionDistance = distanceKm;
                  } else {
                     completionDistance = null;
                  }

                  String startShort = ComposeHelpers.sanitizeText(128, order.startShort);
                  String endShort = ComposeHelpers.sanitizeText(128, order.endShort);
                  String startFull = ComposeHelpers.sanitizeText(512, order.startFull);
                  String endFull = ComposeHelpers.sanitizeText(512, order.endFull);
                  String vehicleType = ComposeHelpers.sanitizeText(128, order.vehicleType);
                  Long completionFare;
                  if (fare != null && 0L <= fare && fare < 100000001L) {
                     completionFare = fare;
                  } else {
                     completionFare = null;
                  }

                  String memo = ComposeHelpers.sanitizeText(1000, order.memo);
                  String orderTime = ComposeHelpers.sanitizeText(64, order.orderTime);
                  completionSnapshot = new ProviderCompletionSnapshot(orderRef, completionDistance, startShort, endShort, startFull, endFull, vehicleType, completionFare, memo, orderTime);
               }

               // The mask marks the last four arguments as defaults
               ProviderMutationRequest request = new ProviderMutationRequest(
                  providerUserId,
                  orderProviderId,
                  providerOrderId,
                  action,
                  trigger,
                  activeSessionId,
                  requestId,
                  providerStateCode,
                  providerTruckCode,
                  distanceMeters,
                  validFare,
                  capabilityGrantRef,
                  consentVersion,
                  completionSnapshot,
                  null,
                  null,
                  false,
                  false,
                  983040
               );
               return this.mutationProcessor.process(request, continuation);
            }
         }
      }
   }

   /**
    * Only the pending-deletion guard applies here, unlike submitMutation, and it returns a report
    * with zero total and deferred counts. Otherwise the processor is called with 20 and the
    * continuation.
    */
   public final Object reconcileOrders(Continuation targetOrders) {
      if (this.localDataState.isPending()) {
         return new MutationReconciliationReport(0, "LOCAL_DATA_DELETION_PENDING", 0);
      }
      return this.mutationProcessor.retrieveStatuses(20, targetOrders);
   }

   @Override
   public final void close() {
      this.providerEndpoints.close();
   }
}
