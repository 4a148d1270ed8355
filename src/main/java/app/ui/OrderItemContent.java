/*
 * Renders one order alert, chosen by index from items, as a bordered card in a composable list.
 * The card is a column holding a row with the source and formatted date plus, for unread alerts, a
 * bold accent label, then the bold title and the body when it is not blank. Node creation, groups
 * and change flags follow the composer's protocol, so the start and end calls must stay balanced
 * and in this order.
 */
package app.ui;

import app.input.LayoutScope;
import app.text.StringUtils;
import app.theme.ThemeColors;
import java.util.List;
import lib.collections.ArrayUtils;
import lib.collections.ListUtils;
import lib.core.UnitValue;
import lib.font.FontWeights;
import lib.foundation.Decorations;
import lib.functions.ComposableLambda4;
import lib.graphics.Shapes;
import lib.jvm.NullChecks;
import lib.layout.Arrangements;
import lib.layout.ColumnLayout;
import lib.layout.ColumnPolicy;
import lib.layout.FillElement;
import lib.layout.FillModifiers;
import lib.layout.PaddingModifiers;
import lib.layout.RowLayout;
import lib.layout.RowPolicy;
import lib.material.Texts;
import lib.node.KeyHashSetter;
import lib.node.NodeFactory;
import lib.node.NodeSetter;
import lib.node.UiNodeOps;
import lib.runtime.Composer;
import lib.runtime.ComposerUpdater;
import lib.runtime.LocalMap;
import lib.strings.HashUtils;
import lib.ui.Alignments;
import lib.ui.ModifierMaterializer;
import lib.ui.UiModifier;
import lib.unit.TextUnits;

public final class OrderItemContent implements ComposableLambda4 {
    /**
     * Indexed by the position argument of invoke; each element must be an OrderAlertItem.
     */
    public final List items;

    public OrderItemContent(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LayoutScope scope = (LayoutScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int dirty;
        // Bits 2 and 4 record whether scope is unchanged or changed, and bits 16 and 32 do the
        // same for the index; the composer is asked only when the caller left those bits unset.
        if ((iIntValue2 & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | iIntValue2;
        } else {
            dirty = iIntValue2;
        }
        if ((iIntValue2 & 0x30) == 0) {
            dirty |= composer.changedInt(iIntValue) ? 32 : 16;
        }
        // Execution is skipped only when the masked bits equal 146 (128 + 16 + 2), e.g. scope
        // unchanged (2), index unchanged (16), bit 128 set and bit 1 clear; bit 1 is also passed
        // to shouldExecute on its own.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            // List.get throws if the index is outside items.
            OrderAlertItem orderAlertItem = (OrderAlertItem) this.items.get(iIntValue);
            // Opens the item group that the final endGroup(false) of this branch closes.
            composer.startReplaceGroup(951684253);
            FillElement fillWidth = FillModifiers.FILL_WIDTH;
            // Modifiers are chained as full width, card background in a rectangle, a 1-unit border
            // in the card border colour, then padding 12.
            UiModifier cardModifier = PaddingModifiers.padding(Decorations.border(Decorations.background(fillWidth, ThemeColors.cardBackground(composer), Shapes.RECTANGLE), 1, ThemeColors.cardBorder(composer)), 12);
            // The column stacks its children with 6 units of spacing, aligned to the start.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(6), Alignments.start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, cardModifier);
            NodeFactory factory = UiNodeOps.factory;
            // A node is created while inserting and reused otherwise; the setters that follow then
            // refresh its measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            ComposerUpdater.setValue(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = UiNodeOps.setLocals;
            ComposerUpdater.setValue(composer, setLocals, columnLocals);
            Integer keyHash = columnKeyHash;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            ComposerUpdater.setValue(composer, setKeyHash, keyHash);
            KeyHashSetter keyHashApplier = UiNodeOps.keyHashApplier;
            ComposerUpdater.applyKeyHash(composer, keyHashApplier);
            NodeSetter setModifier = UiNodeOps.setModifier;
            ComposerUpdater.setValue(composer, setModifier, columnModifier);
            // The row inside the card spans the full width and centres its children vertically; it
            // repeats the node protocol used for the column.
            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.horizontalArrangement, Alignments.centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowModifier = ModifierMaterializer.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerUpdater.setValue(composer, setMeasurePolicy, rowPolicy);
            ComposerUpdater.setValue(composer, setLocals, rowLocals);
            ComposerUpdater.setValue(composer, setKeyHash, rowKeyHash);
            ComposerUpdater.applyKeyHash(composer, keyHashApplier);
            ComposerUpdater.setValue(composer, setModifier, rowModifier);
            String source = orderAlertItem.source;
            String body = orderAlertItem.body;
            // A blank source becomes null so it drops out of the joined line.
            boolean sourceBlank = StringUtils.isBlank(source);
            String formattedDate = null;
            if (sourceBlank) {
                source = null;
            }
            String str = orderAlertItem.createdAt;
            // keep only the digits of the date, e.g. "2024-01-31" -> "20240131"
            StringBuilder sb = new StringBuilder();
            int length = str.length();
            for (int i = 0; i < length; i++) {
                char cCharAt = str.charAt(i);
                if (Character.isDigit(cCharAt)) {
                    sb.append(cCharAt);
                }
            }
            String string = sb.toString();
            // Only exactly eight digits are formatted, split 4-2-2 and joined with dots, e.g.
            // "20240131" becomes "2024.01.31"; any other count leaves the date null and it is left
            // out.
            if (string.length() == 8) {
                String strSubstring = string.substring(0, 4);
                NullChecks.checkValue(strSubstring, "substring(...)");
                String strSubstring2 = string.substring(4, 6);
                NullChecks.checkValue(strSubstring2, "substring(...)");
                String strSubstring3 = string.substring(6, 8);
                NullChecks.checkValue(strSubstring3, "substring(...)");
                formattedDate = HashUtils.appendAndBuild(new StringBuilder().append(strSubstring).append(".").append(strSubstring2), ".", strSubstring3);
            }
            // Joins the non-null parts with a middle dot, so a blank source shows only the date
            // and having neither gives empty text; drawn at 12 sp in the secondary colour.
            Texts.text(ListUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{source, formattedDate}), " \u00b7 ", null, null, null, 62), null,
                    ThemeColors.secondaryText(composer), TextUnits.sp(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            // The two branches open replace groups with different keys, so the composer can tell
            // the labelled and unlabelled layouts apart.
            if (orderAlertItem.readState == ReadStatus.UNREAD) {
                composer.startReplaceGroup(1519810287);
                Texts.text("\uc0c8 \uacf5\uc9c0", null, ThemeColors.accent(composer), TextUnits.sp(12), FontWeights.bold, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 1597446, 0, 262058);
            } else {
                composer.startReplaceGroup(1434649226);
            }
            // Closes the unread label group, then the row node; the title and body that follow
            // belong to the column.
            composer.endGroup(false);
            composer.endGroup(true);
            Texts.text(orderAlertItem.title, null, ThemeColors.primaryText(composer), 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0,
                    262074);
            // The body is drawn at 13 sp only when it is not blank, again with a distinct group
            // key per branch.
            if (!StringUtils.isBlank(body)) {
                composer.startReplaceGroup(-682431299);
                Texts.text(body, null, ThemeColors.primaryText(composer), TextUnits.sp(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576,
                        0, 262122);
            } else {
                composer.startReplaceGroup(-768359610);
            }
            // Closes the body group, then the column node, then the item group opened at the start
            // of this branch.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            // When shouldExecute declines, the item's group is skipped and its earlier content is
            // left as it was.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
