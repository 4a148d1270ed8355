/*
 * Runs the account registration through ConfigureAndRun on the IO dispatcher and publishes the
 * returned accounts as DriverAccount entries, with a masked phone number and two consent flags.
 * When dismissOnSuccess is set, the view resumes collection after a successful load. The three
 * exception types caught here each end in a user message instead of an account update.
 */
package app.ui

import app.account.AccountErrorCode
import app.account.AccountStateException
import app.account.InvalidAccountException
import app.format.FloatFormatter
import app.util.HashUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActionListRefresher(
    private val view: CollectionViewModel,
    private val dismissOnSuccess: Boolean,
    private val request: RegisterAccount,
){
    suspend operator fun invoke(scope: CoroutineScope){
        try{
            // Any exception thrown inside withContext propagates to the catch blocks below, so a
            // failed call dispatches no AccountsLoadedEvent and never resumes collection.
            val accounts = withContext(Dispatchers.IO) { ConfigureAndRun(view, request).invoke(this) }
            view.dispatchIntent(
                AccountsLoadedEvent(
                    accounts = accounts.map { account ->
                        DriverAccount(
                            id = account.id,
                            label = account.label,
                            enabled = account.enabled,
                            phoneNumberMasked = FloatFormatter.maskPhone(account.phoneNumber),
                            hasOrderConsent = account.hasOrderReadConsent(),
                            hasActionConsent = account.orderActionConsentVersion == "order-action-v1",
                        )
                    },
                ),
            )
            if (dismissOnSuccess) view.resumeCollection()
        }catch(e: InvalidAccountException){
            val msg = when(e.error){
                AccountErrorCode.INVALID_PHONE_NUMBER -> "전화번호 형식을 확인해 주세요."
                AccountErrorCode.CONSENT_REQUIRED -> "콜 조회와 직접 조작 동의를 모두 확인해 주세요."
                AccountErrorCode.MAX_ACCOUNTS_REACHED -> "기사 번호는 최대 5개까지 등록할 수 있습니다."
                AccountErrorCode.ACCOUNT_NOT_FOUND -> "등록한 번호를 찾을 수 없습니다."
            }
            // Account errors are shown as a plain ShowMessage without the error flag.
            view.dispatchIntent(ShowMessage(msg))
        }catch(_: IllegalArgumentException){
            HashUtils.showMessage("전화번호를 확인해 주세요.", view)
        }catch(e: AccountStateException){
            // Only a storage failure is shown with isError set.
            view.dispatchIntent(ShowMessage("번호를 안전하게 저장하지 못했습니다. 다시 시도해 주세요.", isError = true))
        }
    }
}
