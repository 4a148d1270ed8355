package app.pririmex;

/** The provider's two SISD endpoints; the port is the default one, a setting may replace it where the socket connects. */
public enum Endpoint {
    KOREA(7001),
    WOORI(7002);

    public final int port;

    Endpoint(int port) {
        this.port = port;
    }
}
