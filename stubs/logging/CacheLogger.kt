// Stands in for ProfileInstaller's DiagnosticsCallback under MediaUriResolver's names (onResult, onError), handing the real callbacks on to them.
package logging

import androidx.profileinstaller.ProfileInstaller

interface CacheLogger : ProfileInstaller.DiagnosticsCallback {
    fun onResult(resultCode: Int, exception: Any?)

    fun onError()

    override fun onResultReceived(code: Int, data: Any?) = onResult(code, data)

    override fun onDiagnosticReceived(code: Int, data: Any?) = onError()
}
