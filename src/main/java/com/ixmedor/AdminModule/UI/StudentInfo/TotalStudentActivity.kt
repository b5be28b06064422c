/*
 * Shows an admin the students returned by the server for the filter values held in the shared
 * Admin_Constants object, and narrows that list locally as the search text changes. The nested
 * bottom sheet writes those filter values from five spinners, then starts a new
 * TotalStudentActivity whose onCreate loads the list again. Tapping a student stores its IDs and
 * row position and opens a dialog. From the dialog the admin can open the student's file screen,
 * or update the photo. A photo update goes through a permission check, a gallery or camera pick, a
 * MediaStore insert and a multipart upload, and a successful upload reloads the list.
 */
package com.ixmedor.AdminModule.UI.StudentInfo

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.makeramen.roundedimageview.RoundedImageView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.StudentsListAdapter
import com.ixmedor.AdminModule.Adapters.onSingleStudentClickListner
import com.ixmedor.AdminModule.Models.CampusClass.CampusClassess
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.Models.TotalStudents.Student
import com.ixmedor.AdminModule.Models.TotalStudents.TotalStudents
import com.ixmedor.AdminModule.UI.StudentInfo.StudentFie.StudentFileDashboardActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo.RealPathUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.activity_total_student.*

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import study.amazons3integration.aws.S3Uploader

/**
 * Implements the adapter's single-student click callback; the fields below carry state from the
 * click, through the permission and picker steps, to the upload callbacks.
 */
