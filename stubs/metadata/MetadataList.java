// Stands in for androidx.emoji2.text.flatbuffer.MetadataList (a TableRef).
package metadata;

public class MetadataList extends collection.TableRef {
}
