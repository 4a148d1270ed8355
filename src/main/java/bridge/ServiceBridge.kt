package bridge

import app.confirm.MutationService
import app.session.SessionHolder

/** The mutation service as the session holder of its confirmation pipeline. */
class ServiceBridge(service: MutationService) : SessionHolder(service)
