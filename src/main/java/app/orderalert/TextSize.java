package app.orderalert;

import entries.ActionEntries;

/** Text size of the order list and the order detail; body is the body text size in sp. */
public enum TextSize {
    SMALL(14),
    STANDARD(16),
    LARGE(19);

    public static final ActionEntries ENTRIES = new ActionEntries(values());

    public final int body;

    TextSize(int body) {
        this.body = body;
    }

    public static TextSize fromName(String name) {
        return AdministrativeLocalityLoader.parseRegionType(name);
    }
}
