/*
 * Shows the signed-in teacher's profile screen and lets the teacher change the profile photo or
 * log out. onCreate reads the stored TeacherLoginInfo once into teacherLoginInfo, fills the
 * header, and wires three tabs whose panels are refilled from that same object on each switch. A
 * photo change runs checkPermissions, then showPictureDialog, then a gallery or camera intent.
 * onActivityResult turns the returned bitmap into a MediaStore URI, and Update_Profile_Picture
 * posts it as multipart together with the teacher's barcode. progressDialog is shared along that
 * chain: the gallery path shows it before the upload and either Retrofit callback hides it.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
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
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.makeramen.roundedimageview.RoundedImageView
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo.RealPathUtils
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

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
 * All screen content comes from teacherLoginInfo, which onCreate loads before any listener can
 * fire; the tab and photo handlers only read it.
 */
class TeacherAccountActivity : TeacherSavedInfo() {
    /**
     * GALLERY and CAMERA are the request codes passed to startActivityForResult; onActivityResult
     * tells the two results apart only by these values, so they must stay distinct.
     */
    private val GALLERY = 1
    private val CAMERA = 2
    /**
     * Created in onCreate; showLoading and hideLoading check for null, so a call made before
     * onCreate does nothing.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Assigned in onCreate from stored login data; reading it before that assignment throws
     * UninitializedPropertyAccessException, which is why only listeners and callbacks that run
     * later use it.
     */
    private lateinit var teacherLoginInfo: TeacherLoginInfo
    private var s3uploaderObj: S3Uploader? = null
    private var urlFromS3: String? = null
    /**
     * Set only by saveImage after a successful write; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var New_Profile_Image_Path: String
    /**
     * Used both for the demo-account check and for writing the logout status.
     */
    var studentInfo = SaveStudentInfo()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_account)
        findViewById<AppCompatImageView>(R.id.back_profile).setOnClickListener {
            finish()
        }
        progressDialog = ProgressDialog(this)
        s3uploaderObj = S3Uploader(this)
        // Tab listeners are attached before teacherLoginInfo is assigned below; this works because
        // each handler reads it only when tapped, after onCreate returns.
        TabsClickable()

        //TODO InitializeAdds
        Banner_Ad(this)

        //TODO SetUp QUick Intros
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        findViewById<TextView>(R.id.t_name).setText(teacherLoginInfo.employee_data.name)
        findViewById<TextView>(R.id.qualifications).setText(teacherLoginInfo.employee_data.qualification)
        findViewById<TextView>(R.id.school_name).setText(teacherLoginInfo.setting.school_name)
        val Profile_image = teacherLoginInfo.employee_data.employee_image
        val teacher_profile_imageView: RoundedImageView = findViewById(R.id.teacher_image)
        // The stored employee_image value is passed on unchanged to the image loader.
        Load_Rounded_Image(Profile_image, this, teacher_profile_imageView)

        findViewById<AppCompatButton>(R.id.Teacher_logout).setOnClickListener {
            LogOUt_Conformations_Alert()
        }

        // The initial state matches the personal tab: its panel is shown and filled, and the other
        // two are hidden; tab colors and backgrounds keep their layout values until a tab is
        // tapped.
        findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.GONE
        findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.GONE
        Personal_info()

        //TODO Setting Button
        findViewById<AppCompatButton>(R.id.settings).setOnClickListener {
            val SettingsIntent = Intent(this, SettingsActivity::class.java)
            startActivity(SettingsIntent)
        }
        //TODO Demo Account Strict Controls
        if (studentInfo.Get_Demo(this) == "DEMO_ACCOUNT") {
            findViewById<AppCompatButton>(R.id.Teacher_logout).setVisibility(View.GONE)
        }

        //TODO update your picture
        findViewById<RoundedImageView>(R.id.teacher_image).setOnClickListener {
            // The flag is checked again on every tap rather than once, so the outcome follows the
            // stored value at tap time.
            if (studentInfo.Get_Demo(this) == "DEMO_ACCOUNT") {
                Toast.makeText(
                    this,
                    getString(R.string.no_permission_in_demo_account),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                checkPermissions()
            }
        }
        findViewById<LinearLayout>(R.id.back_account).setOnClickListener {
            finish()
        }
    }

    /**
     * Each listener shows its own panel, hides the other two, and refills its panel from
     * teacherLoginInfo. It then gives its own label the selected color and background and resets
     * the other two labels. The three blocks mirror each other, so adding or renaming a tab means
     * editing every block.
     */
    fun TabsClickable() {
        findViewById<TextView>(R.id.personal_info).setOnClickListener {
            findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.GONE
            Personal_info()
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_tab_design)
        }
        findViewById<TextView>(R.id.contact_info).setOnClickListener {
            findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.GONE
            Contact_Info()
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_tab_design)
        }
        findViewById<TextView>(R.id.admission_ifo).setOnClickListener {
            findViewById<LinearLayout>(R.id.admission_ifo_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.personal_info_view).visibility = View.GONE
            findViewById<LinearLayout>(R.id.contact_info_view).visibility = View.GONE
            Admission_info()
            findViewById<TextView>(R.id.admission_ifo).setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.personal_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.contact_info).setTextColor(resources.getColor(R.color.Default_Tab_TextColor))
            findViewById<TextView>(R.id.admission_ifo).setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.personal_info).setBackgroundResource(R.drawable.custom_tab_design)
            findViewById<TextView>(R.id.contact_info).setBackgroundResource(R.drawable.custom_tab_design)
        }

    }

    /**
     * Confirming writes the LOGOUT status, opens LoginSelectionActivity and finishes this
     * activity. The negative button's handler is empty, so that button only closes the dialog,
     * which AlertDialog does by default on any button click.
     */
    fun LogOUt_Conformations_Alert() {
        val builder2 = AlertDialog.Builder(this)
        builder2.setTitle("Logout?")
        builder2.setMessage(getString(R.string.logout_conformation))
        builder2.setPositiveButton(
            getString(
                R.string.yes
            )
        ) { dialog, id ->
            studentInfo.Save_Login_Satus("LOGOUT", this)
            val LogoutIntent = Intent(this, LoginSelectionActivity::class.java)
            startActivity(LogoutIntent)
            finish()
        }
        builder2.setNegativeButton(
            getString(
                R.string.no
            )
        ) { dialog, id -> }
        val alert11 = builder2.create()
        alert11.show()
    }

    /**
     * Copies the employee_data fields into the personal panel on every call, so the panel always
     * reflects whatever teacherLoginInfo holds at that moment.
     */
    fun Personal_info() {
        findViewById<TextView>(R.id.name).setText(teacherLoginInfo.employee_data.name)
        findViewById<TextView>(R.id.father_name).setText(teacherLoginInfo.employee_data.f_name)
        findViewById<TextView>(R.id.gender).setText(teacherLoginInfo.employee_data.gender)
        findViewById<TextView>(R.id.id).setText(teacherLoginInfo.employee_data.id)
        findViewById<TextView>(R.id.password).setText(teacherLoginInfo.employee_data.password)
        findViewById<TextView>(R.id.joining_date).setText(teacherLoginInfo.employee_data.join_date)
        findViewById<TextView>(R.id.qualification).setText(teacherLoginInfo.employee_data.qualification)
        findViewById<TextView>(R.id.designation).setText(teacherLoginInfo.employee_data.emp_type)
        findViewById<TextView>(R.id.experience).setText(teacherLoginInfo.employee_data.experience)
        findViewById<TextView>(R.id.CNIC).setText(teacherLoginInfo.employee_data.nic)
    }

    /**
     * Follows the same refill pattern for the contact panel; it is called only from the contact
     * tab, so these views are not filled until that tab is first tapped.
     */
    fun Contact_Info() {
        findViewById<TextView>(R.id.mobile).setText(teacherLoginInfo.employee_data.cell_no)
        findViewById<TextView>(R.id.Phone).setText(teacherLoginInfo.employee_data.phone_no)
        findViewById<TextView>(R.id.Email).setText(teacherLoginInfo.employee_data.email)
        findViewById<TextView>(R.id.Address).setText(teacherLoginInfo.employee_data.address)

    }

    fun Admission_info() {

    }


    //TODO Getting permission to change profile
    fun checkPermissions() {
        // && binds tighter than ||, so permissions are requested when CAMERA is missing, or when
        // running below Q with WRITE_EXTERNAL_STORAGE missing. Example: on API 30 with CAMERA
        // granted the dialog opens without any storage permission; on API 28 both CAMERA and write
        // access are needed.
        if (ContextCompat.checkSelfPermission(
                this@TeacherAccountActivity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                this@TeacherAccountActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The request always asks for all three permissions, including READ_EXTERNAL_STORAGE,
            // which the check above does not test. showPictureDialog is private and called only
            // from the else branch, so after a request the user reaches the dialog on a later tap,
            // once the check passes.
            val permission = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(this@TeacherAccountActivity, permission, 0)
        } else {
            showPictureDialog()
        }
    }

    private fun showPictureDialog() {
        val pictureDialog = android.app.AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf(
            "Select image from gallery",
            "Capture photo from camera"
        )
        pictureDialog.setItems(
            pictureDialogItems
        )
        { dialog, which ->
            when (which) {
                0 -> chooseImageFromGallery()
                1 -> takePhotoFromCamera()
            }
        }
        pictureDialog.show()
    }

    fun chooseImageFromGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // The result reaches onActivityResult with requestCode GALLERY and the picked image's
        // content URI in data.data.
        startActivityForResult(galleryIntent, GALLERY)
    }

    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without EXTRA_OUTPUT the capture intent returns only a small thumbnail bitmap in the
        // extras under "data", which is what onActivityResult reads.
        startActivityForResult(intent, CAMERA)
    }

    /**
     * resultCode is not consulted; a result is handled whenever data is non-null, and a result
     * with null data falls through with no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GALLERY) {
            if (data != null) {
                val contentURI = data.data
                try {
                    // Decodes the whole picked image into memory and stores it again through
                    // getImageUri, so the upload sends a new MediaStore copy rather than the
                    // originally picked item.
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(this.contentResolver, contentURI)
                    val uri = getImageUri(applicationContext, bitmap)
                    showLoading(getString(R.string.loading_please_wait))
                    Update_Profile_Picture(uri)
                } catch (e: IOException) {
                    e.printStackTrace()
                    hideLoading()
                    Toast.makeText(this@TeacherAccountActivity, "Fail", Toast.LENGTH_SHORT).show()
                }
            }

        } else if (requestCode == CAMERA && data != null) {
            // Reads the thumbnail bitmap that the capture intent places under "data"; extras must
            // be present for the !! to pass.
            val thumbnail = data.extras!!["data"] as Bitmap
            val uri = getImageUri(applicationContext, thumbnail)
            Update_Profile_Picture(uri)
        }
    }

    /**
     * insertImage writes the bitmap into the device image store, using the current time in
     * milliseconds as its title, and returns the new item's URI as a string, which is parsed back
     * into a Uri.
     */
    private fun getImageUri(applicationContext: Context, photo: Bitmap): Uri {
        val path =
            MediaStore.Images.Media.insertImage(this.contentResolver, photo, Calendar.getInstance().timeInMillis.toString(), null)
        return Uri.parse(path)
    }

    /**
     * Writes a PNG copy of the bitmap under the external storage root plus IMAGE_DIRECTORY, named
     * by the current millisecond count (for example 12345.png). It then asks the media scanner to
     * index the file, records the path in New_Profile_Image_Path and returns it. On an IOException
     * it returns an empty string and leaves New_Profile_Image_Path unchanged.
     */
    fun saveImage(myBitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        myBitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes)
        val wallpaperDirectory = File(
            Environment.getExternalStorageDirectory().toString() + IMAGE_DIRECTORY
        )
        Log.d("fee", wallpaperDirectory.toString())
        // mkdirs also creates missing parent folders; its result is not checked, so a failed
        // creation surfaces as the IOException from createNewFile below.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
        try {
            Log.d("heel", wallpaperDirectory.toString())
            val f = File(
                wallpaperDirectory, Calendar.getInstance()
                    .timeInMillis.toString() + ".png"
            )
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.write(bytes.toByteArray())
            // The scan is requested with the image/png MIME type and no completion callback.
            MediaScannerConnection.scanFile(
                this,
                arrayOf(f.path),
                arrayOf("image/png"), null
            )
            fo.close()
            Log.d("TAG", "File Saved::--->" + f.absolutePath)
            New_Profile_Image_Path = f.absolutePath
            return f.absolutePath


        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }

    private fun Upload_New_Profile_Image(path: String?, name: String) {
        if (path != null) {
            showLoading(getString(R.string.updating_profile))
            s3uploaderObj!!.Upload_Teacher_Profile_Image(path)
            s3uploaderObj!!.setOns3UploadDone(object :
                S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {
                    if (response.equals("Success", ignoreCase = true)) {
                        urlFromS3 =
                            "https://" + teacherLoginInfo.setting.bucket + ".s3-eu-west-1.amazonaws.com/Teacher_Profile_Images/" + name
                        if (!TextUtils.isEmpty(urlFromS3)) {
                            teacherLoginInfo.employee_data.employee_image = urlFromS3.toString()
                            Set_TeacherLogin_Informations(
                                teacherLoginInfo,
                                this@TeacherAccountActivity
                            )
                        }
                    }
                }

                override fun onUploadError(response: String) {
                    hideLoading()
                    Toast.makeText(this@TeacherAccountActivity, "Fail", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    /**
     * The message is applied only when no dialog is already showing, so a second call made while
     * one is visible keeps the first text. setCancelable(false) stops back presses from dismissing
     * it, so every show needs a matching hideLoading.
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
     * Dismisses the dialog only if it is showing, so calling this repeatedly or with no dialog
     * open does nothing.
     */
    private fun hideLoading() {
        if (progressDialog != null) {
            if (progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        }
    }


    //Converting Bitmap into saving file to store to permanent location
    fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): File? { // File name like "image.png"
        //create a file to write bitmap data
        var file: File? = null
        // An existing file with the same name is overwritten, because createNewFile simply returns
        // false for it and FileOutputStream truncates the file. If an exception is raised after
        // the File is constructed, the value returned is that same non-null File.
        return try {
            file = File(
                Environment.getExternalStorageDirectory()
                    .toString() + File.separator + fileNameToSave
            )
            file.createNewFile()

            //Convert bitmap to byte array
            val bos =
                ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
            val bitmapdata =
                bos.toByteArray()

            //write the bytes in file
            val fos =
                FileOutputStream(file)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            file // null if the file could not be created
        }
    }


    /**
     * Resolves the URI to a file path with RealPathUtils and sends that file as multipart part
     * "image" under its own name. The teacher's barcode goes with it as a text/plain part, through
     * TeacherAPIInterface on the shared Retrofit instance. The call is asynchronous, and Retrofit
     * delivers both callbacks on the main thread, so they can touch the dialog and show toasts
     * directly. This method leaves teacherLoginInfo and its stored image value unchanged.
     */
    private fun Update_Profile_Picture(contentURI: Uri) {
        val file = File(RealPathUtils.getRealPath(this@TeacherAccountActivity, contentURI))
        val requestBody = file.asRequestBody(
            "multipart/form-data".toMediaTypeOrNull()
        )
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)
        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            TeacherAPIInterface::class.java
        )
        tapii.Update_Teacher_Profile_Picture(
            teacherLoginInfo.barcode.toRequestBody(
                "text/plain".toMediaType()
            ), body
        )
            .enqueue(object : Callback<Successfull> {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                    hideLoading()
                    // Only HTTP 200 shows the server's message, and both status branches show the
                    // same toast; any other code just closes the loading dialog.
                    if (response.code() == 200) {
                        val data: Successfull? = response.body()
                        if (data!!.status == 1) {
                            Toast.makeText(this@TeacherAccountActivity, data.message, Toast.LENGTH_LONG)
                                .show()
                        } else {
                            Toast.makeText(this@TeacherAccountActivity, data.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }

                // Network and parsing failures end here: the dialog is closed and a generic string
                // resource is shown instead of the error.
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(
                        this@TeacherAccountActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    companion object {
        /**
         * Appended directly to the storage root string in saveImage, so the leading slash supplies
         * the path separator.
         */
        private const val IMAGE_DIRECTORY = "/nalhdaf"
    }
}
