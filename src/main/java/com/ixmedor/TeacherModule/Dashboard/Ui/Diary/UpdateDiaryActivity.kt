/*
 * Lets a teacher edit or delete an existing diary entry whose fields arrive as intent extras.
 * onCreate fills the form from those extras, then fetches the teacher's subjects and builds a
 * spinner preselected on the entry's subject; each spinner selection overwrites Subject. Images
 * picked in a gallery screen come back through onActivityResult into get_Slected_Images, which
 * feeds both the horizontal image list and, on save, the multipart request. Saving sends the text
 * fields as plain-text parts plus one file part per entry in that list, while deleting first asks
 * for confirmation. Both a successful save and a successful delete close the screen.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Diary

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SelectedImagesListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSelectedImagesClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.StudentModule.MainDashBoard.Ui.GalleryImagesListActivity
import com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist.Image
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.SubjectsList

import java.io.File
import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_update_diary.*

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import study.amazons3integration.aws.S3Uploader

/**
 * Inherits Get_TeacherLogin_Informations and Banner_Ad from TeacherSavedInfo, and implements
 * onSelectedImagesClickListner so the image adapter can report taps back through onItemClick.
 */
class UpdateDiaryActivity : TeacherSavedInfo(), onSelectedImagesClickListner {

    /**
     * The entry being edited; all of these are filled from intent extras in onCreate, and Subject
     * is later replaced by whatever the spinner selects.
     */
    lateinit var Notification_ID: String
    lateinit var Notification_No: String
    lateinit var Class_ID: String
    lateinit var Section_ID: String
    lateinit var Student_ID: String
    lateinit var Date: String
    lateinit var Title: String
    lateinit var Subject: String
    lateinit var Notification: String
    lateinit var Class: String
    lateinit var Section: String
    /**
     * Set only inside Subjects(); if several subjects share the entry's name, the last match wins.
     */
    var Class_Index: Int = 0
    var Diary_Images_JSONArray = JSONArray()
    lateinit var subjectsList: SubjectsList
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Subject names in the same order as subjectsList.subjects, so one spinner position indexes
     * both lists.
     */
    var Teacher_Classes = ArrayList<String>()
    private lateinit var selectedimagesListAdapter: SelectedImagesListAdapter
    /**
     * Every image path or link that is shown and sent on save, while Get_New_Images holds only the
     * paths picked from the gallery, in pick order.
     */
    var get_Slected_Images = ArrayList<String>()
    var Get_New_Images = ArrayList<String>()
    /**
     * Position in Get_New_Images of the image currently uploading; it advances by one after each
     * successful upload.
     */
    var Sending_Image_index: Int = 0
    private var progressDialog: ProgressDialog? = null
    private var s3uploaderObj: S3Uploader? = null
    private var urlFromS3: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_diary)
        progressDialog = ProgressDialog(this)

        // Asserted non-null, so the screen crashes at launch when no saved login info exists.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        Banner_Ad(this)
        s3uploaderObj = S3Uploader(this)


        // Each extra is asserted with !!, so launching without any one of these keys throws in
        // onCreate.
        Notification_ID = intent.getStringExtra("Notification_ID")!!
        Notification_No = intent.getStringExtra("Notification_No")!!
        Class_ID = intent.getStringExtra("Class_ID")!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Student_ID = intent.getStringExtra("Student_ID")!!
        Date = intent.getStringExtra("Date")!!
        Title = intent.getStringExtra("Title")!!
        Subject = intent.getStringExtra("Subject")!!
        Notification = intent.getStringExtra("Notification")!!
        Class = intent.getStringExtra("Class")!!
        Section = intent.getStringExtra("Section")!!

        classs.text = Class
        datee.text = Date
        diary_titlee.setText(Title)
        diary_description.setText(Notification)

        // Captured once, so the picker always opens on the current day rather than on the entry's
        // saved date.
        var c: Calendar = Calendar.getInstance()
        var Year = c.get(Calendar.YEAR)
        var Month = c.get(Calendar.MONTH)
        var Day = c.get(Calendar.DAY_OF_MONTH)
        datee.setOnClickListener {
            // Builds a year-month-day string; the picker's month is zero-based, so month index 8
            // is written as "-09" and index 10 as "-11", and a day of 5 is padded to "05".
            val Date_Picker = DatePickerDialog(this, { view, year, month, day ->
                if (month + 1 < 10) {
                    datee.text = year.toString()+"-0"+(month + 1)+"-"+day.toString().padStart(2, '0')
                } else {
                    datee.text = year.toString()+"-"+(month + 1)+"-"+day.toString().padStart(2, '0')
                }
            }, Year, Month, Day)
            Date_Picker.show()
        }
        // The gallery's answer arrives in onActivityResult under REQUEST_RESULT.
        add_images.setOnClickListener {
            val I: Intent = Intent(this, GalleryImagesListActivity::class.java)
            startActivityForResult(I, REQUEST_RESULT)
        }
        // Runs after the listeners are set; the spinner only appears once the subjects request
        // returns.
        Subjects()
        update_diary.setOnClickListener {
            // Saving needs a non-empty title and description and a date text that differs from the
            // select_date placeholder; since datee starts with the entry's date, that check
            // normally passes.
            if (diary_titlee.text.toString().isNotEmpty() && diary_description.text.toString().isNotEmpty() && datee.text.toString() != getString(
                    R.string.select_date)
            ) {
                // Saves straight away with the current image list; no upload step runs on this
                // path.
                Get_JSON_RESPONSE()
            } else {
                Toast.makeText(this, getString(R.string.write_title_description), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        delete_Diary.setOnClickListener {
            conformation_alert()

        }
        back_update_diary.setOnClickListener {
            finish()
        }

    }

    companion object {
        private const val REQUEST_RESULT: Int = 1
    }

    /**
     * Binds the names to the spinner; the listener maps a position back into
     * subjectsList.subjects, which only lines up because the names were added in that list's
     * order.
     */
    private fun SearchSpinner(schools: ArrayList<String>) {
        val adapter =

            ArrayAdapter(this, android.R.layout.simple_spinner_item, schools)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner_view.adapter = adapter
        spinner_view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                Subject = subjectsList.subjects[position].subject


            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }

        }
        // Class_Index is where a subject name equals Subject, or 0 when none matched. The spinner
        // reports this selection to the listener, which replaces Subject taken from the intent.
        spinner_view.setSelection(Class_Index)
    }


    /**
     * Fetches the teacher's subjects by barcode with the platform string "Android". On HTTP 200
     * with status 1 it fills Teacher_Classes and Class_Index and builds the spinner; any other
     * status shows the server message, a non-200 code only hides the dialog, and a failure shows a
     * generic toast. Teacher_Classes is appended to, not cleared.
     */
    private fun Subjects() {
        showLoading(getString(R.string.loading_please_wait))
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Subjects(teacherLoginInfo.barcode, "Android")
            .enqueue(object : Callback<SubjectsList> {
                override fun onResponse(
                    call: Call<SubjectsList>,
                    response: Response<SubjectsList>
                ) {
                    hideLoading()
                    if (response.code() == 200) {
                        // Assumes every 200 response carries a body.
                        subjectsList = response.body()!!
                        if (subjectsList.status == 1) {
                            val size = subjectsList.subjects.size
                            if (size > 0) {
                                for (i in 0 until  size){

                                    Teacher_Classes.add(subjectsList.subjects[i].subject)

                                    // Exact, case-sensitive comparison with the subject received
                                    // in the intent.
                                    if (Subject.equals(subjectsList.subjects[i].subject)){
                                        Class_Index = i
                                    }

                                }
                            }
                            // Called even when the list is empty, giving a spinner with no items.
                            SearchSpinner(Teacher_Classes)
                        } else {
                            Toast.makeText(
                                this@UpdateDiaryActivity,
                                subjectsList.message,
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }

                }

                override fun onFailure(call: Call<SubjectsList>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(
                        this@UpdateDiaryActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Does nothing while a dialog is already open, so the open dialog keeps its earlier message;
     * non-cancelable so the user cannot dismiss it mid-request.
     */
    private fun showLoading(message: String) {
        if (progressDialog != null) {
            if (!progressDialog!!.isShowing) {
                progressDialog!!.setMessage(message)
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
            }
        }
    }

    /**
     * Does nothing when no dialog is showing, so each callback can call it without checking.
     */
    private fun hideLoading() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }


    /**
     * Latest gallery result; Load_Selected_Images takes a parameter of the same name that shadows
     * this field.
     */
    private var Get_Images_List = ArrayList<GalleryImages>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the gallery request with RESULT_OK is handled; the selections are read from the
        // shared Student_Constants.selected_Gallery_Images, and data only has to be non-null.
        if (requestCode == REQUEST_RESULT && resultCode == RESULT_OK) {
            if (data != null) {
                Get_Images_List = Student_Constants.selected_Gallery_Images!!
                Load_Selected_Images(Get_Images_List)
            }
        }
    }

    /**
     * Appends every path marked "Selected" to both lists and rebuilds the adapter on each call, so
     * repeated picks accumulate and a path chosen twice appears twice.
     */
    fun Load_Selected_Images(Get_Images_List: ArrayList<GalleryImages>) {
        val size = Get_Images_List.size
        if (size > 0) {
            for (i in 0 until size) {

                if (Get_Images_List[i].selected_or_Not == "Selected") {
                    get_Slected_Images.add(Get_Images_List[i].image_Path)
                    Get_New_Images.add(Get_Images_List[i].image_Path)
                }
            }

        }
        selectedimagesListAdapter = SelectedImagesListAdapter(get_Slected_Images, this)
        selected_images_list.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selected_images_list.adapter = selectedimagesListAdapter
    }


    /**
     * Removes the tapped entry from get_Slected_Images only; Get_New_Images keeps the path. The
     * position must be a valid index into the adapter's list.
     */
    override fun onItemClick(item: String, position: Int) {
        get_Slected_Images.removeAt(position)
        selectedimagesListAdapter.notifyDataSetChanged()
    }


    /**
     * Adds the Link of each stored diary image to the shown list, then reloads with
     * Get_Images_List, which also appends its selected paths again.
     */
    fun load_Diary_images() {
        var diary_images: List<Image> = Teache_Constants.diary_Images
        for (i in diary_images) {
            get_Slected_Images.add(i.Link)
        }
        Load_Selected_Images(Get_Images_List)
    }

    /**
     * Deletes the entry by teacher barcode and Notification_No. Status 1 shows the message and
     * closes the screen; any other status leaves it open with the server message, and a non-200
     * code or failure shows a generic toast.
     */
    private fun Delete_Dairy() {
        showLoading(getString(R.string.loading_please_wait))
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Delete_Dairy(teacherLoginInfo.barcode, Notification_No)
            .enqueue(object : Callback<Successfull> {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                    if (response.code() == 200) {
                        hideLoading()
                        val successfull = response.body()!!
                        if (successfull.status == 1) {
                            Toast.makeText(
                                this@UpdateDiaryActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        } else {
                            Toast.makeText(
                                this@UpdateDiaryActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        hideLoading()
                        Toast.makeText(
                            this@UpdateDiaryActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(
                        this@UpdateDiaryActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * The delete request runs only on "Yes"; "No" closes the dialog and does nothing else.
     */
    fun conformation_alert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete")
        builder.setMessage("Are you sure you want to Delete this Diary ?")
        builder.setPositiveButton("Yes") { dialog, which ->
            Delete_Dairy()
        }
        builder.setNegativeButton("No") {dialog, which ->

        }
        builder.show()
    }

    /**
     * Scans get_Slected_Images for local paths containing "/storage/", removing matches in place,
     * and then saves in both branches.
     */
    fun Delete_Storage_Images(){
        Log.e("111111111", get_Slected_Images.size.toString())
        val size = get_Slected_Images.size-1

        if (size > 0){
            for (i in 0 until size){
                if (get_Slected_Images[i].contains("/storage/")) {
                    get_Slected_Images.removeAt(i)
                }
            }
            Get_JSON_RESPONSE()
        }
        else{
            Get_JSON_RESPONSE()
        }

    }


    /**
     * Builds one form part per path, each under the field name "image" with the file's name, so
     * the server receives a repeated field; an empty list gives an empty part list.
     */
    private fun postImage(selectedUris: ArrayList<String>): ArrayList<MultipartBody.Part> {


        val body_list = ArrayList<MultipartBody.Part>()

        val size = selectedUris.size

        if (size > 0) {
            for (i in 0 until size) {

                val file = File(selectedUris[i])

                val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                val body = MultipartBody.Part.createFormData("image", file.name.trim(), requestFile)
                body_list.add(body)

            }

        }
        return body_list
    }

    /**
     * Sends barcode, section, title, description, notification number, date and Subject as
     * plain-text parts, plus the image parts, in the argument order Update_Dairy declares. Status
     * 1 shows the message and closes the screen; this method does not open the loading dialog
     * itself.
     */
    private fun Save_Dairy(list: ArrayList<String>) {
        Log.e("apple", Section_ID)
        Log.e("apple", diary_titlee.text.toString())
        Log.e("apple", diary_description.text.toString())
        Log.e("apple", Notification_No)
        Log.e("apple", datee.text.toString())
        Log.e("apple", Subject)


        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Update_Dairy(
                teacherLoginInfo.barcode.toRequestBody("text/plain".toMediaType()),
                Section_ID.toRequestBody("text/plain".toMediaType()),
                diary_titlee.text.toString().toRequestBody("text/plain".toMediaType()),
                diary_description.text.toString().toRequestBody(
                    "text/plain".toMediaType()
                ),
                Notification_No.toRequestBody("text/plain".toMediaType()),
                postImage(list),
                datee.text.toString().toRequestBody("text/plain".toMediaType()),
                Subject.toRequestBody("text/plain".toMediaType())
            ).enqueue(object : Callback<Successfull> {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                    if (response.code() == 200) {
                        hideLoading()
                        val successfull = response.body()!!
                        if (successfull.status == 1) {
                            Toast.makeText(
                                this@UpdateDiaryActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        } else {
                            Toast.makeText(
                                this@UpdateDiaryActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(
                        this@UpdateDiaryActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }

            })

    }
    /**
     * Saves with get_Slected_Images exactly as it stands.
     */
    fun Get_JSON_RESPONSE(){
        Save_Dairy(get_Slected_Images)
    }


    /**
     * Uploads one new image and chains to the next through the listener. With two new images, the
     * first success sets Sending_Image_index to 1 and uploads Get_New_Images[1]; the second sets
     * it to 2, which equals the list size, so Delete_Storage_Images runs and then the save. A null
     * path does nothing.
     */
    private fun Upload_Homework_Images(path: String?) {

        if (path != null) {
            showLoading(getString(R.string.upload_images))
            s3uploaderObj!!.Upload_Created_Diary(path)
            s3uploaderObj!!.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {
                    if (response.equals("Success", ignoreCase = true)) {
                        hideLoading()
                        val file = File(path)
                        // The link is built from the bucket in the teacher's settings plus the
                        // file name alone, so two files with the same name map to the same link.
                        urlFromS3 =
                            "https://" + teacherLoginInfo.setting.bucket + ".s3-eu-west-1.amazonaws.com/Teacher_Homework_Images/" + file.name
                        if (!TextUtils.isEmpty(urlFromS3)) {
                            get_Slected_Images.add(urlFromS3!!)
                            Sending_Image_index += 1
                            // Uploads the next new image until all of them are done
                            if (Sending_Image_index != Get_New_Images.size) {
                                Upload_Homework_Images(Get_New_Images[Sending_Image_index])
                            } else {

                                hideLoading()
                                Delete_Storage_Images()


                            }
                        }
                    }
                }

                // Hides the dialog and stops the chain; Sending_Image_index is not reset.
                override fun onUploadError(response: String) {
                    hideLoading()
                    Toast.makeText(this@UpdateDiaryActivity, " Fail", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

}
