package app.network

import android.content.Context
import android.os.SystemClock
import app.account.SessionStore
import app.account.StoredDriverAccount
import app.attest.AttestationUtils
import app.location.AuthStateCache
import app.location.OrderCapability
import app.location.ProviderAuthorizationSnapshot
import app.location.ProviderGrantScope
import java.security.KeyStore
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The app's talk with its own backend: device enrollment, the stored session and its tokens, member
 * checks and entitlements. Every result that carries an entitlement is written into AuthStateCache,
 * the snapshot that collection and auto mode check.
 */
class DeviceAuthRepository(context: Context) {
    private val context: Context = context.applicationContext ?: context
    private val accountStore = SessionStore(this.context, 0)
    private val sessionStore = SessionStore(this.context, 2)
    val api = BackendApi()

    /** The stored session at start: checked with the backend, or DeviceAuthMissing when there is none. */
    suspend fun restore(): DeviceAuthResult = bootstrapAuth(null)

    /** Enrolls this device for the stored numbers. */
    suspend fun register(): DeviceAuthResult = startDeviceAuth()

    /** New tokens and entitlement for the stored session. */
    suspend fun refresh(): DeviceAuthResult = refreshAuth()

    /** The stored state as far as the backend still confirms it: refreshes once the entitlement is 45 s old. */
    suspend fun peekAuthState(): AuthResult {
        val state = sessionState()
        if (state !is Ready) return (state as Rejected).result
        if (!needsRefresh(state.session, SystemClock.elapsedRealtime())) {
            return Authenticated(state.session.memberName, state.session.memberPhoneMasked)
        }
        return refreshAuth()
    }

    /**
     * Loads the stored session for the consented accounts; with tokens already expired it refreshes them,
     * then takes the member and entitlement from the backend.
     */
    suspend fun bootstrapAuth(accounts: List<StoredDriverAccount>?): AuthResult = lock.withLock {
        val state = sessionState(accounts)
        if (state !is Ready) return@withLock (state as Rejected).result
        authenticated(accountsOf(state), state.session, refreshTokens = state.session.tokens.accessExpiresAt <= now())
    }

    /** Device enrollment: a server challenge, the attested device key, registration of the consented numbers. */
    suspend fun startDeviceAuth(): AuthResult = lock.withLock {
        val accounts = consentedAccounts() ?: return@withLock ActionRequiredWithRecovery(ACCOUNTS_UNREADABLE, false, null)
        if (accounts.isEmpty()) return@withLock Unverified.UNVERIFIED
        call {
            val challenge = api.challenge()
            val material = try {
                AttestationUtils.attestWithChallenge(challenge.challenge)
            } catch (error: Exception) {
                return@call ActionRequiredWithRecovery(DEVICE_KEY_UNAVAILABLE, false, null)
            }
            val fingerprint = SessionStore.fingerprint(material)
            val pending = PendingAuth(fingerprint, challenge.challengeId)
            sessionStore.prefs.edit().putString("pending_fingerprint", pending.fingerprint).commit()
            val phoneNumbers = ArrayList<String>()
            for (index in accounts.indices) phoneNumbers.add(accounts[index].phoneNumber)
            val enrollment = api.register(challenge, material, phoneNumbers)
            val provisional = StoredAuthSession(enrollment.deviceId, enrollment.tokens, "", null, enrollment.entitlement ?: EMPTY, SystemClock.elapsedRealtime())
            val member = enrollment.member ?: api.me(provisional)
            val entitlement = enrollment.entitlement ?: api.entitlements(provisional)
            if (!sessionStore.bindSession(pending.fingerprint, enrollment, member, entitlement)) {
                return@call ActionRequiredWithRecovery(SESSION_NOT_SAVED, true, null)
            }
            verified(accounts, StoredAuthSession(enrollment.deviceId, enrollment.tokens, member.name, member.phoneMasked, entitlement, SystemClock.elapsedRealtime()), member)
        }
    }

    /** New tokens, member and entitlement for the stored session, in the background. */
    suspend fun refreshAuth(): AuthResult = lock.withLock {
        val state = sessionState()
        if (state !is Ready) return@withLock (state as Rejected).result
        authenticated(accountsOf(state), state.session, refreshTokens = true)
    }

    /** The entitlement, with the member it is published for, for the stored session. */
    suspend fun fetchEntitlements(): AuthResult = lock.withLock {
        val state = sessionState()
        if (state !is Ready) return@withLock (state as Rejected).result
        call {
            val account = api.account(state.session)
            val member = account.first as ServerMember
            val entitlement = account.second as RawEntitlement
            val session = StoredAuthSession.copy(state.session, null, entitlement, savedAt(member), 2)
            save(session)
            verified(accountsOf(state), session, member)
        }
    }

    /** Runs handler with the ready session, or gives the reason there is none. */
    suspend fun <T> resolveAuthState(handler: suspend (Ready) -> T): Any? {
        val state = lock.withLock { sessionState() }
        return if (state is Ready) handler(state) else (state as Rejected).result
    }

