package app.export.task

import android.os.Binder
import com.draranor.videoeditor_chitro.export.service.ExportService

/** Hands the bound ExportService to its client. */
class ExportBinder(val service: ExportService) : Binder()
