// Stands in for Compose UI's ContentType and AndroidContentType (autofill hints) under other names.
package app.session

interface PaymentStateStore

class AndroidContentType(val androidAutofillHints: Set<String>) : PaymentStateStore