    /** Runs call for the stored session; a missing session or a refused call gives ActionRequired. */
    suspend fun <T> withAuthorization(call: suspend (StoredAuthSession) -> T): Any? {
        val result = resolveAuthState { ready ->
            try {
                call(ready.session)
            } catch (error: BackendCallException) {
                ActionRequired(message(error.failure), retryable(error.failure))
            }
        }
        return when (result) {
            Unverified.UNVERIFIED -> ActionRequired(MEMBER_CHECK_REQUIRED, false)
            is ActionRequiredWithRecovery -> ActionRequired(result.message, result.retryable)
            else -> result
        }
    }

    /** Removes the stored session, its key and the device key. */
    suspend fun clearLocalState(): Boolean = lock.withLock {
        val prefsCleared = sessionStore.prefs.edit().clear().commit()
        val sessionKeyDeleted = runCatching {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (keyStore.containsAlias(SESSION_KEY_ALIAS)) keyStore.deleteEntry(SESSION_KEY_ALIAS)
        }.isSuccess
        prefsCleared && sessionKeyDeleted && AttestationUtils.deleteDeviceKey()
    }

    private suspend fun authenticated(accounts: List<StoredDriverAccount>, stored: StoredAuthSession, refreshTokens: Boolean): AuthResult = call {
        val tokens = if (refreshTokens) api.refresh(stored) else stored.tokens
        val withTokens = StoredAuthSession.copy(stored, tokens, null, 0L, 48)
        val account = api.account(withTokens)
        val member = account.first as ServerMember
        val entitlement = account.second as RawEntitlement
        val session = StoredAuthSession(stored.deviceId, tokens, member.name, member.phoneMasked, entitlement, savedAt(member))
        save(session)
        verified(accounts, session, member)
    }

    private fun verified(accounts: List<StoredDriverAccount>, session: StoredAuthSession, member: ServerMember): AuthResult {
        val active = isActive(member)
        publish(accounts, session, deviceVerified = active)
        if (!active) return ActionRequiredWithRecovery(MEMBER_INACTIVE, false, null)
        return Authenticated(member.name, member.phoneMasked)
    }

    /** Runs a backend exchange; a refused or failed call becomes the result the user sees. */
    private inline fun call(block: () -> AuthResult): AuthResult = try {
        block()
    } catch (error: BackendCallException) {
        when (error.failure.code) {
            "DEVICE_CONNECTED_ELSEWHERE" -> ActionRequiredWithRecovery(message(error.failure), false, RecoveryAction.CONFIRM_DEVICE_CONNECTION_RESET)
            "PHONE_NOT_REGISTERED", "SESSION_REVOKED" -> Unverified.UNVERIFIED
            else -> ActionRequiredWithRecovery(message(error.failure), retryable(error.failure), null)
        }
    } catch (error: org.json.JSONException) {
        ActionRequiredWithRecovery(UNREADABLE_ANSWER, true, null)
    }

    private fun save(session: StoredAuthSession): Boolean =
        sessionStore.prefs.edit().putString("encrypted_session", SessionStore.encrypt(SessionStore.serializeSession(session))).commit()

    /** Turns the entitlement into the process-wide authorization snapshot. */
    private fun publish(accounts: List<StoredDriverAccount>, session: StoredAuthSession, deviceVerified: Boolean) {
        val entitlement = session.rawEntitlement.entitlement
        val switchedOff = entitlement.killSwitch.capabilities.toSet()
        val grants = HashMap<ProviderGrantScope, Set<OrderCapability>>()
        for (account in accounts) {
            for (provider in entitlement.providers) {
                grants[ProviderGrantScope(account.id, provider.endpoint.uppercase(Locale.ROOT))] = provider.capabilities
                    .filter { it !in switchedOff }
                    .mapNotNull { name -> OrderCapability.entries.firstOrNull { it.name == name } }
                    .toSet()
            }
        }
        AuthStateCache.update(
            ProviderAuthorizationSnapshot(
                consentAccepted = accounts.isNotEmpty(),
                deviceVerified = deviceVerified,
                killSwitchActive = entitlement.killSwitch.global,
                issuedAtEpochMillis = entitlement.issuedAt,
                expiresAtEpochMillis = entitlement.expiresAt,
                grants = grants,
                capabilityGrantRef = entitlement.capabilityGrantRef,
                consentVersion = accounts.firstOrNull()?.orderActionConsentVersion,
            ),
        )
    }

    private fun consentedAccounts(): ArrayList<StoredDriverAccount>? = try {
        @Suppress("UNCHECKED_CAST")
        ArrayList((accountStore.loadAccounts() as List<StoredDriverAccount>).filter {
            it.enabled && it.hasOrderReadConsent() && it.orderActionConsentVersion == "order-action-v1"
        })
    } catch (error: Exception) {
        null
    }

