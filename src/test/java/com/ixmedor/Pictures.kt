/*
 * Answers every query with a two-column cursor holding a path and an id for each entry of the
 * shared files list; type, insert, delete and update give null or zero.
 */
package com.ixmedor

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** The device's pictures as MediaStore lists them: path and id. */
class Pictures : ContentProvider() {
    override fun onCreate() = true
    /**
     * Projection, selection and sort are ignored. Each file becomes one row whose id is its index
     * in files, so the first file has id 0.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA, MediaStore.Images.Media._ID)).apply { files.forEachIndexed { i, f -> addRow(arrayOf(f.path, i)) } }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    /**
     * Shared by every instance and read anew on each query; nothing here clears it.
     */
    companion object { val files = ArrayList<File>() }
}
