package app.identity;

/** A marker the open-helper bases carry; the code asks nothing of it. */
public interface Identified {
}
