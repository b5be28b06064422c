/*
 * Shows the lecture images held in Teache_Constants in a swipeable pager with back and forward
 * buttons, then uploads them to S3 one at a time when the upload button is pressed. Each
 * successful upload replaces that image's local path with its S3 URL and advances
 * Sending_Image_index, and the next upload starts from the callback, so uploads run strictly in
 * sequence. Once the index passes the last image, the list becomes a JSON array and is posted with
 * the teacher's barcode and the topic ID. A status of 1 closes the screen.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Images

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager.widget.ViewPager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.ImagesSliderAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Images

import java.io.File

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import study.amazons3integration.aws.S3Uploader

class ImagesSlideShowActivity : TeacherSavedInfo() {

    lateinit var teacherLoginInfo : TeacherLoginInfo
    var images = ArrayList<Images>()
    private var progressDialog: ProgressDialog? = null
    /**
     * Position of the next image to upload. It advances only after a successful upload, so it also
     * counts how many entries already hold S3 URLs.
     */
    var Sending_Image_index = 0
    /**
     * The pager position used by the arrow buttons. It is read again from the ViewPager on every
     * click, so swipes are taken into account.
     */
    var current_index = 0
    // s3upload File Objects
    private var s3uploaderObj: S3Uploader? = null
    private var urlFromS3: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images_slide_show)
        // The login info supplies the bucket name and barcode used later, and the !! throws here
        // if none is saved.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        // init Progress Dialog object
        progressDialog = ProgressDialog(this)
        // init S3Uploader Object
        s3uploaderObj = S3Uploader(this)
        findViewById<LinearLayout>(R.id.back_image_slide_show).setOnClickListener {
            finish()
        }
        Banner_Ad(this)
        // The adapter and the upload code share this one list, so URLs written during upload
        // replace the paths in the same entries.
        images = Teache_Constants.lecture_Images
        val sliderImages = images
        val image_description = findViewById<TextView>(R.id.image_description)
        val sliderAdapter = ImagesSliderAdapter(this, sliderImages, image_description)
        findViewById<ViewPager>(R.id.viewpager).adapter = sliderAdapter
        findViewById<LinearLayout>(R.id.backward).setOnClickListener {
            current_index = findViewById<ViewPager>(R.id.viewpager).currentItem
            if (current_index != 0) {
                current_index--
                findViewById<ViewPager>(R.id.viewpager).currentItem = current_index
            }
        }
        findViewById<LinearLayout>(R.id.forword).setOnClickListener {
            current_index = findViewById<ViewPager>(R.id.viewpager).currentItem
            // Stops at the last page. With three images, the forward button moves from 0 to 1 to 2
            // and then does nothing.
            if (current_index != images.size - 1) {
                current_index++
                findViewById<ViewPager>(R.id.viewpager).currentItem = current_index
            }
        }
        findViewById<AppCompatButton>(R.id.upload_lecture).setOnClickListener {
            // If an earlier run uploaded every image but the save failed, a new press goes
            // straight to saving. An empty list is saved at once as an empty array.
            if (Sending_Image_index >= images.size) {
                Get_JSON_RESPONSE()
            } else {
                Upload_Homework_Images(images[Sending_Image_index].selected_Image)
            }
        }
    }

    /**
     * Uploads one image and, on success, calls itself from the callback for the next index. A null
     * path does nothing and leaves the index unchanged.
     */
    private fun Upload_Homework_Images(selectedImagePath: String?) {
        if (selectedImagePath != null) {
            // show loading
            showLoading(getString(R.string.upload_images))
            // Upload Image
            s3uploaderObj!!.Upload_Topic_Images(selectedImagePath)
            // on upload done listeners
            s3uploaderObj!!.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {
                    // Any response other than "Success" leaves the dialog showing and the index
                    // unchanged.
                    if (response.equals("Success", ignoreCase = true)) {
                        hideLoading()
                        // build the uploaded file's S3 URL
                        val file = File(selectedImagePath)
                        // The URL is built from the bucket in the login settings and the local
                        // file's name. The response only signals success.
                        urlFromS3 = "https://" + teacherLoginInfo.setting.bucket +
                                ".s3-eu-west-1.amazonaws.com/Topic_Images/" + file.name

                        if (!urlFromS3.isNullOrEmpty()) {
                            images[Sending_Image_index].selected_Image=urlFromS3!!
                            // With three images the index goes 0, 1, 2, 3. At 3 it exceeds size -
                            // 1 = 2, so the list is saved instead of uploading again.
                            Sending_Image_index++
                            // upload the next image, or save the list once all are uploaded
                            if (Sending_Image_index <= images.size - 1) {
                                Upload_Homework_Images(images[Sending_Image_index].selected_Image)
                            } else {
                                Get_JSON_RESPONSE()
                            }
                        }

                    }
                }
                // The index is not advanced, so pressing upload again retries the same image.
                override fun onUploadError(response: String) {
                    hideLoading()
                    // show error msg
                    Toast.makeText(this@ImagesSlideShowActivity, " Failes", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
    private fun showLoading(msg: String) {
        // The isShowing check stops a second call from resetting a dialog that is already visible.
        // hideLoading mirrors this, so extra calls do nothing.
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog!!.setMessage(msg)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }
    private fun hideLoading() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Builds one object per image in list order, using the keys Image_Url and Image_Tex. When
     * reached through the upload flow, each Image_Url already holds the S3 URL set during upload.
     */
    fun Get_JSON_RESPONSE() {
        val jArray = JSONArray()
        for (i in images.indices) {
            var jsonObj = JSONObject()
            jsonObj.put("Image_Url", images[i].selected_Image)
            jsonObj.put("Image_Tex", images[i].image_Text)
            jArray.put(jsonObj)
        }
        Log.e("sdafasdfasdfadsf",jArray.toString())
        Save_Images(jArray)
    }

    private fun Save_Images(jArray: JSONArray) {
        val tapii: TeacherAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java)
        tapii.Topic_Images(teacherLoginInfo.barcode,
           Teache_Constants.topic_ID, jArray.toString()).enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                // Only HTTP 200 reads the body. Any other code, or a network failure, shows the
                // same contact message and keeps the screen open.
                if (response.code() == 200) {
                    hideLoading()
                    val s = response.body()
                    // Status 1 means the save succeeded: the message is shown and the activity
                    // finishes. Otherwise the server's message is shown, and pressing upload again
                    // retries only the save.
                    if (s!!.status == 1) {
                        Toast.makeText(this@ImagesSlideShowActivity, s.message, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@ImagesSlideShowActivity, s.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    hideLoading()
                    Toast.makeText(this@ImagesSlideShowActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                hideLoading()
                Toast.makeText(this@ImagesSlideShowActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
}
