// Stand in for WorkManager's constraint trackers under the names R8 gave them in EditorContext's
// package, as its kind 0 (a copy of the old Trackers.getInstance) builds them: a_2
// BatteryChargingTracker, b_2 BatteryNotLowTracker, g_2 the network-state tracker (made by
// NetworkStateTracker(context, taskExecutor)), h_2 StorageNotLowTracker.
@file:Suppress("RestrictedApi")

package app.core2

import android.content.Context
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.NetworkStateTracker
import androidx.work.impl.utils.taskexecutor.TaskExecutor

typealias a_2 = androidx.work.impl.constraints.trackers.BatteryChargingTracker

typealias b_2 = androidx.work.impl.constraints.trackers.BatteryNotLowTracker

typealias h_2 = androidx.work.impl.constraints.trackers.StorageNotLowTracker

/** NetworkStateTracker(context, taskExecutor) */
fun g_2(context: Context, taskExecutor: TaskExecutor): ConstraintTracker<NetworkState> = NetworkStateTracker(context, taskExecutor)
