/*
 * Loads the bundled locality table from the app assets once and caches the parsed list in the
 * volatile static field. Double-checked locking on the singleton instance ensures only one thread
 * parses it. The asset is read as UTF-8 through a buffered reader, passed through a chain of line
 * source, filter and mapper, and collected into a list with AdministrativeLocalityTokenProperty.
 * Two static helpers turn a stored name back into an AlertSound or TextSize constant, with a
 * fallback.
 */
package app.orderalert;

import android.content.Context;

import app.ui.ListFactory;
import entries.ActionEntries;
import iteration.EnumIterator;
import iteration.LineReader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import sequence.LineSource;
import sequence.RecordCollector;
import sequence.RecordMapper;
import sequence.RecordReader;
import sequence.RecordSequence;
import support.CloseUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;

public final class AdministrativeLocalityLoader {
    public static volatile List cachedLocalities;
    public static final AdministrativeLocalityLoader INSTANCE = new AdministrativeLocalityLoader();

    /**
     * Walks AlertSound.ENTRIES in order and returns the first constant whose name() equals str
     * exactly, case-sensitive. An unknown or null name matches nothing and falls back to SOUND_1.
     */
    public static AlertSound parseLocalityType(String str) {
        ActionEntries entries = AlertSound.ENTRIES;
        EnumIterator iterator = new EnumIterator(entries);
        while (iterator.hasNext()) {
            AlertSound alertSound = (AlertSound) iterator.next();
            if (Intrinsics.areEqual(alertSound.name(), str)) {
                return alertSound;
            }
        }
        return AlertSound.SOUND_1;
    }

    /**
     * Same lookup over TextSize.ENTRIES: any name without an exact match, null included, yields
     * STANDARD.
     */
    public static TextSize parseRegionType(String str) {
        ActionEntries entries = TextSize.ENTRIES;
        EnumIterator iterator = new EnumIterator(entries);
        while (iterator.hasNext()) {
            TextSize textSize = (TextSize) iterator.next();
            if (Intrinsics.areEqual(textSize.name(), str)) {
                return textSize;
            }
        }
        return TextSize.STANDARD;
    }

    /**
     * The fast path returns the cached list without locking. On a miss it locks on this and reads
     * the field again, because another thread may have filled it while this one waited. Only a
     * thread that still sees null opens and parses the asset.
     */
    public List loadLocalities(Context context) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        List cached = cachedLocalities;
        if (cached == null) {
            List localities;
            synchronized (this) {
                // Uses the application context when there is one, and keeps the passed context if
                // getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                localities = cachedLocalities;
                if (localities == null) {
                    InputStream stream = context.getAssets().open("v2_administrative_localities.tsv");
                    Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    Closeable closeable = new BufferedReader(reader, 8192);
                    try {
                        LineReader lineReader = new LineReader(2, closeable);
                        LineSource lineSource = new LineSource(lineReader);
                        ListFactory lineFilter = new ListFactory(22);
                        RecordReader recordReader = new RecordReader(lineSource, false, lineFilter);
                        ListFactory lineMapper = new ListFactory(23);
                        RecordMapper recordMapper = new RecordMapper(recordReader, lineMapper);
                        AdministrativeLocalityTokenProperty tokenProperty = AdministrativeLocalityTokenProperty.INSTANCE;
                        localities = RecordSequence.toList(new RecordCollector(0, recordMapper, tokenProperty));
                        // An empty result throws inside the try, so the catch below closes the
                        // reader before the exception leaves the method.
                        if (localities.isEmpty()) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    } catch (Throwable e) {
                        // The failure is rethrown as is, while the finally hands the reader and
                        // that throwable to CloseUtils.closeFinally.
                        try {
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(closeable, e);
                        }
                    }
                    // On the success path the reader is closed only here, after parsing and before
                    // the count check.
                    closeable.close();
                    // The bundled table is expected to hold exactly this many entries.
                    if (localities.size() != 6190) {
                        throw new IllegalStateException("Check failed.");
                    }
                    // The list is published only after both checks pass, so a failed load leaves
                    // the field null and the next call tries again.
                    cachedLocalities = localities;
                }
            }
            return localities;
        }
        return cached;
    }
}
