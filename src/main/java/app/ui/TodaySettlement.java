/*
 * Holds one day's settlement figures as an immutable value that compares by content, so two loads
 * with the same date, sum and counts are equal.
 */
package app.ui;

import java.util.Objects;

/** Today's orders kept on this device: the date shown, the completed fares' sum in won, and the counts. */
public final class TodaySettlement {
    public final String displayDate;
    public final long amount;
    public final int completedCount;
    public final int canceledCount;
    public final int pendingCount;

    public TodaySettlement(String displayDate, long amount, int completedCount, int canceledCount, int pendingCount) {
        this.displayDate = displayDate;
        this.amount = amount;
        this.completedCount = completedCount;
        this.canceledCount = canceledCount;
        this.pendingCount = pendingCount;
    }

    @Override
    public boolean equals(Object o) {
        // Rejects null and any other type before the cast.
        if (!(o instanceof TodaySettlement)) return false;
        TodaySettlement t = (TodaySettlement) o;
        return displayDate.equals(t.displayDate) && amount == t.amount && completedCount == t.completedCount
                && canceledCount == t.canceledCount && pendingCount == t.pendingCount;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal settlements get equal hashes.
        return Objects.hash(displayDate, amount, completedCount, canceledCount, pendingCount);
    }
}
