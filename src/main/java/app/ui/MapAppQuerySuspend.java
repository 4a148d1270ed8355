/*
 * Builds the list of navigation apps to offer. p asks PackageManager which activities handle a
 * sample geo VIEW intent and maps each to a DestinationDefaults of package name and cleaned label.
 * It skips unresolved packages and this app's own package, keeps the first entry per package, and
 * sorts the rest. The entry built from DestinationDefaults.defaultApp is placed ahead of the
 * discovered apps. g and n follow the suspend-block pattern, creating a fresh instance bound to
 * the same host.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import navigation.DestinationDefaults;
import navigation.MapPackageResolver;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class MapAppQuerySuspend extends L2.i_2 implements T2.e_2 {
    public final CollectionViewModel host;

    public MapAppQuerySuspend(CollectionViewModel host, J2.c_2 continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((MapAppQuerySuspend) n((J2.c_2) obj2, (e3.v_2) obj)).p(Unit.INSTANCE);
    }

    @Override
    public final J2.c_2 n(J2.c_2 continuation, Object obj) {
        return new MapAppQuerySuspend(this.host, continuation);
    }

    @Override
    public final Object p(Object obj) {
        e2.x_2.Q(obj);
        Context appContext = this.host.context();
        PackageManager packageManager = appContext.getPackageManager();
        // The sample location only serves to find apps that accept geo URIs; the result does not
        // depend on it.
        Intent data = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=서울"));
        Iterable resolved;
        try {
            // 65536 is MATCH_DEFAULT_ONLY. A RuntimeException from the query falls back to
            // CollectionsKt.emptyList() instead of failing.
            resolved = packageManager.queryIntentActivities(data, 65536);
            Intrinsics.checkNotNull(resolved);
        } catch (RuntimeException e) {
            resolved = CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList<>();
        for (ResolveInfo resolveInfo : (Iterable<ResolveInfo>) resolved) {
            Regex regex = MapPackageResolver.packagePattern;
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            String str = null;
            Object entry = null;
            // A null activityInfo or a package that MapPackageResolver.resolvePackage rejects
            // leaves entry null, so nothing is added for that activity.
            String resolvePackage = MapPackageResolver.resolvePackage(activityInfo != null ? activityInfo.packageName : null);
            if (resolvePackage != null && !resolvePackage.equals(appContext.getPackageName())) {
                CharSequence charSequence = null;
                try {
                    // If loading the label throws, charSequence stays null and the label falls
                    // back to the empty string below.
                    charSequence = resolveInfo.loadLabel(packageManager);
                } catch (RuntimeException e2) {
                }
                if (charSequence != null) {
                    String rawLabel = charSequence.toString();
                    if (rawLabel != null) {
                        // Control and format characters become spaces, the result is trimmed, and
                        // runs of whitespace collapse to one space. For example, two spaces,
                        // "Map", a zero-width space, "App" and two spaces end as "Map App".
                        Pattern controlChars = Pattern.compile("[\\p{Cc}\\p{Cf}]");
                        Intrinsics.checkNotNullExpressionValue(controlChars, "compile(...)");
                        String cleaned = controlChars.matcher(rawLabel).replaceAll(" ");
                        Intrinsics.checkNotNullExpressionValue(cleaned, "replaceAll(...)");
                        String trimmed = StringsKt.trim(cleaned).toString();
                        if (trimmed != null) {
                            Pattern whitespace = Pattern.compile("\\s+");
                            Intrinsics.checkNotNullExpressionValue(whitespace, "compile(...)");
                            str = whitespace.matcher(trimmed).replaceAll(" ");
                            entry = str;
                            Intrinsics.checkNotNullExpressionValue(entry, "replaceAll(...)");
                        }
                    }
                }
                if (entry == null) {
                    str = "";
                    entry = str;
                }
                // Labels are cut to 60 characters. A label that is empty or blank after cutting is
                // replaced by the fixed fallback text.
                String str2 = StringsKt.take(str, 60);
                if (StringsKt.isBlank(str2)) {
                    str2 = "길안내 앱";
                }
                entry = new DestinationDefaults(resolvePackage, str2);
            }
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        // Keep only the first entry per package name
        HashSet hashSet = new HashSet<>();
        ArrayList arrayList2 = new ArrayList<>();
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object item = arrayList.get(index);
            index++;
            // HashSet.add returns false for a package already seen, so later duplicates are
            // dropped while the original order is kept for the sort.
            if (hashSet.add(((DestinationDefaults) item).packageName)) {
                arrayList2.add(item);
            }
        }
        P1.i_2 selector = new P1.i_2(5);
        List sorted = CollectionsKt.sortedWith(arrayList2, new P0.x_2(3, selector));
        // When nothing resolves, the result holds only what is built from defaultApp.
        return CollectionsKt.plus(e2.x_2.C(DestinationDefaults.defaultApp), sorted);
    }
}
