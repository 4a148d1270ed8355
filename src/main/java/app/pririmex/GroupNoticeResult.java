package app.pririmex;

import java.util.List;

/** Outcome of a group-notice read: whether a reply arrived, and the notices it held. */
public final class GroupNoticeResult {
    public final boolean success;
    public final List<PririmexGroupNotice> notices;

    public GroupNoticeResult(boolean success, List<PririmexGroupNotice> notices) {
        this.success = success;
        this.notices = notices;
    }
}
