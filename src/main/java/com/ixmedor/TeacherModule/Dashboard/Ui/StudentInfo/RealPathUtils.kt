package com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import java.io.File

/**
 * Turns the Uri of a picked or captured image into a file path that can be posted. A content Uri
 * without a file path of its own is copied into the cache folder first.
 */
object RealPathUtils {

    fun getRealPath(context: Context, fileUri: Uri?): String? {
        if (fileUri == null) return null
        if (fileUri.scheme == "file") return fileUri.path
        context.contentResolver.query(fileUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                return cursor.getString(column)
            }
        }
        val input = context.contentResolver.openInputStream(fileUri) ?: return null
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file.path
    }
}
