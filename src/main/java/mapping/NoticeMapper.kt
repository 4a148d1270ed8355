package mapping

import app.pririmex.Endpoint
import app.pririmex.PririmexGroupNotice
import app.pririmex.PririmexReadState
import app.ui.ReadStatus
import mapper.DriverInfoMapper
import notice.NoticeItem

/** A provider's group notice as the notice list shows it. */
object NoticeMapper {
    /**
     * The item's id joins the endpoint with the notice's own id (its position in the reply when the
     * provider sent none), so notices of two endpoints stay apart.
     */
    @JvmStatic
    fun toItem(notice: PririmexGroupNotice, endpoint: Endpoint, index: Int): NoticeItem =
        NoticeItem(
            endpoint.name + ":" + notice.providerItemId.trim().ifEmpty { "#$index" },
            DriverInfoMapper.sourceLabel(endpoint),
            DriverInfoMapper.sanitizeText(64, notice.publishedDate),
            if (notice.readState == PririmexReadState.READ) ReadStatus.READ else ReadStatus.UNREAD,
            DriverInfoMapper.sanitizeText(120, notice.title),
            DriverInfoMapper.sanitizeText(2000, notice.body).ifEmpty { null },
        )
}
