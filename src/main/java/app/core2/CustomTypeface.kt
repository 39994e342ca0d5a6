// EditorContext's custom-font loader, moved out of its companion (which hands on to it) so that callers in the build reach it while EditorContext.kt is out.
package app.core2

import analytics.Analytics
import android.graphics.Typeface
import app.attributes.DeviceInfo
import app.slider.defaults.MediaFileManager as AppPaths
import app.events.EventType
import app.editor.shadow.FontModel
import app.report.BugReportHelper as EventRouter
import app.draft2.TextDraftModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object CustomTypeface {
    /**
     * Picks the draft's font file by style: bold and italic take boldItalic, bold alone takes
     * bold, italic alone takes italic. Any of these that is unset, and plain text, falls back to
     * the regular file. The result is fontsRoot/folder/file, or Typeface.DEFAULT when either name
     * is empty.
     */
    @JvmStatic
    fun loadCustomTypeface(draft: TextDraftModel): Typeface {
        val folderName = (draft.style.font.get() as FontModel).folder
        val isBold = draft.style.format.bold.get() as Boolean
        val fileName = if (isBold && draft.style.format.italic.get() as Boolean) {
            val f = (draft.style.font.get() as FontModel).files
            f.boldItalic ?: ""
        } else if (draft.style.format.bold.get() as Boolean) {
            val f = (draft.style.font.get() as FontModel).files
            f.bold ?: ""
        } else if (draft.style.format.italic.get() as Boolean) {
            val f = (draft.style.font.get() as FontModel).files
            f.italic ?: ""
        } else {
            ""
        }
        val finalFileName = fileName.ifEmpty { (draft.style.font.get() as FontModel).files.regular ?: "" }
        val filePath = if (folderName != "" && finalFileName != "") {
            // The font's folder under fontsRoot is created if it is missing; the file inside it is
            // not.
            File(AppPaths.fontsRoot, folderName).let { dir ->
                if (!dir.exists()) dir.mkdirs()
            }
            File(File(AppPaths.fontsRoot, folderName).toString(), finalFileName).toString()
        } else {
            ""
        }

        return try {
            if (filePath.isNotEmpty()) {
                Typeface.createFromFile(filePath)
            } else {
                Typeface.DEFAULT
            }
        } catch (e: Exception) {
            // A file that can't be loaded is reported to the TYPEFACE_CRASH destinations with the
            // device model, the message, the path and an HH:mm:ss time. Nothing is sent while
            // Analytics.reporter is null, and DEFAULT is returned either way.
            val errorMessage = e.message ?: ""
            val destinations = EventRouter.destinationsFor(EventType.TYPEFACE_CRASH)
            val deviceModel = DeviceInfo.model
            val dateFormat = SimpleDateFormat("HH:mm:ss")
            val timeStamp = dateFormat.format(Date(System.currentTimeMillis()))
            val analyticsMap = mutableMapOf<String, String>()

            analyticsMap["deviceModel"] = deviceModel
            analyticsMap["errorMessage"] = errorMessage
            analyticsMap["fontFamily"] = filePath
            analyticsMap["timeStamp"] = timeStamp

            Analytics.reporter?.report(analyticsMap, destinations)
            Typeface.DEFAULT
        }
    }
}
