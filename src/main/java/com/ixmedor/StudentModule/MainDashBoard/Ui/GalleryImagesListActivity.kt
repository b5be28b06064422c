/*
 * Shows the device's images in a three-column grid and lets the user toggle each one between
 * "Selected" and "Not Selected". The gallery loads only after the storage read and write
 * permissions are both granted, as checked from onResume. Loading creates the list and the adapter
 * together, so an initialized adapter marks the load as done. A click flips the state string on
 * the matching list entry and redraws the grid. Done stores the whole list in
 * Student_Constants.selected_Gallery_Images and returns the list's string form as a result extra.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.GalleryImagesListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onImagesClickListner
import com.ixmedor.StudentModule.Utils.BaseActivity

class GalleryImagesListActivity : BaseActivity(),onImagesClickListner {

    var Get_Selected_Images:ArrayList<String> = ArrayList()
    /**
     * The adapter is given this same list instance, so state changes made in onItemClick appear
     * after a notify.
     */
    var GalleryImages_LIst = ArrayList<GalleryImages>()
    private lateinit var adapter: GalleryImagesListAdapter


    /**
     * This runs on resume until the gallery has loaded, so returning to the screen keeps the
     * selections.
     */
    override fun onResume() {
        super.onResume()
        if (!::adapter.isInitialized) checkPermissions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gallery_images_list)
        val saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)



        findViewById<AppCompatButton>(R.id.done).setOnClickListener({

            // The whole list is stored, not only the selected entries, so readers must filter on
            // selected_or_Not.
            Student_Constants.selected_Gallery_Images = GalleryImages_LIst
            returnResult(GalleryImages_LIst)
            finish()


        })

        findViewById<TextView>(R.id.gallery).setOnClickListener({
            finish()
        })

    }


    /**
     * Queries MediaStore for the file path and id of every image, newest DATE_TAKEN first. Each
     * path is wrapped in a GalleryImages entry that starts as "Not Selected".
     */
    private fun Get_Gallery(): ArrayList<GalleryImages> {
        val cursor: Cursor
        var column_index_data: Int
        val images: ArrayList<GalleryImages> = ArrayList()
        var pathOfFile: String
        val projection = arrayOf(
            MediaStore.MediaColumns.DATA,
            MediaStore.Images.Media._ID
        )


        // managedQuery lets the activity manage the cursor's lifecycle, so it is not closed here.
        cursor = managedQuery(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection, null,
            null,
            MediaStore.Images.Media.DATE_TAKEN + " DESC"
        )


        val Count=cursor.getCount()
        // An empty gallery (count 0) skips the loop and yields an empty list.
        if (Count > 0) {
            var j = 0
            while (j < Count) {
                val gImages=GalleryImages()
                // Rows are read by position, so list order follows the DESC sort, with the newest
                // image at index 0.
                cursor.moveToPosition(j)
                column_index_data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                pathOfFile = cursor.getString(column_index_data)

                gImages.image_Path = pathOfFile
                gImages.selected_or_Not = "Not Selected"
                images.add(gImages)
                j++
            }
        }


        return images
    }

    override fun onItemClick(
        item: GalleryImages,
        position: Int
    ) {
        // Toggles by position in the activity's list. A first click turns "Not Selected" into
        // "Selected", and a second click turns it back.
        if(GalleryImages_LIst.get(position).selected_or_Not.equals("Selected")){
            GalleryImages_LIst.get(position).selected_or_Not = "Not Selected"
        }else{
            GalleryImages_LIst.get(position).selected_or_Not = "Selected"
        }  // mutate the state and notify adapter to change item view
        // Redraws every cell, not just the clicked one.
        adapter!!.notifyDataSetChanged()
    }

    fun returnResult(Selected_images: ArrayList<GalleryImages>) {
        val data = Intent()
        // The extra holds the list's toString text under the key "id", not structured data.
        data.putExtra(RESULT_DELECTED_IMAGES, Selected_images.toString())
        setResult(RESULT_OK, data)
        finish()
    }
    companion object {
        const val RESULT_DELECTED_IMAGES = "id"

        /**
         * Builds the intent a caller uses to open this screen.
         */
        fun newInstance(context: Context): Intent {
            return Intent(context, GalleryImagesListActivity::class.java)
        }
    }

    /**
     * Asks for read access first, then write access, one request per call. Returning from a
     * permission dialog resumes the activity, so onResume runs this check again until both
     * permissions are granted and the gallery loads.
     */
    private fun checkPermissions() {
        val READ_ACCESS_RESTRICTED =
            hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (!READ_ACCESS_RESTRICTED) {
            val READ_ACCESS_RATIONAL =
                getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                READ_ACCESS_RATIONAL,
                REQUEST_STORAGE_READ_ACCESS_PERMISSION
            )
        } else if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val WRITE_ACCESS_RATIONAL =
                getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                WRITE_ACCESS_RATIONAL,
                REQUEST_STORAGE_WRITE_ACCESS_PERMISSION
            )
        } else if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            LoadGallery()
        }
    }

    /**
     * Replaces the list and assigns the adapter, which stops onResume from checking again.
     */
    fun LoadGallery() {
        GalleryImages_LIst = Get_Gallery()
        findViewById<RecyclerView>(R.id.galleryImages_list).setHasFixedSize(true)
        adapter = GalleryImagesListAdapter(GalleryImages_LIst, this)
        findViewById<RecyclerView>(R.id.galleryImages_list).layoutManager = GridLayoutManager(this,3,RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.galleryImages_list).adapter = adapter
    }
}
