/*
 * A replacement span that draws one emoji glyph from the metadata's typeface in place of the text
 * it covers. getSize scales the emoji's stored width to the host font's height and caches it in
 * scaledWidth. draw then paints an optional background of that width and the glyph, using whatever
 * width the last getSize call left.
 */
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import app.verify.VerificationHelper;
import checks.NullChecks;
import collection.TableCache;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
    public final EmojiMetadata emoji;
    public final FontMetricsInt fontMetrics = new FontMetricsInt();
    public float scale = 1.0f;
    /**
     * Stays -1 until getSize runs.
     */
    public short scaledWidth = -1;
    /**
     * Reused across draw calls, so applying other character styles does not allocate a new paint
     * each time.
     */
    public TextPaint textPaint;

    public EmojiSpan(EmojiMetadata emojiMetadata) {
        NullChecks.requireNonNull(emojiMetadata, "rasterizer cannot be null");
        this.emoji = emojiMetadata;
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i2, FontMetricsInt fontMetricsInt) {
        FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        int abs = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent);
        EmojiMetadata emojiMetadata = this.emoji;
        this.scale = ((float) abs) * 1.0f;
        TableCache tableRef = emojiMetadata.resolveTable();
        int s = tableRef.readShort(14);
        short s2 = 0;
        if (s != 0) {
            s = ((ByteBuffer) tableRef.map).getShort(s + tableRef.nextIndex);
        } else {
            s = 0;
        }
        this.scale /= (float) s;
        TableCache tableRef2 = emojiMetadata.resolveTable();
        int s3 = tableRef2.readShort(14);
        if (s3 != 0) {
            ((ByteBuffer) tableRef2.map).getShort(s3 + tableRef2.nextIndex);
        }
        TableCache tableRef3 = emojiMetadata.resolveTable();
        int s4 = tableRef3.readShort(12);
        if (s4 != 0) {
            s2 = ((ByteBuffer) tableRef3.map).getShort(s4 + tableRef3.nextIndex);
        }
        this.scaledWidth = (short) ((int) (((float) s2) * this.scale));
        // Copies ascent, descent, top and bottom from the host paint, so the line keeps the font's
        // vertical extents.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return this.scaledWidth;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        TextPaint textPaint;
        CharSequence charSequence2 = charSequence;
        int i6 = i;
        int i7 = i2;
        Paint paint2 = paint;
        if (charSequence2 instanceof Spanned) {
            CharacterStyle[] characterStyleArr = (CharacterStyle[]) ((Spanned) charSequence2).getSpans(i6, i7, CharacterStyle.class);
            if (characterStyleArr.length != 0 && (characterStyleArr.length != 1 || characterStyleArr[0] != this)) {
                textPaint = this.textPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.textPaint = textPaint;
                }
                textPaint.set(paint2);
                for (CharacterStyle characterStyle : characterStyleArr) {
                    // Metric-affecting styles are skipped here, and the drawn width stays the
                    // scaledWidth from getSize.
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint);
                    }
                }
            } else if (paint2 instanceof TextPaint) {
                textPaint = (TextPaint) paint2;
            } else {
                textPaint = null;
            }
        } else if (paint2 instanceof TextPaint) {
            textPaint = (TextPaint) paint2;
        } else {
            textPaint = null;
        }
        Paint paint3 = textPaint != null ? textPaint : paint2;
        // A nonzero bgColor is filled as a rectangle from f to f + scaledWidth, between top i3 and
        // bottom i5. The paint's colour and style are then restored for later drawing.
        if (!(textPaint == null || textPaint.bgColor == 0)) {
            float right = f + this.scaledWidth;
            int color = paint3.getColor();
            Style style = paint3.getStyle();
            paint3.setColor(textPaint.bgColor);
            paint3.setStyle(Style.FILL);
            canvas.drawRect(f, (float) i3, right, (float) i5, paint3);
            paint3.setStyle(style);
            paint3.setColor(color);
        }
        EmojiManager.getInstance();
        EmojiMetadata emojiMetadata = this.emoji;
        VerificationHelper verificationHelper = emojiMetadata.metadata;
        Typeface typeface = (Typeface) verificationHelper.holder;
        Typeface textTypeface = paint3.getTypeface();
        paint3.setTypeface(typeface);
        // The glyph is the two chars at index*2 in the metadata's char array, drawn at baseline
        // i4. The previous typeface is put back afterwards because the paint may belong to the
        // caller.
        canvas.drawText((char[]) verificationHelper.target, emojiMetadata.index * 2, 2, f, (float) i4, paint3);
        paint3.setTypeface(textTypeface);
    }
}
