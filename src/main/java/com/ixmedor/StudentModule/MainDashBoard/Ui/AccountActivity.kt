/*
 * Shows the stored student's profile in three switchable tabs, replaces the profile picture, and
 * logs the student out. onCreate loads one StudentLoginInfo from SaveStudentInfo and fills every
 * field from it; that object stays as shared state, supplying the barcode for network calls and
 * receiving the new image URL after an S3 upload. The picture flow runs from an image tap to
 * checkPermissions, then showPictureDialog, then a gallery or camera activity, then
 * onActivityResult, and ends in Update_Profile_Picture, which posts the file with the barcode
 * through Retrofit. Logout runs from a confirmation dialog to Log_out, which on success saves a
 * LOGOUT status and opens LoginSelectionActivity. Both network flows share one progress dialog
 * through showLoading and hideLoading.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.Manifest
import android.content.Context
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo.RealPathUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import study.amazons3integration.aws.S3Uploader

/**
 * Screen tying the saved login record to the profile views, the picture-change flow and logout;
 * all state lives in the fields below and is set up in onCreate.
 */
class AccountActivity : AppCompatActivity() {
    /**
     * GALLERY and CAMERA are request codes passed to startActivityForResult and matched in
     * onActivityResult, so they must differ from each other and from the permission request code
     * 0.
     */
    private val GALLERY = 1
    private val CAMERA = 2
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * New_Profile_Image_Path receives the absolute path of the PNG written by saveImage; urlFromS3
     * receives the URL built when the S3 upload reports success.
     */
    private var New_Profile_Image_Path: String? = null
    private var urlFromS3: String? = null
    /**
     * Created in onCreate; showLoading and hideLoading check for null, so any call made before
     * onCreate does nothing.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Built in onCreate with this activity; Upload_New_Profile_Image dereferences it with !!, so
     * it must be called only after onCreate.
     */
    private var s3uploaderObj: S3Uploader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        // The dialog and uploader are created before any listener is attached, so they already
        // exist when a click starts a flow.
        progressDialog = ProgressDialog(this)
        s3uploaderObj = S3Uploader(this)

        findViewById<TextView>(R.id.back_profile).setOnClickListener {
            finish()
        }
        saveStudentInfo= SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws if nothing was saved at login, so this screen depends on login having
        // stored the record; the field is kept for the logout barcode and for image updates.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        val name :TextView= findViewById(R.id.name)
        name.text = studentLoginInfo.bio_data.name
        val school :TextView= findViewById(R.id.school)
        school.text = studentLoginInfo.setting.school_name

        val image : RoundedImageView = findViewById(R.id.student_image)
        // The image view is filled only here; a later change to studentLoginInfo.image is saved
        // but does not redraw this view.
        saveStudentInfo.Load_Round_image(studentLoginInfo.image,this,image)

        val name_data :TextView= findViewById(R.id.student_namee)
        name_data.text = studentLoginInfo.bio_data.name
        val father_name :TextView= findViewById(R.id.father_name)
        father_name.text = studentLoginInfo.bio_data.father_name
        val mother_name :TextView= findViewById(R.id.mother_name)
        mother_name.text = studentLoginInfo.bio_data.mother_name
        val gaurdian_name :TextView= findViewById(R.id.gaurdian_name)
        gaurdian_name.text = studentLoginInfo.bio_data.guardian_name
        val gender :TextView= findViewById(R.id.gender)
        gender.text = studentLoginInfo.bio_data.gender
        val religion :TextView= findViewById(R.id.religion)
        religion.text = studentLoginInfo.bio_data.religion
        val dob :TextView= findViewById(R.id.dob)
        dob.text = studentLoginInfo.bio_data.dob
        val father_occupation :TextView= findViewById(R.id.father_occupation)
        father_occupation.text = studentLoginInfo.bio_data.father_occupation
        val domicle :TextView= findViewById(R.id.domicle)
        domicle.text = studentLoginInfo.bio_data.domicile
        val nationality :TextView= findViewById(R.id.nationality)
        nationality.text = studentLoginInfo.bio_data.nationality
        val father_cnic :TextView= findViewById(R.id.father_cnic)
        father_cnic.text = studentLoginInfo.bio_data.father_cnic
        val father_mobile :TextView= findViewById(R.id.father_mobile)
        father_mobile.text = studentLoginInfo.bio_data.father_mobile
        val student_mobile :TextView= findViewById(R.id.student_mobile)
        student_mobile.text = studentLoginInfo.bio_data.student_mobile