    /** Ready when there are consented numbers, a stored session and the device key it was bound to. */
    private fun sessionState(accounts: List<StoredDriverAccount>? = null): SessionState {
        val consented = if (accounts != null) ArrayList(accounts) else consentedAccounts()
            ?: return Rejected(ActionRequiredWithRecovery(ACCOUNTS_UNREADABLE, false, null))
        if (consented.isEmpty()) return Rejected(Unverified.UNVERIFIED)
        val session = sessionStore.load() ?: return Rejected(Unverified.UNVERIFIED)
        val material = try {
            AttestationUtils.loadExistingAttestation()
        } catch (error: Exception) {
            null
        } ?: return Rejected(ActionRequiredWithRecovery(DEVICE_KEY_UNAVAILABLE, false, null))
        val fingerprint = SessionStore.fingerprint(material)
        if (fingerprint != sessionStore.prefs.getString("bound_fingerprint", null)) {
            return Rejected(ActionRequiredWithRecovery(DEVICE_KEY_CHANGED, false, RecoveryAction.CONFIRM_DEVICE_CONNECTION_RESET))
        }
        return Ready(consented, session, fingerprint)
    }

    @Suppress("UNCHECKED_CAST")
    private fun accountsOf(ready: Ready): List<StoredDriverAccount> = ready.consentedAccounts as List<StoredDriverAccount>

    private fun now(): Long = CurrentTimeMillisClock.INSTANCE.a() as Long

    companion object {
        private val lock = Mutex()
        private const val SESSION_KEY_ALIAS = "good_good_v2_server_session_aes_v1"
        private val EMPTY = RawEntitlement(Entitlement(0, 0L, 0L, emptyList(), EntitlementKillSwitch(emptyList(), false), "", ""), "")

        /** An entitlement this old (ms on the monotonic clock) is fetched again before it is relied on. */
        const val REFRESH_AFTER_MILLIS = 45_000L

        const val MEMBER_CHECK_REQUIRED = "회원 확인을 다시 진행해 주세요."
        private const val ACCOUNTS_UNREADABLE = "저장된 번호를 읽지 못했습니다. 번호를 다시 등록해 주세요."
        private const val DEVICE_KEY_UNAVAILABLE = "이 기기의 보안 키를 확인하지 못했습니다."
        private const val DEVICE_KEY_CHANGED = "이 기기의 연결 정보가 바뀌었습니다. 휴대폰 연결을 다시 확인해 주세요."
        private const val SESSION_NOT_SAVED = "로그인 정보를 저장하지 못했습니다. 다시 시도해 주세요."
        private const val MEMBER_INACTIVE = "회원 이용 상태를 확인해 주세요."
        private const val UNREADABLE_ANSWER = "서버 응답을 확인하지 못했습니다. 잠시 후 다시 시도해 주세요."
        private const val NETWORK_FAILED = "서버에 연결하지 못했습니다. 잠시 후 다시 시도해 주세요."

        /**
         * A stored session that can still be refreshed: saved since the last boot (a saved monotonic time
         * later than now means a reboot) and its refresh token not expired.
         */
        @JvmStatic
        fun hasFreshSession(repository: DeviceAuthRepository): Boolean {
            val session = repository.sessionStore.load() ?: return false
            return session.savedElapsedRealtime <= SystemClock.elapsedRealtime() && session.tokens.refreshExpiresAt > repository.now()
        }

        private fun isActive(member: ServerMember): Boolean = member.memberStatus == "ACTIVE" && member.deviceStatus == "ACTIVE"

        /** Monotonic save time; an inactive member is saved as already due for a refresh. */
        @JvmStatic
        fun savedAt(member: ServerMember): Long {
            val now = SystemClock.elapsedRealtime()
            return if (isActive(member)) now else now - REFRESH_AFTER_MILLIS
        }

        /** Whether the stored entitlement is 45 s old or more, or its age is unknown after a reboot. */
        @JvmStatic
        fun needsRefresh(session: StoredAuthSession, nowElapsedRealtime: Long): Boolean {
            val age = nowElapsedRealtime - session.savedElapsedRealtime
            return age < 0 || age >= REFRESH_AFTER_MILLIS
        }

        private fun retryable(failure: Failure): Boolean =
            failure.requestNotSent || failure.code == "NETWORK" || (failure.explicitHttpStatus ?: 0) >= 500

        private fun message(failure: Failure): String =
            if (failure.code == "NETWORK") NETWORK_FAILED else SERVER_MESSAGES[failure.code] ?: "서버가 요청을 거절했습니다. (${failure.code})"

        private val SERVER_MESSAGES = mapOf(
            "DEVICE_CONNECTED_ELSEWHERE" to "이 번호는 다른 휴대폰에 연결되어 있습니다. 연결을 이 휴대폰으로 옮길지 확인해 주세요.",
            "ATTESTATION_REJECTED" to DEVICE_KEY_UNAVAILABLE,
            "TOKEN_EXPIRED" to MEMBER_CHECK_REQUIRED,
        )
    }
}
