// A flow backed by a channel (kotlinx.coroutines.flow.Flow) under a name the code uses.
package flow;

public interface ChannelSource extends kotlinx.coroutines.flow.Flow<Object> {}
