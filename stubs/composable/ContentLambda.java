// Stands in for Compose runtime's ComposableLambda type under another name.
package composable;

public interface ContentLambda extends common.ContentFunction {}
