package app.navigation

import android.app.Application
import app.verify.VerificationHelper

/** The provider's driver information for one account, as the view model's driver-info flow asks for it. */
class LocationProvider(application: Application) {
    private val loader = VerificationHelper(application, 8)

    suspend fun fetchInfo(accountId: String?) = loader.loadDriverInfo(accountId)
}