class TotalStudentActivity : Admin_Save_info(), onSingleStudentClickListner {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult, so 1
     * means a gallery pick and 2 means a camera capture.
     */
    private val GALLERY = 1
    private val CAMERA = 2
    private val Refresh_Data = 3
    private var s3uploaderObj: S3Uploader? = null
    /**
     * Assigned only in onSingleStudentClickListner, and Update_Profile_Picture reads it, so the
     * photo flow has to start from a student tap.
     */
    private lateinit var Student_ID: String
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds the full list from the last successful load; filter only reads it, which is why
     * clearing the search text brings back every student.
     */
    lateinit var totalStudents: TotalStudents
    lateinit var adapter: StudentsListAdapter
    private var campusClassess: CampusClassess? = null
    /**
     * Row position and image view of the tapped student, kept so that the S3 success callback can
     * update that student's picture.
     */
    private var Selected_Student_Student_Position: Int = 0
    private var selected_image: RoundedImageView? = null
    private var urlFromS3: String? = null
    /**
     * New_Profile_Image_Path and f are assigned only inside saveImage, which must run before the
     * S3 success callback deletes f.
     */
    private lateinit var New_Profile_Image_Path: String
    private lateinit var f: File
    var paths: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_total_student)
        // The dialog and the uploader are created before Total_Students runs below, because
        // showLoading uses progressDialog at once.
        progressDialog = ProgressDialog(this)
        s3uploaderObj = S3Uploader(this)
        back_total_students.setOnClickListener {
            finish()
        }
        Banner_Ad(this)
        // Login info has to be loaded before Total_Students, which needs its barcode; the !! stops
        // the activity right here if no login is saved.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        search_student.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                // Runs after every edit, deletions included, so the shown list always matches the
                // whole current text.
                filter(p0.toString())
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

        })
        // Uses whatever filter values Admin_Constants holds at this moment, and after a restart
        // from the bottom sheet those are the newly chosen ones.
        Total_Students(adminLoginInfo.barcode)
        btnBottomSheetModal.setOnClickListener {
            // Each tap creates a fresh sheet, so its spinner lists start empty and are filled
            // again from fixed lists and the server.
            CustomBottomSheetDialogFragment().apply {
                show(supportFragmentManager, "122")
            }
        }


    }

    /**
     * Loads the students for the barcode and the campus, class, section, gender, category and
     * admission values in Admin_Constants; the sheet writes empty strings for any placeholder
     * choice.
     */
    private fun Total_Students(barcode: String) {
        showLoading(getString(R.string.loading_please_wait))
        Log.e("apple", barcode)
        Log.e("apple", Admin_Constants.campus_ID)
        Log.e("apple", Admin_Constants.class_ID)
        Log.e("apple", Admin_Constants.sections_ID)
        Log.e("apple", Admin_Constants.gender)
        Log.e("apple", Admin_Constants.category)
        Log.e("apple", Admin_Constants.admissions_)
        // The argument order must match the Total_Students declaration in AdminAPIInterface:
        // barcode, campus ID, fixed key, class, section, gender, category and admission type.
        StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
            .Total_Students(
                barcode,
                Admin_Constants.campus_ID,
                "API_KEY_PLACEHOLDER",
                Admin_Constants.class_ID,
                Admin_Constants.sections_ID,
                Admin_Constants.gender,
                Admin_Constants.category,
                Admin_Constants.admissions_
            ).enqueue(object : retrofit2.Callback<TotalStudents> {
                override fun onResponse(
                    call: Call<TotalStudents>,
                    response: Response<TotalStudents>
                ) {
                    // Dismissed first so the dialog closes for every HTTP code; a code other than
                    // 200 closes it and shows nothing else.
                    hideLoading()
                    if (response.code() == 200) {
                        totalStudents = response.body()!!
                        // Status 1 is the only value treated as success; any other status shows
                        // the server's message and leaves the current list as it is.
                        if (totalStudents.status == 1) {
                            // A new adapter is built on each load, so after a reload (for example
                            // after a photo update) the full list shows until the search text
                            // changes again.
                            adapter = StudentsListAdapter(
                                totalStudents.students,
                                this@TotalStudentActivity
                            )
                            student_info_list.layoutManager =
                                LinearLayoutManager(this@TotalStudentActivity, RecyclerView.VERTICAL, false)
                            student_info_list.adapter = adapter
                            // hideLoading checks isShowing, so this second call after the one
                            // above does nothing.
                            hideLoading()
                        } else {
                            hideLoading()
                            Toast.makeText(
                                this@TotalStudentActivity,
                                totalStudents.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                // Network and parsing failures end here; the dialog is closed and a generic
                // message is shown, with no retry.
                override fun onFailure(call: Call<TotalStudents>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(
                        this@TotalStudentActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    override fun onSingleStudentClickListner(
        student: Student,
        position: Int,
        student_image: RoundedImageView
    ) {
        // These IDs go into the shared Admin_Constants because the Intent that Alert starts
        // carries no extras.
        Admin_Constants.enrollment_Number = student.enrollment_no
        Admin_Constants.file_Number = student.file_no
        Admin_Constants.student_ID = student.student_id
        // Also kept in this activity, because Update_Profile_Picture sends it as a form field.
        Student_ID = student.student_id
        Selected_Student_Student_Position = position
        selected_image = student_image
        // Nothing is uploaded or opened until one of the dialog's buttons is pressed.
        Alert()
    }

    /**
     * Name matches are added first, then enrollment-number matches not already present, so name
     * hits always come first. Both pass orders follow the loaded list. Empty text matches every
     * student. Typing before totalStudents and the adapter are loaded does nothing.
     */
    private fun filter(text: String) {
        if (!::totalStudents.isInitialized || !::adapter.isInitialized) return
        val filteredlist: ArrayList<Student> = ArrayList()
        // Example: for students Ana (enrollment X7) and Bo (enrollment A12), the text "a" matches
        // Ana by name in this pass and Bo by enrollment in the next, giving [Ana, Bo].
        for (item in totalStudents.students) {
            if (item.name.toLowerCase(Locale.getDefault())
                    .contains(text.toLowerCase(Locale.getDefault()))
            ) {
                filteredlist.add(item)
            }
        }
        for (item in totalStudents.students) {
            // Both sides are lower-cased with the default locale, so "a12" also finds "A12".
            if (!filteredlist.contains(item) && item.enrollment_no.toLowerCase(Locale.getDefault())
                    .contains(text.toLowerCase(Locale.getDefault()))
            ) {
                filteredlist.add(item)
            }
        }
        // Only the adapter receives the subset; totalStudents keeps the full list for the next
        // keystroke.
        adapter.filterList(filteredlist)
    }

    /**
     * Bottom sheet that writes list filters into Admin_Constants from five spinners and then
     * reopens the activity, so that the next load applies them.
     */
    class CustomBottomSheetDialogFragment : BottomSheetDialogFragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // Only inflates the layout; the spinners are set up in onActivityCreated, when
            // requireView() can already return this view.
            val v = inflater.inflate(R.layout.layout_modal_bottom_sheet, container, false)
            return v
        }

        companion object {
            const val TAG = 122
        }

        private lateinit var progressDialog: ProgressDialog
        private lateinit var adminLoginInfo: AdminLoginInfo
        /**
         * Assigned from the classes response; the class, section and category listeners index into
         * it, and their spinners get items only after it is set.
         */
        private lateinit var campusClassess: CampusClassess
        private var Total_Classes: ArrayList<String> = ArrayList()
        private var Classess_Sections: ArrayList<String> = ArrayList()
        private var Gender_Selection = ArrayList<String>()
        /**
         * Index into campusClassess.classes of the chosen class, or -1 for the placeholder; the
         * section listener reads it.
         */
        private var selected_class = 0
        private var Admissions_Selections = ArrayList<String>()
        private var Student_Category = ArrayList<String>()
        /**
         * A separate Admin_Save_info instance, used here only to read the saved login through
         * Get_AdminLogin_Informations.
         */
        private var adminSaveInfo = Admin_Save_info()
        /**
         * Runs in parallel with Gender_Selection: index 0 (the placeholder) maps to an empty
         * string, 1 to M and 2 to F.
         */
        private var gender_type = arrayListOf<String>("", "M", "F")
        /**
         * The dialog is created before the request that shows it; the gender and admission
         * spinners are filled at once from fixed lists, while the class and category spinners wait
         * for the server response.
         */
        override fun onActivityCreated(savedInstanceState: Bundle?) {
            super.onActivityCreated(savedInstanceState)
            progressDialog = ProgressDialog(requireContext())
            adminLoginInfo = adminSaveInfo.Get_AdminLogin_Informations(requireContext())!!
            Capmus_Classess(adminLoginInfo.barcode)
            Gender_Selection.add("Select Gender")
            Gender_Selection.add("Male")
            Gender_Selection.add("Female")
            Admissions_Selections.add("Select Admission Type")
            Admissions_Selections.add("Confirm")
            Admissions_Selections.add("Not Confirm")
            Genders(Gender_Selection)
            Admissions(Admissions_Selections)

            // Dismissing the sheet, starting a new TotalStudentActivity and finishing this one
            // reloads the list, because the new instance's onCreate calls Total_Students with the
            // values just written.
            requireView().findViewById<AppCompatButton>(R.id.show_students).setOnClickListener {
                dismiss()
                startActivity(
                    Intent(requireContext(), TotalStudentActivity::class.java)
                )
                requireActivity().finish()
            }
        }

        /**
         * Fills the class spinner; choosing a class stores its class_id and rebuilds the section
         * spinner from that class's sections.
         */
        private fun Classess(list: ArrayList<String>) {
            val stateAdapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    list
                )
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            requireView().findViewById<SearchableSpinner>(R.id.spinner_view).adapter =
                stateAdapter

            requireView().findViewById<SearchableSpinner>(R.id.spinner_view)
                .setOnItemSelectedListener(
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapter: AdapterView<*>,
                            view: View?,
                            position: Int,
                            p1: Long
                        ) {
                            // The shared section list is rebuilt on every class choice, so
                            // sections of an earlier class never stay in it.
                            Classess_Sections.clear()
                            Classess_Sections.add("Select Section")
                            // Position 0 is the "Select Class" placeholder
                            selected_class = position - 1
                            if (position != 0) {
                                // Example: the third item (position 2) gives selected_class 1, the
                                // second class in the response, because the list holds the
                                // placeholder and then the classes in response order.
                                Admin_Constants.class_ID =
                                    campusClassess.classes[selected_class].class_id
                                for (i in 0..(campusClassess.classes[selected_class].sections.size - 1)) {
                                    Classess_Sections.add(campusClassess.classes[selected_class].sections[i].section)
                                }
                                Sections(Classess_Sections)
                            } else {
                                // Choosing the placeholder clears the class filter and leaves the
                                // section spinner with only its own placeholder, so the section
                                // listener only sees position 0 while selected_class is -1.
                                Admin_Constants.class_ID = ""
                                Sections(Classess_Sections)
                            }
                        }

                        override fun onNothingSelected(p0: AdapterView<*>) {
                        }
                    }
                )
        }

        /**
         * Requests the campus's classes and student categories; the class and category spinners
         * are filled only from a status 1 response.
         */
        private fun Capmus_Classess(barcode: String) {
            showLoading(getString(R.string.loading_please_wait))
            StudentRetrofitInstanceClient
                .getRetrofitInstance()
                .create(AdminAPIInterface::class.java)
                .Campus_Classess(barcode, Admin_Constants.campus_ID, "API_KEY_PLACEHOLDER")
                .enqueue(object : Callback<CampusClassess> {
                    override fun onResponse(
                        call: Call<CampusClassess>,
                        response: Response<CampusClassess>
                    ) {
                        hideLoading()
                        // The sheet may be dismissed while the request runs; this check keeps
                        // requireView and requireContext in the spinner setup from being called on
                        // a detached fragment.
                        if (!isAdded || view == null) return
                        if (response.code() == 200) {
                            campusClassess = response.body()!!
                            if (campusClassess.status == 1) {
                                // The placeholder is added first, so spinner position n maps to
                                // classes[n - 1].
                                Total_Classes.add("Select Class")
                                for (i in 0..(campusClassess.classes.size - 1)) {
                                    Total_Classes.add(campusClassess.classes[i].`class`)
                                }
                                Classess(Total_Classes)
                                // The same layout applies to categories: position n maps to
                                // student_categories[n - 1].
                                Student_Category.add("Select Category")
                                for (i in 0..(campusClassess.student_categories.size - 1)) {
                                    Student_Category.add(campusClassess.student_categories[i].name)
                                }
                                Student_Category(Student_Category)
                            } else {
                                // Any status other than 1 leaves both spinners empty and shows the
                                // server's message.
                                Toast.makeText(
                                    context,
                                    campusClassess.message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                        }
                    }

                    override fun onFailure(call: Call<CampusClassess>, t: Throwable) {
                        hideLoading()
                        // Only isAdded is checked because only a toast follows and no view lookup.
                        if (!isAdded) return
                        Toast.makeText(
                            context,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
        }

        /**
         * Same guard as the activity's copy: a dialog that is already visible keeps its current
         * message.
         */
        private fun showLoading(message: String) {
            if (!progressDialog.isShowing) {
                run {
                    progressDialog.setMessage(message)
                    progressDialog.setCancelable(false)
                    progressDialog.show()
                }
            }
        }

        private fun hideLoading() {
            if (progressDialog.isShowing) progressDialog.dismiss()
        }

        /**
         * Setting a new adapter replaces the section items; the listener maps position n to
         * section n - 1 of the class that selected_class points at.
         */
        private fun Sections(sections: ArrayList<String>) {
            val stateAdapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    sections
                )
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<SearchableSpinner>(R.id.sections_spinner).adapter =
                stateAdapter
            requireView().findViewById<SearchableSpinner>(R.id.sections_spinner)
                .setOnItemSelectedListener(
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapter: AdapterView<*>,
                            view: View?,
                            position: Int,
                            p1: Long
                        ) {
                            Admin_Constants.sections_ID =
                                if (position == 0) {
                                    ""
                                } else {
                                    // Example: if the chosen class has sections [A, B], position 2
                                    // stores the section_id of B.
                                    campusClassess.classes[selected_class].sections[position - 1].section_id
                                }
                        }

                        override fun onNothingSelected(p0: AdapterView<*>) {
                        }
                    }
                )
        }

        /**
         * Fills the gender spinner from the fixed labels and stores the matching code from
         * gender_type on each choice.
         */
        private fun Genders(sections: ArrayList<String>) {
            val stateAdapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    sections
                )
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<SearchableSpinner>(R.id.gender_sapinner).adapter =
                stateAdapter
            requireView().findViewById<SearchableSpinner>(R.id.gender_sapinner)
                .setOnItemSelectedListener(
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapter: AdapterView<*>,
                            view: View?,
                            position: Int,
                            p1: Long
                        ) {
                            // The code is stored, not the label, so choosing Female stores F.
                            Admin_Constants.gender = gender_type[position]
                        }

                        override fun onNothingSelected(p0: AdapterView<*>) {
                        }
                    }
                )
            requireView().findViewById<SearchableSpinner>(R.id.sections_spinner).setSelection(0)
        }

        /**
         * Fills the admission spinner from the fixed labels; each choice updates
         * Admin_Constants.admissions_.
         */
        private fun Admissions(sections: ArrayList<String>) {
            val stateAdapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    sections
                )
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<SearchableSpinner>(R.id.admissions_spinner).adapter =
                stateAdapter
            requireView().findViewById<SearchableSpinner>(R.id.admissions_spinner)
                .setOnItemSelectedListener(
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapter: AdapterView<*>,
                            view: View?,
                            position: Int,
                            p1: Long
                        ) {
                            Admin_Constants.admissions_ =
                                if (position == 0) {
                                    ""
                                } else {
                                    // Unlike the other spinners, this one stores the label text
                                    // itself, so position 2 stores Not Confirm exactly as written.
                                    Admissions_Selections[position]
                                }

                        }

                        override fun onNothingSelected(p0: AdapterView<*>) {
                        }
                    }
                )
        }

        /**
         * Fills the category spinner with the names built in Capmus_Classess and stores the
         * matching category id.
         */
        private fun Student_Category(sections: ArrayList<String>) {
            val stateAdapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    sections
                )
            stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            requireView().findViewById<SearchableSpinner>(R.id.student_category_spinner).adapter =
                stateAdapter
            requireView().findViewById<SearchableSpinner>(R.id.student_category_spinner)
                .setOnItemSelectedListener(
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            adapter: AdapterView<*>,
                            view: View?,
                            position: Int,
                            p1: Long
                        ) {
                            Admin_Constants.category =
                                if (position == 0) {
                                    ""
                                } else {
                                    // Position 3 maps to student_categories[2].id, the same order
                                    // in which Capmus_Classess added the names.
                                    campusClassess.student_categories[position - 1].id
                                }

                        }

                        override fun onNothingSelected(p0: AdapterView<*>) {
                        }
                    }
                )

        }
    }

    /**
     * Reached from the Alert dialog's photo button; it shows the picker only when the permissions
     * are already granted, and otherwise it only requests them.
     */
    fun checkPermissions() {
        // The request is made when CAMERA is denied, or, below Android 10 (where inserting the
        // photo into MediaStore needs it), WRITE_EXTERNAL_STORAGE is denied.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // All three permissions are requested together with request code 0, even when only one
            // of them is missing.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 0
            )
        } else {
            showPictureDialog()
        }
    }


    /**
     * The item order sets what each index means: 0 opens the gallery and 1 opens the camera.
     */
    private fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(this)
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
     * ACTION_PICK on the external images collection returns the chosen image's content URI in the
     * result data.
     */
    fun chooseImageFromGallery() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(galleryIntent, GALLERY)
    }

    /**
     * No output URI is given, so the camera result carries only a small bitmap in the extras under
     * data, which onActivityResult reads.
     */
    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, CAMERA)
    }

    /**
     * Both branches turn the result into a bitmap, store it through getImageUri and pass that URI
     * to Update_Profile_Picture; a cancelled pick shows up as null data or a missing thumbnail.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GALLERY) {
            if (data != null) {
                val contentURI = data!!.getData()
                try {
                    // The picked image is decoded in full and inserted again as a new MediaStore
                    // entry before upload.
                    val selectedImage: Bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, contentURI)
                    val selectedImageURI: Uri = getImageUri(applicationContext, selectedImage)
                    // Only the gallery branch shows the dialog; hideLoading in the upload
                    // callbacks closes it, and in the camera branch that call does nothing.
                    showLoading(getString(R.string.loading_please_wait))
                    Update_Profile_Picture(selectedImageURI)
                } catch (e: IOException) {
                    // A decode failure is only logged; no upload starts and no message is shown.
                    e.printStackTrace()
                }
            }

        } else if (requestCode == CAMERA) {
            // No thumbnail when the capture was cancelled
            val thumbnail = data?.extras?.get("data") as Bitmap?
            if (thumbnail != null) {
                val camerabitmpaUri: Uri = getImageUri(applicationContext, thumbnail)
                Update_Profile_Picture(camerabitmpaUri)
            }
        }
    }

    /**
     * Inserts the bitmap into the shared image collection, titled with the current millisecond
     * count, and parses the content URI string that insertImage returns.
     */
    private fun getImageUri(applicationContext: Context, photo: Bitmap): Uri {
        val path = MediaStore.Images.Media.insertImage(
            contentResolver,
            photo,
            Calendar.getInstance().timeInMillis.toString(),
            null
        )
        return Uri.parse(path)
    }

    companion object {
        /**
         * Folder name that saveImage appends to the external storage root.
         */
        private val IMAGE_DIRECTORY = "/nalhdaf"
    }

    /**
     * Writes the bitmap as a PNG into IMAGE_DIRECTORY under a millisecond-count file name,
     * registers it with the media scanner, starts the S3 upload and returns the absolute path, or
     * an empty string if writing throws.
     */
    fun saveImage(myBitmap: Bitmap):String {
        val bytes = ByteArrayOutputStream()
        // PNG is lossless, so compress ignores the quality value 90.
        myBitmap.compress(Bitmap.CompressFormat.PNG, 90, bytes)
        val wallpaperDirectory = File(
            Environment.getExternalStorageDirectory().toString() + IMAGE_DIRECTORY
        )
        Log.d("fee",wallpaperDirectory.toString())
        // mkdirs also creates any missing parent folders.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }

        try {
            Log.d("heel",wallpaperDirectory.toString())
            f = File(
                wallpaperDirectory, ((Calendar.getInstance()
                    .timeInMillis).toString() + ".png")
            )
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.write(bytes.toByteArray())
            MediaScannerConnection.scanFile(
                this,
                arrayOf(f.getPath()),
                arrayOf("image/png"), null
            )
            fo.close()
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath())
            // The path and f are set before the upload starts, because the success callback
            // deletes f.
            New_Profile_Image_Path = f.absolutePath
            Upload_New_Profile_Image(f.absolutePath, f.name)
            return f.getAbsolutePath()
        } catch (e1: IOException) {
            e1.printStackTrace()
        }
        return ""
    }
    /**
     * Uploads the file at path through S3Uploader; on a Success response it points the selected
     * student's picture at the object in the first campus's bucket.
     */
    private fun Upload_New_Profile_Image(path: String, fileName: String) {

        if (path!= null) {
            showLoading(getString(R.string.updating_profile))
            s3uploaderObj!!.Upload_Student_Profile_Image(path)
            s3uploaderObj!!.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {

                    // Only the exact word Success, in any letter case, counts as a finished
                    // upload.
                    if (response.equals("Success", ignoreCase = true)) {
                        urlFromS3 =
                            "https://" + adminLoginInfo.campuses[0].bucket + ".s3-eu-west-1.amazonaws.com/Students_Profile_Images/" + fileName
                        // Writes into the full list at the remembered position, and
                        // notifyDataSetChanged then redraws the rows from the adapter's data.
                        totalStudents.students[Selected_Student_Student_Position].picture =urlFromS3.toString()
                        adapter.notifyDataSetChanged()
                        if(!TextUtils.isEmpty(urlFromS3)) {
                            // The local copy is removed once the remote URL string has been built.
                            f.delete()
                        }
                    }
                }

                // An upload error closes the dialog and shows a short fixed message; the local
                // file is kept.
                override fun onUploadError(response: String) {
                    hideLoading()
                    Toast.makeText(this@TotalStudentActivity, "Fail", Toast.LENGTH_SHORT).show()
                }
            })
        }
    }
    /**
     * Skips show when a dialog is already visible, so the first message stays; with
     * setCancelable(false), only hideLoading closes it.
     */
    private fun showLoading(message: String) {

        if (!progressDialog.isShowing) {
            run {
                progressDialog.setMessage(message)
                progressDialog.setCancelable(false)
                progressDialog.show()
            }
        }
    }

    private fun hideLoading() {
        if (progressDialog.isShowing) progressDialog.dismiss()
    }

    /**
     * Sends the image as the multipart field image, with the barcode, student ID, campus ID and
     * fixed key as text/plain parts; on status 1 it reloads the list so that the new picture
     * appears.
     */
    private fun Update_Profile_Picture(contentURI: Uri) {
        // The content URI from getImageUri is turned into a file path, because asRequestBody reads
        // from a File.
        val ImagePath = RealPathUtils.getRealPath(this, contentURI)
            val file = File(ImagePath)
            val requestFile: RequestBody =
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("image", file.name, requestFile)

            val sapii = StudentRetrofitInstanceClient
                .getRetrofitInstance()
                .create(StudentAPIInterface::class.java)

            // The part order must match StudentAPIInterface.Update_Image: barcode, student ID,
            // image, campus ID and key.
            sapii.Update_Image(
                adminLoginInfo.barcode.toRequestBody("text/plain".toMediaType()),
                Student_ID.toRequestBody("text/plain".toMediaType()),
                body,
                Admin_Constants.campus_ID.toRequestBody(
                    "text/plain".toMediaType()
                ),
                "API_KEY_PLACEHOLDER".toRequestBody("text/plain".toMediaType())
            ).enqueue(object : Callback<Successfull> {
                override fun onResponse(
                    call: Call<Successfull>,
                    response: Response<Successfull>
                ) {
                    hideLoading()
                    // A code other than 200 only closes the dialog and shows no message.
                    if (response.code() == 200) {
                        val successfull = response.body()!!
                        if (successfull.status == 1) {
                            Toast.makeText(
                                this@TotalStudentActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                            // The reload builds a new adapter from server data, which replaces the
                            // rows shown before the upload.
                            Total_Students(adminLoginInfo.barcode)
                        } else {
                            Toast.makeText(
                                this@TotalStudentActivity,
                                successfull.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }
                }

                // Any transport failure closes the dialog and shows the generic contact message,
                // and the image is not sent again.
                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    hideLoading()
                    Toast.makeText(
                        this@TotalStudentActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })

    }

    /**
     * Dialog for the tapped student with three actions; each button dismisses it first, so it
     * never stays behind the picker or the next screen.
     */
    private fun Alert() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.student_profile_alert_box)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val closeButton =
            dialog.findViewById<View>(R.id.canecl) as AppCompatButton
        val imageupdate_btn =
            dialog.findViewById<View>(R.id.update_photo) as AppCompatButton
        val student_file=dialog.findViewById<View>(R.id.student_file) as AppCompatButton
        closeButton.setOnClickListener {
            dialog.dismiss()
        }
        imageupdate_btn.setOnClickListener {
            dialog.dismiss()
            // Goes on to the permission check, which leads to the picker and finally to
            // Update_Profile_Picture for the stored Student_ID.
            checkPermissions()
        }
        student_file.setOnClickListener {
            dialog.dismiss()
            // No extras are attached; onSingleStudentClickListner put the student's IDs in
            // Admin_Constants before this dialog opened.
            startActivity(
                Intent(
                    this,
                    StudentFileDashboardActivity::class.java
                )
            )
        }
        dialog.show()

    }

}
