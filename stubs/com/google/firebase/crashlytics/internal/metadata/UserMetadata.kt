// Stands in for Crashlytics' UserMetadata: its rollouts update (R8's b, DispatchRunnable kind 5) keeps the list.
package com.google.firebase.crashlytics.internal.metadata

class UserMetadata {
    @JvmField var rollouts: List<*> = emptyList<Any>()

    companion object {
        @JvmStatic
        fun b(metadata: UserMetadata?, rollouts: List<Nothing>?) {
            metadata!!.rollouts = rollouts!!
        }
    }
}
