/*
 * The placement action that the DialogButtonRenderer measure branches hand to scope.H. When
 * invoked with a placement scope, it places the stored placeable shifted back by offset on one
 * axis.
 */
package ui.dialog;

import F0.d0_2;
import F0.e0_2;

import functions.ActionDispatcher;

import common.UnitValue;

public final class SlideAction implements ActionDispatcher {
  public final int mode;
  
  public final e0_2 placeable;
  
  public final int offset;
  
  /**
   * Arguments come as offset, mode, placeable. For example, new SlideAction(10, 1, p) places p at
   * x = -10.
   */
  public SlideAction(final int offset, final int mode, final e0_2 placeable) {
    this.mode = mode;
    this.placeable = placeable;
    this.offset = offset;
  }
  
  @Override
  public final Object invoke(final Object value) {
    final int mode = this.mode;
    final d0_2 placementScope = (d0_2)value;
    // Mode 0 shifts on y to -offset, and any other mode, including the 1 used by kind 0, shifts on
    // x.
    switch (mode) {
      default: {
        d0_2.i(placementScope, this.placeable, -this.offset, 0);
        break;
      }
      case 0: {
        d0_2.i(placementScope, this.placeable, 0, -this.offset);
        break;
      }
    }
    return UnitValue.INSTANCE;
  }
}
