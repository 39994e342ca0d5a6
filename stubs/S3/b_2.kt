// Stands in for Essenty's SerializableContainer (R8 name S3.b_2).
package S3

typealias b_2 = com.arkivanov.essenty.statekeeper.SerializableContainer
