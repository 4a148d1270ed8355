package app.flow2

/** The bring-into-view responder node, whose compiled form is StreamSession. */
internal typealias ResponderNode = StreamSession
