// Stands in for Compose runtime's ComposableLambda type under another name.
package common;

public interface ContentFunction {}
