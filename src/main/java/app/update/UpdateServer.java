package app.update;

/** The one update server: the system property update.host points a run at another host. */
public final class UpdateServer {
    public static String manifestUrl() {
        return "https://" + System.getProperty("update.host", "download.vendor.example") + "/v2-staging/latest.json";
    }
}
