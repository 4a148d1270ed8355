/*
 * Loads notices for the given stored phone registrations from the preference store. It dispatches
 * a loaded intent that carries the result's partial-failure flag alongside the notices, or a
 * failed intent with the store's message.
 */
package app.ui

import java.util.concurrent.CancellationException
import app.location.ProviderActionNotice
import app.location.ProviderSuccessNotices

class LoadNoticeFlow(
    private val owner: CollectionViewModel,
    private val list: ArrayList<StoredPhoneRegistration>
) {

    suspend fun invokeSuspend() {
        try {
            when (val result = owner.preferenceStore.load(list)) {
                is ProviderSuccessNotices -> owner.dispatchIntent(
                    NoticesLoaded(result.notices, result.partialFailure)
                )
                is ProviderActionNotice -> owner.dispatchIntent(
                    NoticesFailed(result.message)
                )
            }
        } catch (error: CancellationException) {
            // Rethrown before the generic catch, so only real failures turn into the fixed retry
            // message.
            throw error
        } catch (error: Throwable) {
            owner.dispatchIntent(
                NoticesFailed("공지를 불러오지 못했습니다. 잠시 후 다시 시도해 주세요.")
            )
        }
    }
}
