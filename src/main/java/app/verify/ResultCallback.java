package app.verify;

import draw.DrawingState;
import function.ActionDispatcher;
import lambda.LambdaBase;
import lambda.ValueHolder;
import modifier.NodeWrapper;
import node.ModifierNode;
import pointer.PointerChangeInfo;

/**
 * One lambda class with three behaviors chosen by variant. Every variant writes its find into the
 * shared ValueHolder.
 */
public final class ResultCallback extends LambdaBase implements ActionDispatcher {
    public final int variant;
    public final ValueHolder result;

    public ResultCallback(ValueHolder result, int variant) {
        super(1);
        this.variant = variant;
        this.result = result;
    }

    @Override
    public final Object invoke(Object p1) {
        ModifierNode modifierNode;
        switch (variant) {
            case 0:
                modifierNode = ((ModifierNode) p1);
                // Stores the first attached node and stops the search there.
                boolean keepSearching;
                if (((NodeWrapper) modifierNode).state.attached) {
                    this.result.value = modifierNode;
                    keepSearching = false;
                } else {
                    keepSearching = true;
                }
                return Boolean.valueOf(keepSearching);
            case 1:
                PointerChangeInfo node = (PointerChangeInfo) p1;
                ValueHolder re = this.result;
                // Keeps only the first active change. Later changes never overwrite it, and every
                // item returns TRUE.
                if (re.value == null && node.active) {
                    re.value = node;
                }
                return Boolean.TRUE;
            default:
                DrawingState drawingState = (DrawingState) p1;
                // Any variant other than 0 and 1 overwrites the holder on each call, so the last
                // state passed in wins.
                this.result.value = drawingState;
                return Boolean.TRUE;
        }
    }
}
