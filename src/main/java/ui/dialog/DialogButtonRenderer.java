/*
 * Renders one of many small UI pieces, chosen by the kind fixed at construction, all through the
 * single render entry. Kinds 0 and 1 are measure steps, which DialogDefaults builds. They measure
 * the child against offset constraints, report a size reduced by twice an inset, and give scope.H
 * a SlideAction that places the child shifted back by that inset. Kind 2 emits a bar colored from
 * an ItemState, and every other kind emits one text label through C0_2.b. The three arguments are
 * cast per kind, so passing the wrong types throws ClassCastException.
 */
package ui.dialog;

import F0.Q_2;
import F0.U_2;
import F0.e0_2;

import maps.OrderActionDefaults;

import O.C0_2;

import R.H_2;

import d2.J_2;

import graphics.Brushes;

import draw.Borders;

import app.layout.ContentPadding;

import app.layout.OutlinedButtonScope;

import foundation.Sizes;

import foundation.Spacers;

import app.input.LayoutScope;

import modifier.StateKeyHolder;

import e1.a_2;

import units.ConstraintsFactory;

import items.ItemState;

import items.Metrics;

import functions.ComposeSlot;

import theme.V2Colors;

import kotlin.jvm.internal.Intrinsics;

import common.UnitValue;

public final class DialogButtonRenderer implements ComposeSlot {
  /**
   * Fixed at construction and read only by render. Any value outside 0 to 28, including negative
   * ones, reaches the default label branch.
   */
  public final int kind;

