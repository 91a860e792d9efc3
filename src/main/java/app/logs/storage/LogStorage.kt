package app.logs.storage

import android.content.Context
import app.logs.model.LogModel
import java.io.File

/** The log files of the app's "logs" folder, newest first. */
fun loadLogs(context: Context): List<LogModel> =
    (File(context.filesDir, "logs").listFiles() ?: emptyArray())
        .filter { it.isFile }
        .sortedByDescending { it.lastModified() }
        .map { LogModel(it.path) }
