package app.location

typealias OrderCapability = ProviderAction

/** A grant key as the session scope check reads it. */
typealias Scope = ProviderGrantScope

/** An active session as the scope check reads it: its accounts and endpoints. */
typealias ScopePolicy = ProviderActiveSession
