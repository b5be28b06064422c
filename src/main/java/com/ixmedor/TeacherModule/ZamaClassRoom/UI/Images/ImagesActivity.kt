/*
 * Shows the device's images in a three-column grid, lets the teacher toggle each one on or off,
 * and passes the chosen ones on for captioning. Once storage read and write permissions are both
 * granted, LoadGallery queries MediaStore for file paths and binds them to
 * GalleryImagesListAdapter. Each tap arrives in onItemClick and flips that entry's selected_or_Not
 * string. The next button runs Get_Lecture_Selected_Images, which turns the selected entries into
 * Images, puts them in Teache_Constants.lecture_Images and starts AddNoteToImagesActivity.
 * Selection state lives only in GalleryImages_LIst, so it lasts as long as that list is not
 * reloaded.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Images

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages
import com.ixmedor.StudentModule.MainDashBoard.Adapters.GalleryImagesListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onImagesClickListner
import com.ixmedor.StudentModule.MainDashBoard.Ui.SubmitDiaryActivity
import com.ixmedor.StudentModule.Utils.BaseActivity
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images

import kotlinx.android.synthetic.main.activity_images.*

class ImagesActivity : BaseActivity(), onImagesClickListner {

    private lateinit var adapter: GalleryImagesListAdapter
    // Holds one entry per grid cell. Adapter positions index straight into it, and selection is
    // stored here as the string "Selected" or "Not Selected".
    var GalleryImages_LIst = ArrayList<GalleryImages>()
    var Selected_Images = ArrayList<Images>()


    override fun onItemClick(item: GalleryImages, position: Int) {
        // Any value other than "Selected" becomes "Selected", so each tap flips between the two
        // strings. The whole grid is then redrawn.
        if (GalleryImages_LIst[position].selected_or_Not == "Selected") {
            GalleryImages_LIst[position].selected_or_Not = "Not Selected"
        } else {
            GalleryImages_LIst[position].selected_or_Not = "Selected"
        }
        adapter.notifyDataSetChanged()
    }

    lateinit var teacherLoginInfo: TeacherLoginInfo
    var teacherSavedInfo: TeacherSavedInfo = TeacherSavedInfo()

    companion object {
        fun newInstance(context: Context): Intent {
            return Intent(context, ImagesActivity::class.java)
        }

        // Extra key under which returnResult puts the list's toString() text.
        const val RESULT_DELECTED_IMAGES = "id"

    }

    // Sends the given list back to the caller with RESULT_OK and closes this screen.
    fun returnResult(Selected_images: ArrayList<GalleryImages>) {
        val intent = Intent()
        intent.putExtra(RESULT_DELECTED_IMAGES, Selected_images.toString())
        setResult(RESULT_OK, intent)
        finish()
    }

    // The check runs on resume until the gallery has loaded. Coming back from the next screen
    // therefore keeps the earlier picks.
    override fun onResume() {
        super.onResume()
        if (!::adapter.isInitialized) {
            checkPermissions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images)
        // The !! throws if no teacher login is stored, so this screen needs a logged-in teacher.
        teacherLoginInfo = teacherSavedInfo.Get_TeacherLogin_Informations(this)!!
        teacherSavedInfo.Banner_Ad(this)
        next.setOnClickListener {
            Get_Lecture_Selected_Images()
        }


        back_gallery_images.setOnClickListener {
            finish()
        }

    }


    private fun Get_Gallery(): ArrayList<GalleryImages> {

        val columns: Array<String> = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
        val orderBy: String = MediaStore.Images.Media.DATE_TAKEN
        // Newest images first
        val cursor: Cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, orderBy + " DESC")

        val Gallery_Images = ArrayList<GalleryImages>()
        // With a cursor of 4 rows, the loop reads positions 0 to 3 in newest-first order. An empty
        // cursor returns an empty list.
        val count: Int = cursor.count
        if (count > 0) {
            for (i in 0..count - 1) {
                val images = GalleryImages()
                cursor.moveToPosition(i)
                val dataColumnIndex: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                val absolutePathOfImage: String = cursor.getString(dataColumnIndex)
                images.image_Path = absolutePathOfImage
                // Every image starts unselected, so any picks made before a reload are lost.
                images.selected_or_Not = "Not Selected"
                Gallery_Images.add(images)
            }
        }


        return Gallery_Images
    }


    private fun checkPermissions() {
        // Read permission is asked for first, and write only once read is granted. The gallery
        // loads only when both are held. Otherwise nothing loads, and onResume runs this check
        // again on a later resume.
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val rationale = getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                rationale,
                REQUEST_STORAGE_READ_ACCESS_PERMISSION
            )
        } else if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val rationale = getString(R.string.permission_rational_read_external)
            requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                rationale,
                REQUEST_STORAGE_WRITE_ACCESS_PERMISSION
            )
        } else if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LoadGallery()
        }
    }

    fun LoadGallery() {
        GalleryImages_LIst = Get_Gallery()
        galleryImages_list.setHasFixedSize(true)
        // Setting adapter here is what stops onResume from repeating the permission check and the
        // reload.
        adapter = GalleryImagesListAdapter(GalleryImages_LIst, this)
        galleryImages_list.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        galleryImages_list.adapter = adapter
    }


    fun Get_Lecture_Selected_Images() {
        // Cleared first so that pressing next twice does not add the same images again.
        Selected_Images.clear()
        val countGalleryImages: Int = GalleryImages_LIst.size
        if (countGalleryImages > 0) {
            for (i in 0..countGalleryImages - 1) {
                // Order follows the gallery, newest first, not the order of taps. With picks at
                // positions 3 and then 1, position 1 comes first.
                if (GalleryImages_LIst[i].selected_or_Not == "Selected") {
                    val images = Images()
                    // Placeholder caption, kept unless the teacher enters text on the next screen.
                    images.image_Text = "Add Text Here"
                    images.selected_Image = GalleryImages_LIst[i].image_Path
                    Selected_Images.add(images)
                }
            }
        }
        Teache_Constants.lecture_Images = Selected_Images
        startActivity(Intent(this, AddNoteToImagesActivity::class.java))

    }

}
