package app.pririmex;

/**
 * Step at which response decoding failed. It is carried in PririmexResponseFormatException.stage.
 */
public enum PacketDecodeStage {
    HEADER,
    LENGTH,
    MIDAS_PREFIX,
    MIDAS_ENVELOPE,
    BODY_DECODE
}
