/*
 * Runs the teacher's home screen. It shows a three-column grid of feature icons, and each tapped
 * cell opens the activity at the same index in a parallel class list. On create it loads the saved
 * teacher login, derives storage folder paths from its bucket name, and logs in again with the
 * stored username and password. A successful response is saved back and fills the name, photo and
 * dashboard counters. The saved login must be read before the folder paths are built, because the
 * lateinit teacherLoginInfo field is assigned only at that point.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.DashboadListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onDashboardClickListner
import com.ixmedor.StudentModule.MainDashBoard.GridItemDecorator
import com.ixmedor.StudentModule.MainDashBoard.Ui.ContactUsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Ui.Diary.DiaryActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.Exam.ExamListActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.SMS.SMSClassesActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.StudentInfo.StudentInfoActivity
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherAttendance.AttendenceDashboardActivity
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.SubjectsActvitiy

import de.hdodenhof.circleimageview.CircleImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeacherDashoardActivity : TeacherSavedInfo() , onDashboardClickListner {
    /**
     * Filled from the saved login in onCreate. Any read before that assignment throws, including
     * the read in AWS_Buckets_Folder_Names.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Created anew on each Teacher_Login call and closed in both of its callbacks.
     */
    private lateinit var progressDialog: ProgressDialog




    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also closes every activity below this one in the same task, so Back
        // leaves the app instead of returning to a login screen.
        this.finishAffinity()
    }
    // Dashboard cell icons; each index opens the activity at the same index in selected_activity
    var Logos = arrayOf(
        R.drawable.mytransactions,
        R.drawable.exam_results,
        R.drawable.test_result,
        R.drawable.teacher_attendance,
        R.drawable.my_attendance,
        R.drawable.timetable,
        R.drawable.studentdiary,
        R.drawable.assign_class,
        R.drawable.account,
        R.drawable.events,
        R.drawable.classassesments,
        R.drawable.sms,
        R.drawable.student_info_teacher
    )

    /**
     * Holds thirteen entries, one per entry in Logos and in the same order. onItemClick indexes
     * this list with the adapter position, so a logo added without a matching class here throws
     * IndexOutOfBoundsException when it is tapped.
     */
    var selected_activity: List<Class<out AppCompatActivity>> = mutableListOf(
        SaleryTransactionsActivity::class.java,
        ExamListActivity::class.java,
        TeacherClassesActivity::class.java,
        Take_View_AttandanceActivity::class.java,
        AttendenceDashboardActivity::class.java,
        TimetableActivity::class.java,
        DiaryActivity::class.java,
        AssignClassesAvtivity::class.java,
        TeacherAccountActivity::class.java,
        SchoolEventsActivity::class.java,
        AssesstmentsActivity::class.java,
        SMSClassesActivity::class.java,
        StudentInfoActivity::class.java
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teacher_dashoard)



        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent = Intent(this, SelectedVideoPlayActivity::class.java)
            // Passes a fixed video code under the "Video_Code" extra, so this button always plays
            // the same video.
            intent.putExtra("Video_Code","jeA_5oawngM")
            startActivity(intent)
        }



        Banner_Ad(this)
        // Three columns laid out vertically. The 3 passed to GridItemDecorator below is kept equal
        // to this span count.
        findViewById<RecyclerView>(R.id.dashboard_cells_list).layoutManager =
            GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.dashboard_cells_list).addItemDecoration(
            GridItemDecorator(
                this,
                3,
                15
            )
        )
        findViewById<RecyclerView>(R.id.dashboard_cells_list).adapter =
            DashboadListAdapter(Logos, this)
        // With no saved login, the screen opens login selection and returns early, so no code
        // below ever runs with teacherLoginInfo unset.
        val savedLoginInfo = Get_TeacherLogin_Informations(this)
        if (savedLoginInfo == null) {
            startActivity(Intent(this, LoginSelectionActivity::class.java))
            finish()
            return
        }
        teacherLoginInfo = savedLoginInfo

        findViewById<LinearLayout>(R.id.teacher_zamaclassroom).setOnClickListener {
            startActivity(Intent(this, SubjectsActvitiy::class.java))
        }


        // Must come after the assignment above because it reads teacherLoginInfo.setting.bucket.
        AWS_Buckets_Folder_Names()



        findViewById<CircleImageView>(R.id.teacher_profile_image).setOnClickListener {
            startActivity(Intent(this, TeacherAccountActivity::class.java))
        }


        findViewById<LinearLayout>(R.id.contact_us).setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }


        // A missing stored username also sends the user back to login selection. Otherwise the
        // stored credentials are resent so the screen shows fresh data.
        if (Get_Username(this) == null) {
            startActivity(Intent(this, LoginSelectionActivity::class.java))
            finish()

        } else {
            val barcode = Get_Username(this)!!
            val Password = Get_Password(this)!!
            Teacher_Login(barcode, Password)
        }


    }


    /**
     * The position comes from DashboadListAdapter and indexes selected_activity, which matches the
     * order of Logos.
     */
    override fun onItemClick(item: Int, position: Int) {
        startActivity(Intent(this, selected_activity[position]))
    }


    /**
     * Appends fixed folder names to the bucket name and stores the results on Teache_Constants and
     * Student_Constants. For example, a bucket "b" gives "b/Topic_Images" and
     * "b/Teacher_Profile_Images". These paths come from the saved login, not from the response of
     * Teacher_Login.
     */
    fun AWS_Buckets_Folder_Names() {
        Teache_Constants.created_Diary_Images_Bucket_Path =
            teacherLoginInfo.setting.bucket + "/Teacher_Homework_Images"
        Teache_Constants.created_Topic_Images_Bucket_Path =
            teacherLoginInfo.setting.bucket + "/Topic_Images"
        Teache_Constants.created_Topic_Audio_Bucket_Path =
            teacherLoginInfo.setting.bucket + "/Topic_Audios"
        Teache_Constants.teacher_Profile_Images =
            teacherLoginInfo.setting.bucket + "/Teacher_Profile_Images"


        Student_Constants.students_Profile_Images =
            teacherLoginInfo.setting.bucket + "/Students_Profile_Images"




    }


    /**
     * Sends the stored credentials with "Android" as the third argument. The dialog cannot be
     * cancelled, so the screen stays blocked until a callback closes the dialog.
     */
    private fun Teacher_Login(barcode: String, Password: String) {

        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)


        val retrofitService =
            StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)
        val call = retrofitService.Teacher_Login(
            barcode,
            Password, "Android"
        )

        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it, so the callbacks can update views directly.
        call.enqueue(object : Callback<TeacherLoginInfo> {
            override fun onResponse(
                call: Call<TeacherLoginInfo>,
                response: Response<TeacherLoginInfo>
            ) {
                progressDialog.cancel()
                // Only HTTP 200 is examined. Any other code just closes the dialog and leaves the
                // views and the saved login unchanged.
                if (response.code() == 200) {
                    val apiData = response.body()!!
                    // A status of 1 means the login succeeded. Any other status shows the server's
                    // message and keeps the previously saved login.
                    if (apiData.status == 1) {
                        // Overwrites the saved login with this response, so other screens that
                        // read it get the current data.
                        Set_TeacherLogin_Informations(apiData, this@TeacherDashoardActivity)

                        findViewById<TextView>(R.id.teacher_name).text =
                            apiData.employee_data?.name

                        // employee_data is asserted non-null here, although the line above reads
                        // it with a safe call.
                        Load_Image(apiData.employee_data!!.employee_image,this@TeacherDashoardActivity,findViewById(R.id.teacher_profile_image))


                        // thismonthatten is shown as given. The two counters below are numbers, so
                        // they are converted to text.
                        findViewById<TextView>(R.id.montly_attendance).text =
                            apiData.emp_dashboard.thismonthatten

                        findViewById<TextView>(R.id.total_subjects).text =
                            apiData.emp_dashboard.total_subjects.toString()

                        findViewById<TextView>(R.id.today_classess).text =
                            apiData.emp_dashboard.classes_today.toString()


                    } else {
                        Toast.makeText(
                            this@TeacherDashoardActivity,
                            apiData.message,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }

                }
            }

            // Called when the request cannot complete, for example without a network. The user
            // sees only a generic message, and the throwable is not used.
            override fun onFailure(call: Call<TeacherLoginInfo>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@TeacherDashoardActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })
    }


}
