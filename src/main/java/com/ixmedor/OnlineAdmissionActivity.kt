/*
 * Drives an online admission form. On start it fetches the list of schools into a searchable
 * spinner, and choosing a school fetches that school's classes into a second spinner. A photo is
 * picked from the gallery, after a storage-permission request on Android 6 and later, and its file
 * path is resolved through MediaStore for preview. Submitting checks the text fields and the photo
 * path, then uploads the photo to the selected school's bucket with S3Uploader; only after the
 * upload reports success does it post the form through Retrofit. All network steps share one
 * ProgressDialog through showLoading and hideLoading.
 */
package com.ixmedor

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.StudentModule.MainDashBoard.Models.Class.Classe
import com.ixmedor.StudentModule.MainDashBoard.Models.Class.SchoolClass
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolList.School
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolList.SchoolList
import de.hdodenhof.circleimageview.CircleImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import study.amazons3integration.aws.S3Uploader

/**
 * The lateinit fields schoolList, schoolClass, Client_iD and Class_ID are set only by network
 * callbacks and spinner selections. Uploading and submitting therefore read them only after a
 * school and a class have been chosen.
 */
class OnlineAdmissionActivity : AppCompatActivity() {

    /**
     * Holds the last successful school response; its schools list is indexed by spinner position.
     */
    private lateinit var schoolList: SchoolList

    /**
     * School names added in the same order as schoolList.schools, so position i in the spinner is
     * schoolList.schools[i].
     */
    var schools: ArrayList<String> = arrayListOf()
    /**
     * Class names in the same order as schoolClass.classes; cleared whenever a school is selected,
     * so the list never mixes two schools.
     */
    var classes: ArrayList<String> = arrayListOf()
    lateinit var School_Name: String
    /**
     * The selected school's client_id, used both for the class query and in the submitted form.
     */
    lateinit var Client_iD: String
    /**
     * The last successful class response; besides the class list it supplies the S3 bucket used
     * for the photo upload.
     */
    private lateinit var schoolClass: SchoolClass
    lateinit var Class_ID: String
    /**
     * Empty means no photo chosen yet; getPath also yields empty when MediaStore has no path,
     * which keeps the select_image toast showing.
     */
    private var Image_Path = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_admission)
        findViewById<LinearLayout>(R.id.back_audio).setOnClickListener {
            finish()
        }
        // Both objects must exist before Schools_List runs, because showLoading silently does
        // nothing while progressDialog is null.
        progressDialog = ProgressDialog(this)
        s3uploaderObj = S3Uploader(this)
        findViewById<Button>(R.id.submit_form).setOnClickListener {
            // These are length checks only, so whitespace counts as filled. Image_Path must be
            // non-empty; the photo is uploaded and its link is what gets submitted.
            if (findViewById<AppCompatEditText>(R.id.student_name).text.toString().length == 0 ||
                findViewById<AppCompatEditText>(R.id.father_name).text.toString().length == 0 ||
                findViewById<AppCompatEditText>(R.id.contact_number).text.toString().length == 0 ||
                findViewById<AppCompatEditText>(R.id.address).text.toString().length == 0 ||
                findViewById<AppCompatEditText>(R.id.CNIC_number).text.toString().length == 0

            ) {
                Toast.makeText(
                    this,
                    getString(R.string.all_field_mandatory),
                    Toast.LENGTH_SHORT
                ).show()
            } else if(Image_Path==""){
                Toast.makeText(
                    this,
                    getString(R.string.select_image),
                    Toast.LENGTH_SHORT
                ).show()
            }else{
                // The form itself is sent later, from the upload success callback, so the upload
                // has to succeed before anything reaches the admission API.
                Upload_New_Profile_Image(Image_Path)
            }
        }
        findViewById<CircleImageView>(R.id.profile_picture).setOnClickListener {
            var check =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M//check for marshmallow version or greater
            // Below Android 6 the permission is granted at install, so the gallery opens at once.
            if (check) {
                //check run time permisisons
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    //permission denied
                    val permissions =
                        arrayOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
                    //show popup to request runtime permission
                    requestPermissions(permissions, PERMISSION_CODE);
                } else {
                    pickImageFromGallery();
                }
            } else {
                pickImageFromGallery()
            }
        }

        // Starts the chain: the school list fills the first spinner, whose selection loads classes
        // into the second.
        Schools_List()
    }

    /**
     * Binds school names to the spinner. The position given to onItemSelected is used directly as
     * an index into schoolList.schools, which relies on the two lists being built in the same
     * order.
     */
    private fun SearchSpinner(schools: ArrayList<String>) {
        val Cities = schools

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Cities)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.spinner_view).adapter = adapter

        findViewById<SearchableSpinner>(R.id.spinner_view).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    School_Name = schoolList.schools[position].name

                    Client_iD = schoolList.schools[position].client_id
                    // Cleared before the request so the reply's names replace the previous
                    // school's names instead of being appended to them.
                    classes.clear()
                    Classes_List(Client_iD)
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }
    }

    /**
     * Same pattern as SearchSpinner for classes. Class_ID keeps the earlier school's value until a
     * class of the new list is reported as selected.
     */
    private fun ClassSpinner(school: ArrayList<String>) {
        val Cities = school

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Cities)

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<SearchableSpinner>(R.id.classes_spinner).adapter = adapter

        findViewById<SearchableSpinner>(R.id.classes_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Class_ID= schoolClass.classes[position].id

                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }
            }


    }

    private fun pickImageFromGallery() {
        //Intent to pick image
        var intent = Intent(Intent.ACTION_PICK);
        intent.type = "image/*"
        // IMAGE_PICK_CODE lets onActivityResult tell this result apart from others.
        startActivityForResult(intent, IMAGE_PICK_CODE);
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the first requested permission opens the gallery; a denial leaves the
        // screen unchanged, so the user must tap the picture again.
        if (requestCode == PERMISSION_CODE && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            pickImageFromGallery()
        }
    }

    /**
     * Handles the gallery result. The path is stored on every Android version, but the preview,
     * the JPEG compression at quality 70 and new_name are produced only on Android 8 and later.
     * decodeFile returns null for an unreadable file, so compress is null-safe.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == IMAGE_PICK_CODE) {
            val selectedImage: Uri = data?.data!!
            Image_Path = getPath(this, selectedImage)

            val check = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            if (check) {
                var bitmap = BitmapFactory.decodeFile(Image_Path)
                findViewById<CircleImageView>(R.id.profile_picture).setImageBitmap(
                    bitmap
                )

                val byteArrayOutputStream = ByteArrayOutputStream()
                bitmap?.compress(
                    Bitmap.CompressFormat.JPEG,
                    70,
                    byteArrayOutputStream
                )
                Base64.encodeToString(
                    byteArrayOutputStream.toByteArray(),
                    Base64.DEFAULT
                )

                // The hh pattern is a 12-hour clock. Every '-' and ':' in the formatted time is
                // replaced with the text 22, leaving a string of digits.
                new_name = SimpleDateFormat("dd-MM-yyyyhh:mm:ss")
                    .format(Date()).toString().replace("-", "22")
                    .replace(":", "22")
            }

        }
    }

/**
 * Resolves a content Uri to a filesystem path by reading the MediaStore DATA column of the first
 * row. It returns an empty string when the query gives no cursor or no rows, and the cursor is
 * closed on both row branches.
 */
