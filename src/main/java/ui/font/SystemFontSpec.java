/*
 * Immutable font source description: a URI plus collection index, weight, italic flag, variation
 * settings and resource id.
 */
package ui.font;

import android.net.Uri;

public final class SystemFontSpec {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final String variationSettings;
    public final int resourceId;

    public SystemFontSpec(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int resourceId) {
        // getClass() throws NullPointerException on a null uri before any field is set.
        uri.getClass();
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
        this.resourceId = resourceId;
    }

    /**
     * Builds a systemfont URI from the authority alone and fixes index 0, weight 400, upright
     * style and resource id 0. The path is kept in variationSettings.
     */
    public SystemFontSpec(String authority, String path) {
        this.uri = new Uri.Builder().scheme("systemfont").authority(authority).build();
        this.ttcIndex = 0;
        this.weight = 400;
        this.italic = false;
        this.variationSettings = path;
        this.resourceId = 0;
    }
}
