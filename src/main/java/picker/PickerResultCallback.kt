package picker

import android.content.Context
import android.net.Uri
import app.editor.ProcessingCoroutine
import app.handlers.ResultHandler
import app.importer.listener.ImportListener
import app.media4.MediaHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.MediaType

/**
 * The system picker's result (MediaHelper.mediaPicker's launchers): the picked uris are imported
 * off the main thread by ProcessingCoroutine, which tells [listener]. The first constructor serves the
 * multiple pick (a list of uris), the second the single pick (one uri, null when cancelled).
 */
class PickerResultCallback private constructor(
    val scope: CoroutineScope,
    val helper: MediaHelper,
    val context: Context,
    val resultHandler: ResultHandler,
    val types: ArrayList<MediaType>,
    val listener: ImportListener,
    val multiple: Boolean,
) : (Any?) -> Unit {

    constructor(
        scope: CoroutineScope, helper: MediaHelper, context: Context, resultHandler: ResultHandler,
        types: ArrayList<MediaType>, listener: ImportListener,
    ) : this(scope, helper, context, resultHandler, types, listener, true)

    constructor(
        helper: MediaHelper, context: Context, scope: CoroutineScope, listener: ImportListener,
        resultHandler: ResultHandler, types: ArrayList<MediaType>,
    ) : this(scope, helper, context, resultHandler, types, listener, false)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        if (multiple) {
            scope.launch(Dispatchers.IO) { ProcessingCoroutine.importUris(context, result as List<Uri>?, types, listener) }
        } else if (result != null) {
            scope.launch(Dispatchers.IO) { ProcessingCoroutine.importUri(context, result as Uri, types, listener) }
        }
    }
}
