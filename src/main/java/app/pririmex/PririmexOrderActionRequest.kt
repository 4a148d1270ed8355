package app.pririmex

/** One order action as sent to the provider (fields laid out by PacketHelper.encodePacket). */
class PririmexOrderActionRequest(
    @JvmField val type: PririmexOrderActionType,
    @JvmField val providerOrderId: String,
    @JvmField val orderStateCode: String? = null,
    @JvmField val truckCode: String? = null,
    @JvmField val cancelAvailableTime: String? = null,
    @JvmField val completionAuxValue: String = "",
    @JvmField val completionAuxValueRequired: Boolean = false,
    @JvmField val legalityFlag: String = "",
    @JvmField val packageFlag: String = "",
)
