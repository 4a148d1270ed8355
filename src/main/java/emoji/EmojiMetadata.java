/*
 * Reads per-emoji fields out of a ByteBuffer table held by the metadata helper. resolveTable finds
 * this emoji's entry by index and points a per-thread TableCache at it, and the other methods read
 * fields relative to that cache. The cache is thread-local and reused, so each resolveTable call
 * moves it. A returned cache therefore holds its position only until the next resolveTable call on
 * the same thread.
 */
package emoji;

import app.verify.VerificationHelper;
import collection.TableCache;
import collection.TableRef;

import java.nio.ByteBuffer;

public final class EmojiMetadata {
    public static final ThreadLocal tableCache = new ThreadLocal();
    public final int index;
    public final VerificationHelper metadata;
    public volatile int version = 0;

    public EmojiMetadata(VerificationHelper verificationHelper, int i) {
        this.metadata = verificationHelper;
        this.index = i;
    }

    /**
     * Slot 16 holds an offset to a vector whose int length comes first, so codepoint i is read 4 +
     * i*4 bytes past the vector start. Example: i = 3 reads at start + 16. An absent slot yields
     * 0.
     */
    public final int getCodepoint(int i) {
        TableCache tableRef = resolveTable();
        int s = tableRef.readShort(16);
        int i2 = 0;
        if (s != 0) {
            int i3 = s + tableRef.nextIndex;
            i2 = ((ByteBuffer) tableRef.map).getInt(((ByteBuffer) tableRef.map).getInt(i3) + i3 + 4 + (i * 4));
        }
        return i2;
    }

    public final TableCache metadataItem() {
        return resolveTable();
    }

    /**
     * Follows slot 6 of the root to a vector of entries and picks element index (4 bytes each,
     * after the length word). It then adds the relative offset stored there to reach the entry.
     * Example: index 2 reads the int at vectorStart + 12. nextIndex becomes the entry start,
     * lastIndex is that start minus the int stored at it, and expectedModCount caches the short at
     * lastIndex.
     */
    public final TableCache resolveTable() {
        ThreadLocal threadLocal = tableCache;
        TableCache tableCache2 = (TableCache) threadLocal.get();
        if (tableCache2 == null) {
            tableCache2 = new TableCache();
            threadLocal.set(tableCache2);
        }
        TableRef tableRef = (TableRef) this.metadata.source;
        int readShort = tableRef.readShort(6);
        // When the root has no slot 6, the cache is returned unchanged and still points at
        // whatever entry it last held on this thread.
        if (readShort != 0) {
            int i = readShort + tableRef.nextIndex;
            int i2 = (this.index * 4) + ((ByteBuffer) tableRef.map).getInt(i) + i + 4;
            int i3 = i2 + ((ByteBuffer) tableRef.map).getInt(i2);
            ByteBuffer byteBuffer = (ByteBuffer) tableRef.map;
            tableCache2.map = byteBuffer;
            if (byteBuffer != null) {
                tableCache2.nextIndex = i3;
                tableCache2.lastIndex = i3 - byteBuffer.getInt(i3);
                tableCache2.expectedModCount = ((ByteBuffer) tableCache2.map).getShort(tableCache2.lastIndex);
            } else {
                tableCache2.nextIndex = 0;
                tableCache2.lastIndex = 0;
                tableCache2.expectedModCount = 0;
            }
        }
        return tableCache2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        TableCache resolveTable = resolveTable();
        // Slot 4 supplies the id, printed in hex and 0 when absent. The length word of the slot 16
        // vector gives how many codepoints are listed after it.
        int readShort = resolveTable.readShort(4);
        int i = 0;
        builder.append(Integer.toHexString(readShort != 0 ? ((ByteBuffer) resolveTable.map).getInt(resolveTable.nextIndex + readShort) : 0));
        builder.append(", codepoints:");
        TableCache resolveTable2 = resolveTable();
        int readShort2 = resolveTable2.readShort(16);
        int i2 = 0;
        if (readShort2 != 0) {
            int i3 = readShort2 + resolveTable2.nextIndex;
            i2 = ((ByteBuffer) resolveTable2.map).getInt(((ByteBuffer) resolveTable2.map).getInt(i3) + i3);
        }
        while (i < i2) {
            builder.append(Integer.toHexString(getCodepoint(i)));
            builder.append(" ");
            i++;
        }
        return builder.toString();
    }
}
