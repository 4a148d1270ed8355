// Stands in for androidx.emoji2.text.MetadataRepo.Node: a codepoint trie of emoji metadata.
package emoji;

import android.util.SparseArray;

public final class EmojiNode {
    private final SparseArray<EmojiNode> children;
    public Object data;

    public EmojiNode(int size) {
        children = new SparseArray<>(size);
    }

    public EmojiNode get(int codepoint) {
        return children.get(codepoint);
    }

    public void put(Object metadata, int start, int end) {
        // Metadata without a getCodepoint(int) method makes this throw IllegalStateException at
        // runtime; androidx's typed call has no such failure.
        int codepoint = codepoint(metadata, start);
        EmojiNode node = children.get(codepoint);
        if (node == null) {
            node = new EmojiNode(1);
            children.put(codepoint, node);
        }
        if (end > start) node.put(metadata, start + 1, end); else node.data = metadata;
    }

    /** Reads EmojiMetadata.getCodepoint(i) without tying this class to the metadata type. */
    private static int codepoint(Object metadata, int i) {
        try {
            return (Integer) metadata.getClass().getMethod("getCodepoint", int.class).invoke(metadata, i);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
