// Stands in for Essenty's InstanceKeeper.Instance under the name ValueWriter (the instance keeper) uses.
package app.instance

typealias InstanceCallback = com.arkivanov.essenty.instancekeeper.InstanceKeeper.Instance
