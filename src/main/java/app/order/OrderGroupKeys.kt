package app.order

import app.confirm.ProviderMutationRequest
import java.util.Locale

/** The key that groups every action on one provider order: ENDPOINT|providerOrderId. */
fun orderGroupKeyOf(request: ProviderMutationRequest): String =
    "${request.endpointId.uppercase(Locale.ROOT)}|${request.providerOrderId}"
