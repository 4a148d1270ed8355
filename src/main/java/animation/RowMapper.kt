package animation

/** The database row readers of VectorConverters (kinds 23 to 27) under the name the flows use. */
typealias RowMapper = VectorConverters
