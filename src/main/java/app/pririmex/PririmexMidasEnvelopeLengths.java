package app.pririmex;

/** Lengths of a refused MIDAS frame: the outer SISD length, the declared body length, and the body length under the other seed rule (null when that one fails too). */
public final class PririmexMidasEnvelopeLengths {
    public final int packetBytes;
    public final int bodyBytes;
    public final Integer alternateBodyBytes;

    public PririmexMidasEnvelopeLengths(int packetBytes, int bodyBytes, Integer alternateBodyBytes) {
        this.packetBytes = packetBytes;
        this.bodyBytes = bodyBytes;
        this.alternateBodyBytes = alternateBodyBytes;
    }
}
