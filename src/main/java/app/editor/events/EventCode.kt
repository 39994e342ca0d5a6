package app.editor.events

/** The merged lambda whose kind picks a text inclusion test (MultiLambda kind 23: 25 any overlap, others the centre inside). */
class EventCode(@JvmField val kind: Int)