  public DialogButtonRenderer(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object render(Object obj, Object obj2, Object obj3) {
    switch (kind) {
      case 0: {
        // Measures wider by the inset on both sides and reports the narrower width.
        U_2 scope = (U_2) obj;
        Q_2 measurable = (Q_2) obj2;
        a_2 constraints = (a_2) obj3;
        // pixels is the inset scope.N derives from DEFAULT_SIZE. It is doubled both when
        // offsetting the constraints and when trimming the measured width, so the two must change
        // together.
        int pixels = scope.N(DialogDefaults.DEFAULT_SIZE);
        // The doubled inset goes only to the first size argument and the second stays 0, so the
        // child's height reaches the reported size unchanged.
        long insetConstraints = ConstraintsFactory.offset(constraints.a, pixels * 2, 0);
        e0_2 placeable = measurable.e(insetConstraints);
        int height = placeable.e;
        // Say pixels is 10 and the child measures 120 wide. The reported width is 100, and
        // SlideAction places the child at x = -10, so it spans from -10 to 110 across the 100-wide
        // box.
        int width = placeable.d - (2 * pixels);
        // Mode 1 sends SlideAction to its default branch, which shifts on x. Passing 0 here would
        // shift on y and misplace this horizontally trimmed child.
        return scope.H(width, height, OrderActionDefaults.INSTANCE, new SlideAction(pixels, 1, placeable));
      }
      case 1: {
        // Measures taller by the inset on both sides and reports the shorter height.
        U_2 scope = (U_2) obj;
        Q_2 measurable = (Q_2) obj2;
        a_2 constraints = (a_2) obj3;
        // DEFAULT_SPACING is assigned from DEFAULT_SIZE, so both measure branches get the same
        // inset.
        int pixels = scope.N(DialogDefaults.DEFAULT_SPACING);
        // This mirrors the horizontal branch: the doubled inset goes to the second size argument
        // and the first stays 0.
        long insetConstraints = ConstraintsFactory.offset(constraints.a, 0, pixels * 2);
        e0_2 placeable = measurable.e(insetConstraints);
        // With pixels 10 and a child 50 tall, the reported height is 30, and SlideAction mode 0
        // places the child at y = -10.
        int height = placeable.e - (2 * pixels);
        int width = placeable.d;
        return scope.H(width, height, OrderActionDefaults.INSTANCE, new SlideAction(pixels, 0, placeable));
      }
      case 2: {
        // Kind 2 receives an ItemState, a composer and an Integer flags value rather than a row or
        // item scope.
        ItemState item = (ItemState) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        // composer.f(item) is called only when neither bit of 6 is already set. It adds 4 when it
        // returns true and 2 otherwise, so a caller that set either bit skips that call.
        if ((flags & 6) == 0) {
          flags |= composer.f(item) ? 4 : 2;
        }
        // This branch tests flags & 0x13 against 18. For example, flags 0 with f true becomes 4,
        // and 4 & 0x13 is 0, so S receives true. Flags 18 is left as is because 18 & 6 is 2, and
        // 18 & 0x13 is 18, so S receives false.
        if (composer.S(flags & 1, (flags & 0x13) != 18)) {
          // The modifier chain starts at StateKeyHolder.EMPTY and adds, in order: padding from
          // 0.0F and Metrics.verticalPadding, full width, a height of Metrics.thickness, and last
          // a background in item.color with Brushes.DEFAULT_SHAPE. Spacers.spacer then emits it
          // with the composer.
          Spacers.spacer(Borders.background(Sizes.height(ContentPadding.symmetric(StateKeyHolder.EMPTY, 0.0F, Metrics.verticalPadding, 1).then(Sizes.FILL_WIDTH), Metrics.thickness), item.color, Brushes.DEFAULT_SHAPE), composer, 0);
        } else {
          // No bar is emitted on this path, yet the branch still returns UnitValue.INSTANCE.
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 3: {
        // From here on, each branch casts obj to its receiver type, null-checks it, and then uses
        // only the composer and flags.
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        // checkNotNullParameter throws, naming $this$TextButton, when rowScope is null, before
        // anything is emitted.
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        // Label branches test flags & 0x11 against 16 instead of the bar's 0x13 and 18. Flags 16
        // passes false to S, while flags 0 or 17 pass true.
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // Among the plain label calls, which all end with 6, 0, 262142, only the string differs.
          // This string is shared with kinds 4, 9 and 26, so a text change must be made in each.
          C0_2.b("\ud655\uc778", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 4: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ud655\uc778", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 5: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // Among the button branches, kinds 5, 6, 7, 8, 10, 12, 24 and 28 each carry a label that
          // no other branch repeats, so editing one changes a single kind.
          C0_2.b("\uc9c0\uc5ed \uc120\ud0dd", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 6: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ube44\uc6b0\uae30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 7: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        // Kind 7 alone names its receiver $this$OutlinedButton in the null check. The cast type is
        // still OutlinedButtonScope, as in the TextButton branches.
        Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\uc571 \uc800\uc7a5 \ub0b4\uc6a9 \uc0ad\uc81c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 8: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ub3cc\uc544\uac00\uae30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 9: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ud655\uc778", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 10: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ucd08\uae30\ud654", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 11: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // This label is shared with kinds 15 and 25 and with the default branch, so all four
          // change together only if each is edited.
          C0_2.b("\ucde8\uc18c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 12: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\uc81c\uc678\uc9c0 \ucd08\uae30\ud654", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 13: {
        // Kinds 13, 21 and 22 take a LayoutScope receiver, checked as $this$item, instead of a
        // button scope.
        LayoutScope itemScope = (LayoutScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // Unlike the plain labels, this call passes ContentPadding.all(StateKeyHolder.EMPTY, 12)
          // and V2Colors.textColor(composer). Its trailing integers are 54, 0, 262136 rather than
          // 6, 0, 262142.
          C0_2.b("\uac80\uc0c9 \uacb0\uacfc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.", ContentPadding.all(StateKeyHolder.EMPTY, 12), V2Colors.textColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 262136);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 14: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // Kinds 14, 17 and 19 render an identical label, each from its own copy of the branch.
          C0_2.b("\uc0c8\ub85c\uace0\uce68", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 15: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ucde8\uc18c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 16: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // Kinds 16, 18, 20, 23 and 27 all render this same label, each through its own copy of
          // the branch.
          C0_2.b("\ub2eb\uae30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 17: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\uc0c8\ub85c\uace0\uce68", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 18: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ub2eb\uae30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 19: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\uc0c8\ub85c\uace0\uce68", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 20: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ub2eb\uae30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 21: {
        LayoutScope itemScope = (LayoutScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // Uses the same C0_2.b argument pattern as the button labels, differing only in its
          // receiver type and string.
          C0_2.b("\uacf5\uc9c0\ub97c \ubd88\ub7ec\uc624\uace0 \uc788\uc2b5\ub2c8\ub2e4.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 22: {
        LayoutScope itemScope = (LayoutScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          // Passes V2Colors.textColor(composer) and J_2.C(12) in the third and fourth positions,
          // with trailing integers 24582, 0, 262122, while the modifier stays null.
          C0_2.b("\uc77c\ubd80 \uacf5\uc9c0\ub294 \uc5f0\uacb0\uc744 \ub2e4\uc2dc \ud655\uc778\ud55c \ub4a4 \ud45c\uc2dc\ub429\ub2c8\ub2e4.", null, V2Colors.textColor(composer), J_2.C(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262122);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 23: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ub2eb\uae30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 24: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        // Kinds 24 and 28 name their receiver $this$Button in the null check.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ub3d9\uc758\ud558\uace0 \ub4f1\ub85d", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 25: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ucde8\uc18c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 26: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ud655\uc778", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 27: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ub2eb\uae30", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      case 28: {
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\uc2dc\uc791", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
      default: {
        // Any kind not matched above lands here and renders the same label as kinds 11, 15 and 25.
        OutlinedButtonScope rowScope = (OutlinedButtonScope) obj;
        H_2 composer = (H_2) obj2;
        int flags = ((Integer) (obj3)).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
        if (composer.S(flags & 1, (flags & 0x11) != 16)) {
          C0_2.b("\ucde8\uc18c", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
          composer.V();
        }
        return UnitValue.INSTANCE;
      }
    }
  }
}