fun getPath(context: Context, uri: Uri): String {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
    cursor?.let {
        return if (it.moveToFirst()) {
            val columnIndex: Int = it.getColumnIndexOrThrow(projection[0])
            val result: String = it.getString(columnIndex)
            it.close()
            result
        } else {
            it.close()
            ""

        }
    }
    return ""
}

/**
 * Get API call for Get list of Schools attached with retrofit
 * */
private fun Schools_List() {
    // showLoading is a no-op if a dialog is already showing; each callback below calls
    // hideLoading.
    showLoading(getString(R.string.loading_please_wait));
    StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        .Schools_List()
        .enqueue(object : Callback<SchoolList> {
            override fun onResponse(call: Call<SchoolList?>, response: Response<SchoolList?>) {
                hideLoading()
                // A non-200 reply only closes the dialog, with no message. A status other than 1
                // shows the server's message instead of filling the spinner.
                if (response.code() == 200) {
                    schoolList = response.body()!!
                    if (schoolList.status == 1) {
                        for (school in schoolList.schools) {
                            schools.add(school.name)
                        }

                        SearchSpinner(schools)
                    } else {
                        Toast.makeText(
                            this@OnlineAdmissionActivity,
                            schoolList.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<SchoolList?>, t: Throwable) {
                hideLoading()
                Toast.makeText(
                    this@OnlineAdmissionActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }

        })
    return
}

/**
 * Get API call for Get list of Classes attached with retrofit
 * */
private fun Classes_List(school_id: String) {
    // The class request carries the school's client_id and a fixed second argument. The loading
    // pattern matches Schools_List.
    showLoading(getString(R.string.loading_please_wait));
    StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        .School_Classes(school_id, "APP_KEY_PLACEHOLDER")
        .enqueue(object : Callback<SchoolClass> {
            override fun onResponse(call: Call<SchoolClass?>, response: Response<SchoolClass?>) {
                hideLoading()
                if (response.code() == 200) {
                    schoolClass = response.body()!!
                    if (schoolClass.status == 1) {
                        // Class names are appended to the shared classes list, which the school
                        // selection cleared beforehand.
                        for (classe in schoolClass.classes) {
                            classes.add(classe.`class`)
                        }
                        ClassSpinner(classes)
                    } else {
                        Toast.makeText(
                            this@OnlineAdmissionActivity,
                            schoolClass.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<SchoolClass?>, t: Throwable) {
                hideLoading()
                Toast.makeText(
                    this@OnlineAdmissionActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()


            }

        })
    return
}

/**
 * Submits the admission form with the given image link
 * */
private fun Submit_Form(image_link: String) {
    Log.e("imagelink", image_link)
    StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        .Submit_Admission_Form(

            findViewById<AppCompatEditText>(R.id.student_name).text.toString(),
            findViewById<AppCompatEditText>(R.id.father_name).text.toString(),
            findViewById<AppCompatEditText>(R.id.contact_number).text.toString(),
            findViewById<AppCompatEditText>(R.id.CNIC_number).text.toString(),
            findViewById<AppCompatEditText>(R.id.address).text.toString(),
            Class_ID,
            image_link,
            Client_iD
        )
        .enqueue(object : Callback<SchoolList> {
            override fun onResponse(call: Call<SchoolList?>, response: Response<SchoolList?>) {
                hideLoading()
                if (response.code() == 200) {
                    var response = response.body()!!
                    if (response.status == 1) {
                        Toast.makeText(
                            this@OnlineAdmissionActivity,
                            response.message,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            this@OnlineAdmissionActivity,
                            response.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@OnlineAdmissionActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<SchoolList?>, t: Throwable) {
                hideLoading()
                Toast.makeText(
                    this@OnlineAdmissionActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }

        })
    return
}

/**
 * Upload Image on amazon S3
 * */
private var s3uploaderObj: S3Uploader? = null
/**
 * Created in onCreate and shared by every request; showLoading and hideLoading check it for null
 * first.
 */
private var progressDialog: ProgressDialog? = null
/**
 * Timestamp name set when a photo is picked on Android 8 and later; the upload and the link use
 * the file's own name instead.
 */
private var new_name: String? = null
/**
 * Public link of the uploaded photo, which is passed on to Submit_Form.
 */
private var urlFromS3: String? = null

/**
 * Starts the upload to schoolClass.bucket, then registers the callback that either builds the link
 * and submits the form, or hides the dialog and shows Fail. If the uploader replies with anything
 * other than Success, nothing happens and the dialog stays open.
 */
private fun Upload_New_Profile_Image(path: String) {
    val file = File(path)
    if (path != null) {
        showLoading(getString(R.string.updating_profile));
        s3uploaderObj!!.Upload_New_Student_Image(
            path,
            schoolClass.bucket
        )

        s3uploaderObj!!.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
            override fun onUploadSuccess(response: String) {

                if (response.equals("Success", ignoreCase = true)) {
                    // Built from the bucket name, a fixed regional S3 host, the
                    // New_Admission_Students folder and the local file name. For example, a path
                    // ending in photo.jpg yields a link ending in
                    // New_Admission_Students/photo.jpg.
                    urlFromS3 =
                        "https://" + schoolClass.bucket + ".s3-eu-west-1.amazonaws.com/" + "New_Admission_Students/"+ file.name
                    if (TextUtils.isEmpty(urlFromS3)) {
                    } else {
                        Toast.makeText(this@OnlineAdmissionActivity, urlFromS3, Toast.LENGTH_SHORT).show()
                        Submit_Form(urlFromS3.toString())

                    }
                }
            }

            override fun onUploadError(response: String) {
                hideLoading()
                Log.e("sdfsadfsadfsadf", response.toString())
                Toast.makeText(this@OnlineAdmissionActivity, "Fail", Toast.LENGTH_SHORT).show()

            }
        })
    }
}

/**
 * Method to show loading progress bar
 * */
private fun showLoading(message: String) {
    // If the dialog is already up, the first message stays and the new one is ignored, so
    // overlapping requests share one dialog.
    if (progressDialog == null) return
    if (progressDialog!!.isShowing) return
    progressDialog!!.setMessage(message)
    progressDialog!!.setCancelable(false)
    progressDialog!!.show()
}

/**
 * Method to hide loading bar
 * */
private fun hideLoading() {
    // Dismisses only when showing, so extra calls from overlapping callbacks do no harm.
    if (progressDialog == null) return
    if (progressDialog!!.isShowing) progressDialog!!.dismiss()
}

/**
 * The two private codes let onActivityResult and onRequestPermissionsResult match their own
 * requests.
 */
companion object {
    //image pick code
    private val IMAGE_PICK_CODE = 1000;

    //Permission code
    private val PERMISSION_CODE = 1001;

    val REQUEST_CODE = 200;
}
}
