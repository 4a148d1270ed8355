/*
 * Enumerates two modes, COMBINED and SPLIT, with no further behavior.
 */
package app.ui;

public enum OrderCombineMode {
  COMBINED,
  SPLIT;
}
