// Stands in for androidx.emoji2's flatbuffer MetadataItem table (a TableRef).
package collection;

public class TableCache extends TableRef {
}
