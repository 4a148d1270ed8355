/*
 * Gives app.location.ProviderReadSummary a name inside this provider package.
 */
package com.galletix.driver.provider

typealias V2ProviderReadSummary = app.location.ProviderReadSummary
