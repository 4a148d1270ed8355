/*
 * The constructor's mode decides what the two untyped fields hold, and every other method casts
 * them to match. recordSample works only in the default mode, and the rest only in mode 1, where a
 * wrong mode throws ClassCastException. In mode 1, track registers an order under its route key.
 * tryAcquire grants a retry only if the entry has fewer than 5 retries, is still inside
 * windowMillis of its first tracking and is at least 3000 ms past its last retry. selectNextOrder
 * uses the same retry limit and spacing to rotate between users on a route. All mode-1 methods but
 * evictExpired synchronize on this, so the map is reached under one lock.
 */
package app.throttle;

import app.confirm.TokenPredicate;
import app.input.MultiLambda;
import app.location.ProviderOrderValidator;
import app.order.Order;
import app.order.OrderStatus;
import app.text.StringUtils;

import callbacks.SwitchPredicate;

import collections.EmptyLists;
import collections.LineReader;
import collections.ListUtils;
import collections.MutableCollectionUtils;

import driver.collection.CollectionCallback;
import driver.collection.CollectionRules;
import driver.collection.CurrentTimeClock;
import driver.collection.OrderComparator;
import driver.collection.UserIdAccessor;
import driver.collection.V2TrackedOrder;

import kotlin.jvm.functions.Function0;

import lists.CloseUtils;

import sequences.RecordCollector;
import sequences.RecordReader;
import sequences.RecordSequence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Mode 1 tracks unmatched new orders by route key and throttles retries on them;
 * any other mode records position samples, one tracker per axis.
 */
public final class OrderThrottle {
    // Mode 1: the time source; otherwise the x-axis tracker.
    public final Object clock;
    // Mode 1: tracked orders by route key; otherwise the y-axis tracker.
    public final Object entries;
    /**
     * Only mode 1 sets it, to 60000 (one minute); otherwise it stays 0. tryAcquire measures it
     * from an entry's trackedSinceEpochMillis.
     */
    public long windowMillis;

    public OrderThrottle(int mode) {
        switch (mode) {
            case 1:
                {
                    // Later calls cast this to Function0 and read its result as a Number of epoch
                    // milliseconds.
                    CurrentTimeClock timeSource = CurrentTimeClock.CLOCK;
                    clock = timeSource;
                    entries = new LinkedHashMap<>();
                    windowMillis = 60000L;
                    return;
                }
            default:
                clock = new LongArrayList();
                entries = new LongArrayList();
                return;
        }
    }

    /**
     * True only when the status is NEW and the validator returns null.
     */
    public boolean isNewOrderUnmatched(Order order) {
        // An order counts only while NEW and while the provider order validator accepts its
        // provider, order id and state.
        if (order.status == OrderStatus.NEW) {
            Set registered = ProviderOrderValidator.supportedEndpoints;
            if (ProviderOrderValidator.validateProviderOrder(order.providerId, order.providerOrderId, order.providerStateCode) == null) {
                return true;
            }
        }
        return false;
    }

    // The position is packed as two floats: x in the high 32 bits, y in the low 32 bits.
    public void recordSample(long timeMillis, long packedPosition) {
        ((LongArrayList) clock).addDataPoint(Float.intBitsToFloat((int) (packedPosition >> 32)), timeMillis);
        ((LongArrayList) entries).addDataPoint(Float.intBitsToFloat((int) (packedPosition & 0xffffffffL)), timeMillis);
    }

    /**
     * Evicts first, so keys past expiry are not returned.
     */
    public synchronized Set activeKeys() {
        evictExpired(((Number) ((Function0) clock).invoke()).longValue());
        Set keys = ((LinkedHashMap) entries).keySet();
        return ListUtils.toSet((Iterable) keys);
    }

