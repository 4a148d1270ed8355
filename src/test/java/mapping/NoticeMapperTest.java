package mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.pririmex.Endpoint;
import app.pririmex.PririmexGroupNotice;
import app.pririmex.PririmexReadState;
import app.ui.OrderAlertItem;
import app.ui.ReadStatus;
import compare.OrderComparator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import order.NoticeOrder;
import org.junit.Test;

public class NoticeMapperTest {
    private static PririmexGroupNotice notice(String id, String date, PririmexReadState state) {
        return new PririmexGroupNotice(id, date, "title\u0007" + id, "", Collections.emptyList(), state);
    }

    /** Notices of both endpoints keep apart by id, and list unread first, newest first within each. */
    @Test
    public void mapsAndOrdersNoticesAsTheListShowsThem() {
        List<OrderAlertItem> items = new ArrayList<>();
        items.add(NoticeMapper.toItem(notice("7", "2026-12-01", PririmexReadState.READ), Endpoint.KOREA, 0));
        items.add(NoticeMapper.toItem(notice("7", "2026-11-02", PririmexReadState.UNREAD), Endpoint.WOORI, 0));
        items.add(NoticeMapper.toItem(notice(" ", "2026-12-03", PririmexReadState.UNREAD), Endpoint.WOORI, 1));
        items.sort(new OrderComparator(5, new NoticeOrder(6)));
        List<String> ids = new ArrayList<>();
        for (OrderAlertItem item : items) {
            ids.add(item.id);
        }
        assertEquals(Arrays.asList("WOORI:#1", "WOORI:7", "KOREA:7"), ids);
        assertEquals(ReadStatus.READ, items.get(2).readState);
        assertEquals("title 7", items.get(1).title);
        assertNull(items.get(0).body);
    }
}
