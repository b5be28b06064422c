/*
 * Lets a student write a note against one diary entry, attach gallery images, and submit both.
 * Images picked in GalleryImagesListActivity come back through the shared
 * Student_Constants.selected_Gallery_Images; those marked "Selected" are added to
 * get_Slected_Images and shown in a horizontal list, where tapping one removes it. On send, the
 * images upload to S3 one at a time. Sending_Image_index tracks progress and
 * Uploaded_Images_AWS_Links collects a link for each finished upload. After the last upload,
 * Get_JSON_RESPONSE packs the links into JSON and Submit_Daiary posts it with the note through
 * Retrofit.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SelectedImagesListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSelectedImagesClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull

import java.io.File

import kotlinx.android.synthetic.main.activity_submit_diary.*

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import study.amazons3integration.aws.S3Uploader

class SubmitDiaryActivity : AppCompatActivity(), onSelectedImagesClickListner {

    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo

    /**
     * Replaced by the shared Student_Constants list on every gallery result.
     */
    private var Get_Images_List = ArrayList<GalleryImages>()
    private lateinit var selectedimagesList_Adapter: SelectedImagesListAdapter

    /**
     * Image paths waiting to upload, also the list the adapter displays; Sending_Image_index
     * points into it.
     */
    var  get_Slected_Images = ArrayList<String>()

    companion object {
        // Request code used in onActivityResult to recognise the gallery screen's result.
        private const val REQUEST_RESULT : Int = 1
    }


    private var s3uploaderObj: S3Uploader? = null
    /**
     * Position of the next image to upload; once it equals the list size, send skips uploading and
     * goes straight to submitting.
     */
    var Sending_Image_index : Int = 0
    /**
     * Links in upload order, one per finished image.
     */
    var Uploaded_Images_AWS_Links = ArrayList<String>()

    private var urlFromS3 : String? = null
    private var progressDialog: ProgressDialog? = null

    private val TAG: String? = SubmitDiaryActivity::class.java.canonicalName

    var Notification_ID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_diary)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The non-null assertion throws if no login info is saved.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!

        diary_title.setText(intent.getStringExtra("Title"))
        description.setText(intent.getStringExtra("Notification"))
        // Throws at launch if the caller did not pass this extra.
        Notification_ID = intent.getStringExtra("Notification_ID")!!

        back_selected_diary.setOnClickListener {
            finish()
        }
         add_images.setOnClickListener {
             val i: Intent = Intent(this@SubmitDiaryActivity, GalleryImagesListActivity::class.java)
             startActivityForResult(i, REQUEST_RESULT)
         }

        s3uploaderObj = S3Uploader(this)
        progressDialog = ProgressDialog(this)

        send.setOnClickListener {
            // An empty note blocks sending, even when images are attached.
            if(diary_notes.text.toString().length == 0){
                Toast.makeText(this, getString(R.string.write_your_note), Toast.LENGTH_SHORT).show()
            }else {
                // No images: submit with an empty string for the image list. All images already
                // uploaded (for example after a failed submit): resubmit the stored links.
                // Otherwise resume uploading at Sending_Image_index, so with 3 images where the
                // second failed (index 1) the retry starts at the second.
                if(get_Slected_Images.isEmpty()){
                    Submit_Daiary(studentLoginInfo.barcode,Notification_ID, diary_notes.text.toString(),"")
                }else if(Sending_Image_index >= get_Slected_Images.size){
                    Get_JSON_RESPONSE()
                }else {
                    Upload_Homework_Images(get_Slected_Images[Sending_Image_index])
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RESULT) {
            if (resultCode == RESULT_OK) {
                // Only a non-null Intent is required; the chosen images are read from
                // Student_Constants, not from the Intent.
                data?.let { _data ->
                    Get_Images_List =  Student_Constants.selected_Gallery_Images!!

                    Load_Selected_Images(Get_Images_List!!)

                }
            }
        }
    }

    /**
     * Appends to the paths already chosen instead of replacing them, then builds a new adapter
     * over the same list.
     */
    fun Load_Selected_Images(list :ArrayList<GalleryImages>){

        for(i in list.indices){
            if (list[i].selected_or_Not == "Selected"){
                get_Slected_Images.add(list[i].image_Path)
            }
        }

        selectedimagesList_Adapter = SelectedImagesListAdapter(get_Slected_Images,this)
        selected_images_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selected_images_list.adapter = selectedimagesList_Adapter
    }

    /**
     * Removing an image shifts later positions, so progress and links are cleared and the next
     * send uploads every remaining image again.
     */
    override fun onItemClick(item: String, position: Int) {
        get_Slected_Images.removeAt(position)
        Sending_Image_index = 0
        Uploaded_Images_AWS_Links.clear()
        selectedimagesList_Adapter.notifyDataSetChanged()
    }

    // Uploads the selected images one after another; the diary is submitted once the last one is done
    private fun Upload_Homework_Images(path : String?){

        // A null path does nothing, and no loading dialog is shown.
        if (path != null) {

            showLoading(getString(R.string.upload_images))
            s3uploaderObj!!.Upload_Student_Diary(path)

            // A new listener object is set on each call, so every upload in the chain has its own
            // callback that captures its own path.
            s3uploaderObj!!.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {
                    // Only a "Success" reply (any case) moves the chain on; any other text leaves
                    // the index unchanged and stops.
                    if (response.equals("Success", ignoreCase = true)) {

                        hideLoading()

                        val myFile = File(path)
                        // The link is built from the bucket setting and the file name rather than
                        // returned by the uploader.
                        urlFromS3 = "https://"+studentLoginInfo.setting.bucket +".s3-eu-west-1.amazonaws.com/Student_Homework_Images/"+myFile.name

                        if(!TextUtils.isEmpty(urlFromS3))
                        {
                            Uploaded_Images_AWS_Links.add(urlFromS3!!)
                            // With 2 images: the first success gives index 1, which is not 2, so
                            // the second uploads; the second success gives index 2 and the diary
                            // is submitted.
                            Sending_Image_index++

                            if(Sending_Image_index != get_Slected_Images.size) {
                                Upload_Homework_Images(get_Slected_Images[Sending_Image_index])
                            }else {
                                hideLoading()
                                Get_JSON_RESPONSE()
                            }
                        }
                    }
                }

                // The index and links stay as they are, so the next tap on send retries the image
                // that failed.
                override fun onUploadError(response: String) {
                    hideLoading()
                    Log.e("sdafasdfas", response.toString())
                    Toast.makeText(this@SubmitDiaryActivity," Failes",Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * Does nothing while a dialog is already showing, which is why hideLoading runs before the
     * next step shows its own message.
     */
    private fun showLoading(string : String) {
        if (progressDialog != null) {
            if (!progressDialog!!.isShowing) {
                progressDialog!!.setMessage(string)
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
            }
        }
    }

    private fun hideLoading() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * json_Images_List is an empty string when no images were attached, otherwise the JSON array
     * text.
     */
    private fun Submit_Daiary(barcode : String, notification_ID : String, description : String, json_Images_List : String){
        showLoading(getString(R.string.submit_diary))
        StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
            .Submit_Diary(barcode, notification_ID, description, json_Images_List).enqueue(object : Callback<Successfull> {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {

                    hideLoading()
                    // Only HTTP 200 reads the body, and the non-null assertion expects a body on
                    // that code.
                    if (response.code() == 200) {
                       val successfull = response.body()!!

                        // Status 1 means accepted and closes the screen; any other status shows
                        // the server message and keeps the screen open for a retry.
                        if (successfull.status == 1) {
                           Toast.makeText(this@SubmitDiaryActivity, successfull.message, Toast.LENGTH_LONG).show()
                            finish()
                        }else{
                            Toast.makeText(this@SubmitDiaryActivity, successfull.message, Toast.LENGTH_LONG).show()
                        }

                    } else {
                        Toast.makeText(this@SubmitDiaryActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    }
                }

                // The uploaded links are kept, so the next send resubmits without uploading again.
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(this@SubmitDiaryActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Builds text such as [{"Link":"a"},{"Link":"b"}] in upload order; with no links it sends an
     * empty array.
     */
    fun Get_JSON_RESPONSE() {
        val jsonArray = JSONArray()
        val listCount = Uploaded_Images_AWS_Links.size

        if (listCount > 0) {
            for (i in 0 until listCount) {
                val jsonObject = JSONObject()
                jsonObject.put("Link", Uploaded_Images_AWS_Links[i])
                jsonArray.put(jsonObject)
            }
        }
        // The note is read at submit time, so edits made while uploading are included.
        Submit_Daiary(studentLoginInfo.barcode,Notification_ID,diary_notes.text.toString(),jsonArray.toString())
    }
}