    public synchronized Order selectNextOrder(List observedOrders, Set excluded) {
        long now = ((Number) ((Function0) clock).invoke()).longValue();
        evictExpired(now);
        // Groups the observed orders by route key, keeping their first-seen order within each
        // group.
        LinkedHashMap ordersByRoute = new LinkedHashMap<>();
        Iterator iterator = observedOrders.iterator();
        while (iterator.hasNext()) {
            Object order = iterator.next();
            String routeKey = CollectionRules.routeKey((Order) order);
            Object group = ordersByRoute.get(routeKey);
            if (group == null) {
                group = new ArrayList<>();
                ordersByRoute.put(routeKey, group);
            }
            ((List) group).add(order);
        }
        Set trackedEntries = ((LinkedHashMap) entries).entrySet();
        // Drops tracked entries that a predicate built from the grouped orders and this throttle
        // selects, before candidates are ranked.
        MutableCollectionUtils.removeWhere((Iterable) trackedEntries, new SwitchPredicate(13, ordersByRoute, this));
        Set remainingEntries = ((LinkedHashMap) entries).entrySet();
        Iterator candidates = ListUtils.sortedWith((Iterable) remainingEntries, new OrderComparator(1)).iterator();
        Order selected;
        // A continue jumps to the while test with selected still null, so the loop moves on to the
        // next candidate. It ends when an order is chosen or the candidates run out, and then
        // returns null.
        do {
            boolean hasNext = candidates.hasNext();
            selected = null;
            if (!hasNext) {
                return selected;
            }
            Map.Entry entry = (Map.Entry) candidates.next();
            String routeKey = (String) entry.getKey();
            V2TrackedOrder tracked = (V2TrackedOrder) entry.getValue();
            // Entries with 5 or more retries are skipped for good.
            if (tracked.retryCount < 5) {
                Number lastRetry = tracked.lastRetryAtEpochMillis;
                if (lastRetry != null) {
                    long lastRetryMillis = lastRetry.longValue();
                    // Enforces 3000 ms between retries and skips when the clock reads earlier than
                    // the last retry. Example: lastRetry 10000 and now 12500 gives 2500, so it is
                    // skipped; at now 13000 it proceeds.
                    if (now < lastRetryMillis || now - lastRetryMillis < 3000L) {
                        continue;
                    }
                }
                // A route with no observed orders yields an empty list, so this candidate gives
                // nothing.
                List group = (List) ordersByRoute.get(routeKey);
                if (group == null) {
                    group = EmptyLists.EMPTY;
                }
                LineReader orderSequence = ListUtils.asSequence(group);
                MultiLambda untriedFilter = new MultiLambda(6, this);
                RecordReader untried = new RecordReader(orderSequence, true, untriedFilter);
                TokenPredicate excludedFilter = new TokenPredicate(2, excluded);
                RecordReader allowed = new RecordReader(untried, true, excludedFilter);
                UserIdAccessor userIdAccessor = UserIdAccessor.USER_ID;
                List routeOrders = RecordSequence.toList(new RecordCollector(0, allowed, userIdAccessor));
                String lastUserId = tracked.lastAttemptedAccountId;
                if (!routeOrders.isEmpty()) {
                    Iterator orderIterator = routeOrders.iterator();
                    // Finds the position of the last attempted user, or -1 if absent. Example:
                    // users [a, b, c] with last b gives index 1, and the next step picks c; with
                    // last c (the last index) or an absent user, it wraps to a.
                    int index = 0;
                    while (true) {
                        if (!orderIterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Objects.equals(((Order) orderIterator.next()).userId, lastUserId)) {
                            break;
                        }
                        index++;
                    }
                    // Take the order after the last attempted user, wrapping around to the first.
                    if (index >= 0 && index != CloseUtils.lastIndex(routeOrders)) {
                        index++;
                        selected = (Order) routeOrders.get(index);
                    } else {
                        selected = (Order) ListUtils.first(routeOrders);
                    }
                }
            }
        } while (selected == null);
        return selected;
    }

    /**
     * Not synchronized itself. The mode-1 methods call it while holding the lock, before they read
     * the map.
     */
    public void evictExpired(long now) {
        Set trackedEntries = ((LinkedHashMap) entries).entrySet();
        MutableCollectionUtils.removeWhere((Iterable) trackedEntries, new CollectionCallback(this, now, 1));
    }

    /**
     * Needs a non-blank userId and providerOrderId and a NEW, validator-accepted order.
     * putIfAbsent keeps an existing record, so tracking again never resets its retry count or
     * window start.
     */
    public synchronized void track(Order order) {
        String userId = order.userId;
        if (userId != null && !StringUtils.isBlank(userId) && !StringUtils.isBlank(order.providerOrderId) && isNewOrderUnmatched(order)) {
            long now = ((Number) ((Function0) this.clock).invoke()).longValue();
            evictExpired(now);
            ((LinkedHashMap) entries).putIfAbsent(CollectionRules.routeKey(order), new V2TrackedOrder(order, now, 0, null, order.userId));
            return;
        }
    }

    /**
     * Does not evict. It checks the window itself, and untracked orders are refused.
     */
    public synchronized boolean tryAcquire(Order order) {
        if (!isNewOrderUnmatched(order)) {
            return false;
        }
        String key = CollectionRules.routeKey(order);
        V2TrackedOrder tracked = (V2TrackedOrder) ((LinkedHashMap) entries).get(key);
        if (tracked == null) {
            return false;
        }
        long now = ((Number) ((Function0) this.clock).invoke()).longValue();
        if (tracked.retryCount < 5) {
            long elapsed = now - tracked.trackedSinceEpochMillis;
            // Negative elapsed time is refused. Example: trackedSince 0 with a 60000 window allows
            // now up to 59999 and refuses now 60000.
            if (elapsed >= 0L && elapsed < windowMillis) {
                Long lastRetry = tracked.lastRetryAtEpochMillis;
                if (lastRetry != null && (now < lastRetry || now - lastRetry < 3000L)) {
                    return false;
                }
                Map trackedOrders = (LinkedHashMap) entries;
                int retryCount = tracked.retryCount + 1;
                Long retryAt = now;
                String userId = order.userId;
                long trackedSince = tracked.trackedSinceEpochMillis;
                // Replaces the record but keeps trackedSince, so retries never extend the window.
                // The stored userId becomes the last attempted account, which selectNextOrder
                // rotates from. Putting an existing key leaves its LinkedHashMap position
                // unchanged.
                trackedOrders.put(key, new V2TrackedOrder(order, trackedSince, retryCount, retryAt, userId));
                return true;
            }
        }
        return false;
    }

    /**
     * Evicts first, then returns the remaining tracked records sorted by OrderComparator(2).
     */
    public synchronized List activeValues() {
        evictExpired(((Number) ((Function0) clock).invoke()).longValue());
        Collection values = ((LinkedHashMap) entries).values();
        return ListUtils.sortedWith((Iterable) values, new OrderComparator(2));
    }
}
