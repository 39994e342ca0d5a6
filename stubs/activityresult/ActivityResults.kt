// Stands in for androidx.activity's ActivityResult and ActivityResultCallback (onActivityResult under
// the name onResult) as WrapperHandler uses them.
package activityresult

typealias ActivityOutcome = androidx.activity.result.ActivityResult

interface ResultCallback {
    fun onResult(result: Any?)
}
