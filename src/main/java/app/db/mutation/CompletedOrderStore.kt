package app.db.mutation

/** The completed-order DAO under the name its flow reader uses. */
typealias CompletedOrderStore = PendingMutationSyncCoordinator

val PendingMutationSyncCoordinator.database: J1.z_2 get() = store as J1.z_2
