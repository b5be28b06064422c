/*
 * Lets a teacher write a diary entry for the class and section held in Teache_Constants and send
 * it to the server as one multipart request. On creation it fetches the teacher's subjects into a
 * searchable spinner and turns the class's students into a JSON array of ids. The date field is
 * filled from a date picker. Images come back from a gallery screen through a shared list in
 * Student_Constants and are shown in a horizontal strip, where a tap removes one. Saving needs a
 * title, a description, a picked date and a chosen subject, and one progress dialog is shown and
 * hidden around each network call.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Diary

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.GalleryImages
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SelectedImagesListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSelectedImagesClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.StudentModule.MainDashBoard.Ui.GalleryImagesListActivity
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Subjests.SubjectsList

import java.io.File
import java.util.Calendar

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import study.amazons3integration.aws.S3Uploader

/**
 * Implements onSelectedImagesClickListner so the selected-images adapter can report taps back
 * through onItemClick.
 */
class CreateDairyActivity : TeacherSavedInfo(),onSelectedImagesClickListner {
    /**
     * Assigned in onCreate with !!, so onCreate throws if no saved login info is returned. Its
     * barcode goes into both the subject request and the diary request.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * A single dialog serves every loading state, so only one message can be on screen at a time.
     */
    private var progressDialog: ProgressDialog? = null
    private var s3uploaderObj: S3Uploader? = null
    private var urlFromS3: String? = null
    /**
     * Replaced by Student_Constants.selected_Gallery_Images each time the gallery returns
     * RESULT_OK.
     */
    private var Get_Images_List=ArrayList<GalleryImages>()
    /**
     * File paths of the chosen images. Load_Selected_Images appends to it without clearing, so
     * picks from several gallery visits add up and a path picked twice appears twice. Every entry
     * is sent as an image part on save.
     */
    var get_Slected_Images=ArrayList<String>()
    var Uploaded_Images_AWS_Links=ArrayList<String>()
    var Sending_Image_index=0
    /**
     * Holds subject names in server order, so spinner position i matches subjectsList.subjects[i].
     */
    var Teacher_Classes=ArrayList<String>()
    lateinit var subjectsList:SubjectsList
    /**
     * Stays uninitialized until a spinner item is selected. The save button checks
     * ::Subject.isInitialized before Save_Dairy reads it.
     */
    lateinit var Subject:String
    val DiaryImages_JSONArray=JSONArray()
    /**
     * Filled once in onCreate by Get_Selected_Students and sent on save as a JSON string such as
     * [{"student_id":...}].
     */
    val Students_JSONArray=JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_dairy)
        Banner_Ad(this@CreateDairyActivity)
        s3uploaderObj=S3Uploader(this)
        progressDialog= ProgressDialog(this)
        // Must be set before Subjects() is called below, because that request reads the barcode.
        teacherLoginInfo= Get_TeacherLogin_Informations(this)!!

        var title=findViewById<TextView>(R.id.classs)
        // Shows the selected class name taken from Teache_Constants.
        title.setText(Teache_Constants.selected_Calss)
        val  myCalendar =Calendar.getInstance()
        myCalendar.get(Calendar.YEAR)
        myCalendar.get(Calendar.MONTH)
        myCalendar.get(Calendar.DAY_OF_MONTH)

        findViewById<TextView>(R.id.datee).setOnClickListener {

            // The picker always opens on today's date
            val pickerCalendar =Calendar.getInstance()
            var mYear=pickerCalendar.get(Calendar.YEAR)
            var mMonth=pickerCalendar.get(Calendar.MONTH)
            var mDay=pickerCalendar.get(Calendar.DAY_OF_MONTH)
            // The picker reports a zero-based month, so one is added before display. For example,
            // day 5 of the third month arrives as monthOfYear 2 and becomes mMonth 3.
            val DateSetListener = DatePickerDialog.OnDateSetListener { view, mmyear, monthOfYear, dayOfMonth ->

                mMonth=monthOfYear+1
                mDay=dayOfMonth
                mYear=mmyear

                // The four branches zero-pad month and day independently, so the text is always
                // year-MM-dd. Month 3 and day 5 take the first branch and give "-03-05". Month 11
                // and day 5 take the second branch and give "-11-05".
                if(mDay<10 && mMonth<10){


                    findViewById<TextView>(R.id.datee).setText(""+mmyear+"-"+"0"+mMonth+"-"+"0"+mDay)
                }else if(mDay<10){

                    findViewById<TextView>(R.id.datee).setText(""+mmyear+"-"+mMonth+"-"+"0"+mDay)


                }else if(mMonth<10){

                    findViewById<TextView>(R.id.datee).setText(""+mmyear+"-"+"0"+mMonth+"-"+mDay)


                }else{
                    findViewById<TextView>(R.id.datee).setText(""+mmyear+"-"+mMonth+"-"+mDay)


                }

                val selectedCalendar =Calendar.getInstance()
                selectedCalendar.set(mmyear, monthOfYear, dayOfMonth)
            }
            // DatePickerDialog expects a zero-based month, so the value read from Calendar is
            // passed unchanged. A fresh Calendar on each click makes the picker open on today.
            DatePickerDialog(this, DateSetListener,
                mYear, mMonth,mDay).show()

        }

        findViewById<AppCompatButton>(R.id.add_images).setOnClickListener(View.OnClickListener {
            // The result is matched by REQUEST_RESULT in onActivityResult.
            startActivityForResult(Intent(this, GalleryImagesListActivity::class.java), REQUEST_RESULT)
        })

        findViewById<AppCompatButton>(R.id.save_Diary).setOnClickListener(View.OnClickListener {

            // Rejects the save if the title or description is empty, if the date text still equals
            // the select_date placeholder string, or if no subject has been chosen.
            if(findViewById<EditText>(R.id.diary_titlee).text.toString().length==0 || findViewById<EditText>(R.id.diary_description).text.toString().length==0
                || findViewById<TextView>(R.id.datee).text.toString()==getString(R.string.select_date) || !::Subject.isInitialized){

                Toast.makeText(this,getString(R.string.write_title_description),Toast.LENGTH_SHORT).show()
            }else{

                // This dialog is dismissed by the Save_Dairy callbacks.
                showLoading(getString(R.string.loading_please_wait))
                Save_Dairy(get_Slected_Images)

            }
        })

        Subjects()
        Get_Selected_Students()

        findViewById<LinearLayout>(R.id.back_create_diary).setOnClickListener(View.OnClickListener {

            finish()
        })



    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result with non-null data. The images are read from the shared
        // Student_Constants list, not from the intent, and !! throws if that list is null.
        if (requestCode == REQUEST_RESULT && resultCode == Activity.RESULT_OK && data != null) {

            Get_Images_List = Student_Constants.selected_Gallery_Images!!
            Load_Selected_Images(Get_Images_List)

        }

    }

    /**
     * Copies image_Path from entries whose selected_or_Not equals "Selected", then builds a new
     * adapter over get_Slected_Images with a horizontal layout. For example, two selected images
     * on a first visit and one on a second visit leave three paths.
     */
    fun Load_Selected_Images(Get_Images_List: ArrayList<GalleryImages>){

        val iterator = Get_Images_List.indices.iterator()
        while (iterator.hasNext()) {
            val size = iterator.next()
            if(Get_Images_List[size].selected_or_Not.equals("Selected")){

                get_Slected_Images.add(Get_Images_List[size].image_Path)

            }
        }

        selectedimagesList_Adapter=SelectedImagesListAdapter(get_Slected_Images,this)
        findViewById<RecyclerView>(R.id.selected_images_list).layoutManager= LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        findViewById<RecyclerView>(R.id.selected_images_list).adapter=selectedimagesList_Adapter

    }

    override fun onItemClick(item: String, position: Int) {
        // Removes the path at the tapped position from get_Slected_Images, the list given to the
        // adapter, and asks the adapter to redraw.
        get_Slected_Images.removeAt(position)
        selectedimagesList_Adapter.notifyDataSetChanged()
    }
    /**
     * Created and replaced on each call to Load_Selected_Images. A tap can only come from this
     * adapter, so it is set before onItemClick runs.
     */
    private lateinit var selectedimagesList_Adapter: SelectedImagesListAdapter


    /*S3 Images Upload code Here*/

    private fun Upload_Homework_Images(path:String?){
        if (path != null) {
            showLoading(getString(R.string.upload_images))
            s3uploaderObj!!.Upload_Created_Diary(path)
            s3uploaderObj!!.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {
                    if (response.equals("Success", ignoreCase = true)) {
                        hideLoading()
                        val file = File(path)
                        urlFromS3="https://"+teacherLoginInfo.setting.bucket+ ".s3-eu-west-1.amazonaws.com/Teacher_Homework_Images/"+file.name
                        Log.e("Adsfdasfdasf",urlFromS3.toString())
                        if(!TextUtils.isEmpty(urlFromS3)){
                            Uploaded_Images_AWS_Links.add(urlFromS3!!)
                            Sending_Image_index++
                            if (Sending_Image_index!=get_Slected_Images.size){

                                Upload_Homework_Images(get_Slected_Images[Sending_Image_index])

                            }else{

                                hideLoading()

                                Get_JSON_RESPONSE()

                            }

                        }


                    }
                }
                override fun onUploadError(response: String) {
                    hideLoading()
                    Log.e("sdafsadfasdf",response.toString())
                    Toast.makeText(this@CreateDairyActivity," Failes",Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    private fun showLoading(s: String) {
        // Does nothing while the dialog is already showing, so a second call does not change the
        // first message. The dialog is not cancelable, so the user cannot dismiss it while a
        // request runs.
        if (progressDialog != null && !progressDialog!!.isShowing()) {
            progressDialog!!.setMessage(s)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }

    private fun hideLoading() {
        // Has no effect when the dialog is already hidden, so callbacks that call it twice do
        // nothing extra.
        if (progressDialog != null && progressDialog!!.isShowing()) {
            progressDialog!!.dismiss()
        }
    }

    private fun SearchSpinner(schools: ArrayList<String>) {

        val Adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, schools)
        Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.spinner_view).setAdapter(Adapter)
        findViewById<SearchableSpinner>(R.id.spinner_view).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {

                // Maps the spinner position back into subjectsList. This works only because the
                // names list was built from the same subjects in the same order.
                Subject=subjectsList.subjects[i].subject

            }
            override fun onNothingSelected(adapterView: AdapterView<*>) {}
        })
    }

    private fun Subjects(){
        showLoading(getString(R.string.loading_please_wait))
        // Sends the teacher's barcode and the platform string "Android". The response is handled
        // asynchronously on Retrofit's callback.
        val requestCall: Call<SubjectsList> =  StudentRetrofitInstanceClient.getRetrofitInstance()!!.create(TeacherAPIInterface::class.java).Subjects(teacherLoginInfo.barcode,"Android")
        requestCall.enqueue(object : Callback<SubjectsList> {
            override fun onResponse(call: Call<SubjectsList>, response: Response<SubjectsList>) {
                // A 200 response with status 1 fills the names and the spinner. A 200 with any
                // other status shows the server's message. Any other code, or a network failure,
                // shows the generic contact message. Every path hides the dialog.
                if(response.code()==200){
                    hideLoading()
                    subjectsList=response.body()!!
                    if(subjectsList.status==1){
                        // Teacher_Classes is appended to, not cleared, and Subjects is called once
                        // from onCreate.
                        for (value in subjectsList.subjects) {
                            Teacher_Classes.add(value.subject)
                        }
                        SearchSpinner(Teacher_Classes)
                    }else{
                        Toast.makeText(this@CreateDairyActivity,subjectsList.message,Toast.LENGTH_LONG).show()
                    }

                }else{
                    hideLoading()
                    Toast.makeText(this@CreateDairyActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }


            override fun onFailure(call: Call<SubjectsList>, t: Throwable) {


                hideLoading()
                Toast.makeText(this@CreateDairyActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }

        })
    }

    private fun postImage(selectedUris: ArrayList<String>): List<MultipartBody.Part> {
        val files = mutableListOf<MultipartBody.Part>()
        val iterator = selectedUris.indices.iterator()
        while (iterator.hasNext()) {
            val size = iterator.next()
            val file = File(selectedUris[size])
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            files.add(MultipartBody.Part.createFormData("image", file.name, requestFile))
        }
        return files
    }

    private fun Save_Dairy(selectedUris: ArrayList<String>) {
        // Builds one part per path under the form name "image", using the file's own name. With no
        // images selected the list is empty and the request carries only text parts.
        val files = mutableListOf<MultipartBody.Part>()
        val iterator = selectedUris.indices.iterator()
        while (iterator.hasNext()) {
            val size = iterator.next()
            val file = File(selectedUris[size])
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            files.add(MultipartBody.Part.createFormData("image", file.name, requestFile))
        }

        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance()!!.create(TeacherAPIInterface::class.java)

        // The text fields are sent as text/plain parts in the order Create_Dairy takes them:
        // barcode, class id, section id, title, description, student JSON, date text, subject.
        val call = tapii.Create_Dairy(
            teacherLoginInfo.barcode.toRequestBody("text/plain".toMediaType()),
            Teache_Constants.selected_Calss_ID.toRequestBody("text/plain".toMediaType()),
            Teache_Constants.selected_Section_ID.toRequestBody("text/plain".toMediaType()),
            findViewById<EditText>(R.id.diary_titlee).text.toString().toRequestBody("text/plain".toMediaType()),
            findViewById<EditText>(R.id.diary_description).text.toString().toRequestBody("text/plain".toMediaType()),
            Students_JSONArray.toString().toRequestBody("text/plain".toMediaType()),
            files,
            findViewById<TextView>(R.id.datee).text.toString().toRequestBody("text/plain".toMediaType()),
            Subject.toRequestBody("text/plain".toMediaType())

        )


        call.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                // The dialog is hidden as soon as a 200 arrives. Status 1 shows the message and
                // closes the screen. Any other status shows the message and keeps the entered data
                // so the teacher can retry.
                if(response.code()==200){
                    hideLoading()
                    val createHomeWorkBaces=response.body()!!

                    if(createHomeWorkBaces.status==1){
                        hideLoading()
                        Toast.makeText(this@CreateDairyActivity,createHomeWorkBaces.message,Toast.LENGTH_LONG).show()
                        finish()

                    }else{


                        Toast.makeText(this@CreateDairyActivity,createHomeWorkBaces.message,Toast.LENGTH_LONG).show()

                    }

                }else{
                    hideLoading()
                    Toast.makeText(this@CreateDairyActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }


            // A network or conversion failure leaves the screen open with the generic message.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {


                hideLoading()
                Toast.makeText(this@CreateDairyActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }

        })
    }
    fun Get_Selected_Students(){

        // Each class student becomes {"student_id": id}. Calling this a second time would append
        // duplicate entries, so onCreate calls it once.
        for (value in Teache_Constants.class_Students){


            val homew3=JSONObject()
            homew3.put("student_id",value.student_id)
            Students_JSONArray.put(homew3)

        }

    }

    fun Get_JSON_RESPONSE(){
    }

    companion object {
        /**
         * Identifies the gallery request when its result arrives in onActivityResult.
         */
        private const val REQUEST_RESULT = 1

    }
}
