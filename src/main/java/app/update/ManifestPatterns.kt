package app.update

// Shapes a manifest's fields must have before their exact checks.
internal val allowedChannels = Regex("[a-z0-9][a-z0-9._-]{0,63}")
internal val allowedApplicationIds = Regex("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z][A-Za-z0-9_]*)+")
internal val versionNameRegex = Regex("[0-9A-Za-z][0-9A-Za-z._+-]{0,63}")
internal val sha256Regex = Regex("[0-9a-f]{64}")
