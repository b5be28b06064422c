/*
 * Shows one student's submitted diary entry to a teacher and sends the teacher's feedback to the
 * server. onCreate reads the entry's fields from the launching Intent, fills the text views,
 * builds a horizontal image strip from the list held in Teache_Constants, and loads the logged-in
 * teacher's info. The save button checks that the feedback box is not empty and then calls
 * Save_Feedback. Save_Feedback sends the teacher's barcode, the feedback text and Comment_ID
 * through Retrofit, and a progress dialog blocks the screen until a callback runs. A 200 reply
 * with status 1 closes the activity. Any other outcome shows a toast and leaves the screen open.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Diary

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Adapters.StudentDiaryImagesListAdater
import com.ixmedor.TeacherModule.Dashboard.Adapters.onSelectedImagesClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.SubmittedDiary.StudentImage
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectedStudentDiaryActivity : TeacherSavedInfo(),onSelectedImagesClickListner {
    lateinit var Class: String
    lateinit var Class_ID: String
    lateinit var Comment_ID: String
    lateinit var Comments: String
    lateinit var Date: String
    lateinit var Name: String
    lateinit var Notification: String
    lateinit var Notification_ID: String
    lateinit var Notification_No: String
    lateinit var Section: String
    lateinit var Section_ID: String
    lateinit var Student_Comments: String
    lateinit var Student_ID: String
    lateinit var Subject: String
    lateinit var Teacher_Comments: String
    lateinit var Title: String
    private lateinit var progressDialog: ProgressDialog
    private lateinit var selectedimagesList_Adapter: StudentDiaryImagesListAdater
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Holds the link string of each diary image, in the same order as the shared list. The adapter
     * is built from this list.
     */
    var get_Slected_Images: ArrayList<String> = ArrayList()
    /**
     * Assigned in load_Diary_images, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var Dairy_Images: List<StudentImage>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_student_diary)
        Banner_Ad(this)
        // Each of these extras must be present in the launching Intent. If any one is missing, its
        // !! throws a NullPointerException and the activity fails in onCreate.
        Class = intent.getStringExtra("Class")!!
        Class_ID = intent.getStringExtra("Class_ID")!!
        Comment_ID = intent.getStringExtra("Comment_ID")!!
        Comments = intent.getStringExtra("Comments")!!
        Date = intent.getStringExtra("Date")!!
        Name = intent.getStringExtra("Name")!!
        Notification = intent.getStringExtra("Notification")!!
        Notification_ID = intent.getStringExtra("Notification_ID")!!
        Notification_No = intent.getStringExtra("Notification_No")!!
        Section = intent.getStringExtra("Section")!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Student_Comments = intent.getStringExtra("Student_Comments")!!
        Student_ID = intent.getStringExtra("Student_ID")!!
        Subject = intent.getStringExtra("Subject")!!
        Teacher_Comments = intent.getStringExtra("Teacher_Comments")!!
        Title = intent.getStringExtra("Title")!!

        findViewById<TextView>(R.id.diary_subject).text = Subject
        findViewById<TextView>(R.id.diary_title).text = Title
        findViewById<TextView>(R.id.dairy_description).text = Notification
        findViewById<TextView>(R.id.student_diary_cmments).text = Student_Comments
        findViewById<TextView>(R.id.student_name).text = Name
        load_Diary_images()
        // Save_Feedback reads teacherLoginInfo.barcode. The save listener is attached below this
        // line, so the field is always set before a click can reach it.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        findViewById<AppCompatButton>(R.id.save_feedback).setOnClickListener {
            // Only the length is checked, so feedback made of spaces alone, such as " ", still
            // counts as non-empty and is sent.
            if (findViewById<EditText>(R.id.teacher_feedback).text.isNotEmpty()) {
                Save_Feedback()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.write_feeback),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        findViewById<LinearLayout>(R.id.back_diary_).setOnClickListener {
            finish()
        }
    }

    fun load_Diary_images() {
        // The images come from Teache_Constants, so whatever list was stored there before this
        // activity opened decides what is shown.
        Dairy_Images = Teache_Constants.student_Dairy_Images
        // When the list is empty, no layout manager or adapter is attached, the image strip stays
        // blank, and selectedimagesList_Adapter is never initialized.
        if (!Dairy_Images.isEmpty()) {
            // The list is never cleared. Calling this method a second time appends every link
            // again, so three images would become six entries.
            for (i in Teache_Constants.student_Dairy_Images) {
                get_Slected_Images.add(i.Link)
            }
            selectedimagesList_Adapter = StudentDiaryImagesListAdater(get_Slected_Images,this)
            findViewById<RecyclerView>(R.id.selected_images_list).layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            findViewById<RecyclerView>(R.id.selected_images_list).adapter = selectedimagesList_Adapter
        }
    }

    private fun Save_Feedback() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Outside taps and the back button cannot dismiss the dialog, so only the callbacks below
        // close it.
        progressDialog.setCancelable(false)

        val service = StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)

        // The feedback text is read when the request is built. enqueue runs the call in the
        // background and delivers the result on the main thread.
        service.Save_Teacher_Feedback(
            teacherLoginInfo.barcode,
            findViewById<EditText>(R.id.teacher_feedback).text.toString(),
            Comment_ID
        ).enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                // Only exactly 200 counts as success. A reply such as 201 or 500 takes the else
                // branch.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val successfull = response.body()!!
                    // Status 1 means the server saved the feedback, so the activity closes. Any
                    // other status keeps the screen and the typed text, so the teacher can try
                    // again.
                    if (successfull.status == 1) {
                        Toast.makeText(this@SelectedStudentDiaryActivity, successfull.message, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@SelectedStudentDiaryActivity, successfull.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@SelectedStudentDiaryActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }
            }

            // Runs when the request could not complete, such as a network error or a reply that
            // could not be converted into Successfull.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@SelectedStudentDiaryActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onItemClick(item: String, position: Int) {

    }
}
