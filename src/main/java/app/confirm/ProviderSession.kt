package app.confirm

/** The mutation service as the holder of the action authorizer (its sessionState). */
typealias ProviderSession = MutationService
