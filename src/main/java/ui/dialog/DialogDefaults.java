/*
 * Holds the inset constants read by the DialogButtonRenderer measure branches. It builds
 * CENTERED_MODIFIER once at class load: a layout step with kind 1, then semantics with
 * NodeLambdas(27), then symmetric padding from 0.0f and DEFAULT_SPACING.
 */
package ui.dialog;

import layout.Modifiers;

import app.layout.ContentPadding;

import modifier.ContentModifier;

import modifier.StateKeyHolder;

import semantics.SemanticsModifiers;

import app.core.NodeLambdas;

public abstract class DialogDefaults {
  public static final float DEFAULT_SIZE;
  public static final float DEFAULT_SPACING;
  public static final ContentModifier CENTERED_MODIFIER;

  static {
    DEFAULT_SIZE = (float) 10;
    // Copies DEFAULT_SIZE, so both insets are 10 and kind 1 trims by the same amount as kind 0.
    DEFAULT_SPACING = DEFAULT_SIZE;

    DialogButtonRenderer horizontalMeasure = new DialogButtonRenderer(0);
    StateKeyHolder m = StateKeyHolder.EMPTY;
    // The horizontal variant is built but its result is not kept.
    ContentPadding.symmetric(
        SemanticsModifiers.semantics(Modifiers.layout(m, horizontalMeasure), true, new NodeLambdas(27)), DEFAULT_SPACING, 0.0f, 2);
    CENTERED_MODIFIER = ContentPadding.symmetric(
        SemanticsModifiers.semantics(Modifiers.layout(m, new DialogButtonRenderer(1)), true, new NodeLambdas(27)), 0.0f, DEFAULT_SPACING, 1);
  }
}