        val residence_mobile :TextView= findViewById(R.id.residence_mobile)
        residence_mobile.text = studentLoginInfo.bio_data.residence_mobile
        val gaurdian_mobile :TextView= findViewById(R.id.gaurdian_mobile)
        gaurdian_mobile.text = studentLoginInfo.bio_data.gurdian_mobile
        val emergency_mobile :TextView= findViewById(R.id.emergency_mobile)
        emergency_mobile.text = studentLoginInfo.bio_data.emergency_no
        val emergency_contact :TextView= findViewById(R.id.emergency_contact)
        emergency_contact.text = studentLoginInfo.bio_data.emergency_person

        val present_address :TextView= findViewById(R.id.present_address)
        present_address.text = studentLoginInfo.bio_data.address
        val permanent_address :TextView= findViewById(R.id.permanent_address)
        permanent_address.text = studentLoginInfo.bio_data.perm_address


        val previous_school :TextView= findViewById(R.id.previous_school)
        previous_school.text = studentLoginInfo.bio_data.previous_school
        val leaving_reason :TextView= findViewById(R.id.leaving_reason)
        leaving_reason.text = studentLoginInfo.bio_data.leaving_reason

        val school_reg_adm :TextView= findViewById(R.id.school_reg_adm)
        school_reg_adm.text = studentLoginInfo.bio_data.reg_no
        val enrolment_number :TextView= findViewById(R.id.enrolment_number)
        enrolment_number.text = studentLoginInfo.bio_data.enrollment_no
        val categories :TextView= findViewById(R.id.categories)
        // category_id is shown as the stored value, with no lookup to a category name.
        categories.text = studentLoginInfo.bio_data.category_id

        val file_number :TextView= findViewById(R.id.file_number)
        file_number.text = studentLoginInfo.bio_data.file_no
        val admission_status :TextView= findViewById(R.id.admission_status)
        admission_status.text = studentLoginInfo.bio_data.admission_status
        val board_reg_number :TextView= findViewById(R.id.board_reg_number)
        board_reg_number.text = studentLoginInfo.bio_data.board_reg

        val class_admission :TextView= findViewById(R.id.class_admission)
        class_admission.text = studentLoginInfo.bio_data.admission_class
        val primarry_reg_no :TextView= findViewById(R.id.primarry_reg_no)
        primarry_reg_no.text = studentLoginInfo.bio_data.pre_primary_reg
        val middle_reg_number :TextView= findViewById(R.id.middle_reg_number)
        middle_reg_number.text = studentLoginInfo.bio_data.middle_reg
        val high_reg_number :TextView= findViewById(R.id.high_reg_number)
        high_reg_number.text = studentLoginInfo.bio_data.high_reg

        val primary_admission_date :TextView= findViewById(R.id.primary_admission_date)
        primary_admission_date.text = studentLoginInfo.bio_data.primary_date
        val middle_admissin_date :TextView= findViewById(R.id.middle_admissin_date)
        middle_admissin_date.text = studentLoginInfo.bio_data.middle_date
        val high_admission_date :TextView= findViewById(R.id.high_admission_date)
        high_admission_date.text = studentLoginInfo.bio_data.high_date

        // Personal info is the starting tab, matching the state the personal tab listener sets;
        // the starting tab colours and backgrounds come from the layout, not from code.
        findViewById<LinearLayout>(R.id.personal_info_view).visibility= View.VISIBLE
        findViewById<LinearLayout>(R.id.contact_info_view).visibility= View.GONE
        findViewById<LinearLayout>(R.id.admission_ifo_view).visibility= View.GONE

        // Each tab listener shows its own panel and sets GONE on the other two, then gives its tab
        // the selected colour and background and the other two the default ones; a new tab would
        // need matching lines in all three listeners.
        findViewById<TextView>(R.id.personal_info).setOnClickListener {

            findViewById<LinearLayout>(R.id.personal_info_view).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.contact_info_view).visibility= View.GONE
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility= View.GONE

            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_tab_design)


        }

        // Same pattern with the contact panel selected.
        findViewById<TextView>(R.id.contact_info).setOnClickListener {
            findViewById<LinearLayout>(R.id.contact_info_view).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.personal_info_view).visibility= View.GONE
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility= View.GONE

            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_tab_design)

        }
        // Same pattern with the admission panel selected.
        findViewById<TextView>(R.id.admission_ifo).setOnClickListener {

            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility= View.VISIBLE
            findViewById<LinearLayout>(R.id.personal_info_view).visibility= View.GONE
            findViewById<LinearLayout>(R.id.contact_info_view).visibility= View.GONE

            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_tab_design)

        }
        // Logout never runs directly from the button; it always goes through the confirmation
        // dialog first.
        findViewById<AppCompatButton>(R.id.logout).setOnClickListener {
            LogOUt_Conformations_Alert()

        }
        findViewById<AppCompatButton>(R.id.settings).setOnClickListener {
            startActivity(Intent(this,SettingActivity::class.java))

        }
        // A demo account, recognised by Get_Demo returning "DEMO_ACCOUNT", has its logout button
        // hidden for the whole visit.
        if (saveStudentInfo.Get_Demo( this) == "DEMO_ACCOUNT") {
            findViewById<AppCompatButton>(R.id.logout).visibility= View.GONE

        }
        findViewById<RoundedImageView>(R.id.student_image).setOnClickListener {
            // The demo check is repeated on each tap, so a demo account gets a toast instead of
            // the permission and picture flow.
            if (saveStudentInfo.Get_Demo( this) == "DEMO_ACCOUNT") {
                Toast.makeText(this, getString(R.string.no_permission_in_demo_account), Toast.LENGTH_SHORT).show()

            } else {
                checkPermissions()
            }
        }
    }

    /**
     * Yes calls Log_out with the barcode of the record loaded in onCreate; the No handler is empty
     * because the dialog closes by itself when a button is pressed.
     */
    fun LogOUt_Conformations_Alert() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Logout?")
        builder.setMessage(getString(R.string.logout_conformation))
        builder.setPositiveButton(getString(R.string.yes)) { dialog, which ->

            Log_out(studentLoginInfo.barcode)
        }


        builder.setNegativeButton(getString(R.string.no)) {
                dialog, which ->

        }        // If user press no then dialog box is canceled.

        // show returns at once; the network call starts only from the positive button.
        builder.show()


    }


    /**
     * Permissions are requested when CAMERA is ungranted, or, below Android 10 (where insertImage
     * needs it), WRITE_EXTERNAL_STORAGE is ungranted.
     * Otherwise the picture dialog opens directly. Request code 0 is separate from GALLERY and
     * CAMERA, which are used with startActivityForResult.
     */
    fun checkPermissions() {

        // && binds tighter than ||, so this reads as CAMERA missing, or (below Android 10 and
        // WRITE_EXTERNAL_STORAGE missing); for example, on Android 10 or later with CAMERA
        // granted, the dialog opens even without storage permission.
        if (ContextCompat.checkSelfPermission(
                this@AccountActivity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                this@AccountActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // All three storage and camera permissions are requested together under code 0,
            // whichever check failed.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                0
            )

        } else {
            showPictureDialog()
        }
    }

    /**
     * Uses the framework android.app.AlertDialog, unlike the AppCompat builder used for logout;
     * the item order must match the when branches, with 0 for gallery and 1 for camera.
     */
    private fun showPictureDialog() {
        val pictureDialog = android.app.AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf(
            "Select image from gallery",
            "Capture photo from camera"
        )
        pictureDialog.setItems(pictureDialogItems
        ) { dialog, which ->
            when (which) {
                0 -> chooseImageFromGallery()
                1 -> takePhotoFromCamera()
            }
        }
        pictureDialog.show()
    }

    /**
     * ACTION_PICK on the external images URI returns the chosen image as a content URI in the
     * result intent's data.
     */
    fun chooseImageFromGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(galleryIntent, GALLERY)
    }

    /**
     * No EXTRA_OUTPUT is given, so the camera app returns only a small thumbnail Bitmap under the
     * "data" extra, which onActivityResult reads.
     */
    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, CAMERA)
    }

    /**
     * resultCode is not checked; a cancelled gallery pick is skipped only because it returns null
     * data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GALLERY) {
            if (data != null) {
                // contentURI can still be null if the intent carries no data; it is passed on as
                // is to Update_Profile_Picture.
                val contentURI = data!!.data
                val message = getString(R.string.updating_profile)
                // The loading dialog shown here is dismissed in the Retrofit callbacks of
                // Update_Profile_Picture.
                showLoading(message)
                Update_Profile_Picture(contentURI)

            }

        } else if (requestCode == CAMERA) {

            // No thumbnail comes back when the capture is cancelled
            val thumbnail = data?.extras?.get("data") as? Bitmap ?: return
            // The thumbnail is first saved to the media store to get a content URI, so the camera
            // and gallery paths feed the same upload method.
            var uri: Uri?=getImageUri(applicationContext, thumbnail)
            Update_Profile_Picture(uri)

        }
    }

    /**
     * insertImage writes the bitmap to the media store under the title "TeacherImage" and returns
     * the new item's URI as a string, which is then parsed.
     */
    private fun getImageUri(applicationContext: Context, photo : Bitmap): Uri {
        var s: String = MediaStore.Images.Media.insertImage(this!!.contentResolver, photo, "TeacherImage", null)
        val uri: Uri = Uri.parse(s)
        return uri
    }


    /**
     * Compresses the bitmap to PNG, where the quality value 90 has no effect because PNG is
     * lossless, then writes it to the external storage root plus IMAGE_DIRECTORY as <current
     * millis>.png, creating the folder if needed; returns the absolute path, or "" after an
     * IOException.
     */
    fun saveImage(myBitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        myBitmap!!.compress(Bitmap.CompressFormat.PNG, 90, bytes)
        val wallpaperDirectory =
            File(Environment.getExternalStorageDirectory().toString() + IMAGE_DIRECTORY)
        // have the object build the directory structure, if needed.
        Log.d("fee",wallpaperDirectory.toString())
        if (!wallpaperDirectory.exists()) {

            wallpaperDirectory.mkdirs()
        }

        try {
            Log.d("heel",wallpaperDirectory.toString())
            val f = File(
                wallpaperDirectory,
                Calendar.getInstance()
                    .getTimeInMillis().toString() + ".png"
            )
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.write(bytes.toByteArray())
            // The media scanner is told about the new file so gallery apps can list it as
            // image/png.
            MediaScannerConnection.scanFile(
                this,
                arrayOf(f.getPath()),
                arrayOf("image/png"), null
            )
            fo.close()
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath())

            // The path is stored, and the file name is passed on so the S3 success handler can
            // build the public URL from the same name.
            New_Profile_Image_Path= f.getAbsolutePath()
            Upload_New_Profile_Image(f.getAbsolutePath(),f.getName())

            return f.getAbsolutePath()

        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }

    /**
     * A null path does nothing; otherwise the loading dialog is shown and the upload starts before
     * the result listener is registered on the uploader.
     */
    private fun Upload_New_Profile_Image(path: String?,fileName:String) {
        if (path!=null){

            val message = getString(R.string.updating_profile)
            showLoading(message)
            s3uploaderObj!!.Upload_Student_Profile_Image(path)

            s3uploaderObj!!.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {
                    // Only a response equal to "Success", ignoring case, counts as success; any
                    // other value passed to onUploadSuccess changes nothing.
                    if (response.equals("Success", ignoreCase = true)) {

                        // The URL is a fixed prefix followed by the fileName passed in by
                        // saveImage.
                        urlFromS3 = "https://storage.example/Students_Profile_Images/"+fileName

                        if (!TextUtils.isEmpty(urlFromS3)) {

                            // The new URL replaces the image in the shared record, and the whole
                            // record is saved back so later screens load the new picture.
                            studentLoginInfo.image=urlFromS3.toString()
                            saveStudentInfo.Set_StudnetLogin_Informations(studentLoginInfo,this@AccountActivity)

                        }
                    }
                }

                // On upload error the loading dialog is dismissed, the response is logged and a
                // short "Fail" toast is shown.
                override fun onUploadError(response: String) {
                    hideLoading()
                    Log.e("sdfsadfsadfsadf",response.toString())
                    Toast.makeText(this@AccountActivity, "Fail", Toast.LENGTH_SHORT).show()
                }
            })

        }
    }

    /**
     * If a dialog is already showing, its message is left unchanged; otherwise it is shown as
     * non-cancelable so the user cannot dismiss it while a request is running.
     */
    private fun showLoading( message:String) {
        if (progressDialog != null){
            if (progressDialog!!.isShowing()) {

            }else{
                progressDialog!!.setMessage(message)
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()

            }

        }
    }

    /**
     * Does nothing when no dialog is showing, so callbacks may call it more than once.
     */
    private fun hideLoading() {
        if (progressDialog != null){
            if (progressDialog!!.isShowing()) {
                progressDialog!!.dismiss()
            }
        }
    }

    /**
     * RealPathUtils turns the content URI into a file path; the file is sent as the multipart part
     * "image" with its own name, alongside the barcode as a text/plain part that identifies the
     * student.
     */
    private fun Update_Profile_Picture(contentURI: Uri?) {


        val file = File(RealPathUtils.getRealPath(this, contentURI))
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val fileToUpload = MultipartBody.Part.createFormData("image", file.name, requestFile)
        Log.d("TAG", "File Saved::--->" + fileToUpload)

        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(
            StudentAPIInterface::class.java
        )
        val Barcode = studentLoginInfo.barcode.toRequestBody("text/plain".toMediaType())


        val call= sapii.Update_Student_Image(
            Barcode,
            fileToUpload
        )
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so the toasts and dialog changes inside them run on the UI
        // thread.
        call.enqueue(object : Callback<Successfull> {
            override fun onResponse(
                call: Call<Successfull>,
                response: Response<Successfull>
            ) {
                hideLoading()
                // Any other HTTP code shows a generic error toast. A 200 with an empty body throws
                // at body()!!.
                if (response.code() == 200) {
                    val successfull = response.body()!!
                    // A status of 1 marks success; both branches show the server's message, so
                    // only the status decides the branch.
                    if (successfull.status==1){

                        hideLoading()
                        Toast.makeText(this@AccountActivity, successfull.message, Toast.LENGTH_LONG).show()

                    }else{
                        Toast.makeText(this@AccountActivity, successfull.message, Toast.LENGTH_LONG).show()

                    }

                } else {
                    Toast.makeText(this@AccountActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // A network or parsing failure dismisses the dialog and shows the same generic message
            // used for non-200 responses.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {

                hideLoading()
                Toast.makeText(this@AccountActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }
        })
    }



    /**
     * Sends the barcode to the logout endpoint while the loading dialog blocks input; the session
     * is cleared locally only if the server answers 200 with status 1.
     */
    private fun Log_out(barcode: String) {

        val message = getString(R.string.loading_please_wait)
        showLoading(message)

        val sapi = StudentRetrofitInstanceClient.retrofitInstance.create(
            StudentAPIInterface::class.java
        )

        val call= sapi.Student_Log_Out(
            barcode
        )
        call.enqueue(object : Callback<StudentLoginInfo> {
            override fun onResponse(
                call: Call<StudentLoginInfo>,
                response: Response<StudentLoginInfo>
            ) {
                hideLoading()
                if (response.code() == 200) {
                    // This local variable hides the field of the same name; the stored record in
                    // the field is not replaced by the response.
                    val studentLoginInfo = response.body()!!
                    if (studentLoginInfo.status==1){
                        // The LOGOUT status is saved before navigation, so the next launch sees
                        // the student as logged out; finish removes only this activity.
                        saveStudentInfo.Save_Login_Satus("LOGOUT",this@AccountActivity)

                        startActivity(Intent(this@AccountActivity,LoginSelectionActivity::class.java))
                        finish()

                    }else{
                        Toast.makeText(this@AccountActivity, studentLoginInfo.message, Toast.LENGTH_LONG).show()

                    }

                } else {
                    Toast.makeText(this@AccountActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }


            override fun onFailure(call: Call<StudentLoginInfo>, t: Throwable) {
                hideLoading()
                Toast.makeText(this@AccountActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()

            }
        })
    }

    companion object {

        /**
         * Appended directly to the external storage path in saveImage, so the leading slash
         * supplies the path separator.
         */
        private val IMAGE_DIRECTORY = "/nalhdaf"
    }
}
