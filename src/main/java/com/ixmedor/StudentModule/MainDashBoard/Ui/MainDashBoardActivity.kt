/*
 * Runs the student dashboard: a grid of feature tiles that each open their own screen, a header
 * filled from a login call, and a dialog for switching to a sibling's account. onCreate builds the
 * grid and wires the header buttons, then asks Firebase for an instance id; only when that
 * finishes does it log in again with the stored credentials, or reset and leave for the login
 * selection screen if no username is saved. A successful login response is kept in
 * studentLoginInfo, and the sibling dialog refuses to open until it exists. Choosing a sibling
 * logs in with that sibling's credentials, saves them and restarts this activity. Both login paths
 * share the token and progressDialog fields.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ixmedor.LoginSelectionActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.DashboadListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SibblingsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onDashboardClickListner
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSiblingClickListner
import com.ixmedor.StudentModule.MainDashBoard.GridItemDecorator
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.Sibling
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Ui.Exam.ExamsListActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.TestResults.SubjectsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import com.ixmedor.StudentModule.ZamaClassRoom.ZamClassRoomActivity
import kotlinx.android.synthetic.main.activity_main_dash_board.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainDashBoardActivity : AppCompatActivity(), onDashboardClickListner, onSiblingClickListner {

    private lateinit var retService: StudentAPIInterface

    /**
     * Holds the stored credentials and login details; it is assigned in onCreate before
     * Get_Firebase_Token, whose callback reads it.
     */
    private lateinit var saveStudentModueInfo: SaveStudentInfo

    /**
     * Assigned from any HTTP 200 login body, even one whose status is not 1, so readers must check
     * status as well as initialization.
     */
    private lateinit var studentLoginInfo: StudentLoginInfo

    /**
     * Stays empty until the Firebase instance id task succeeds; whatever it holds when a login
     * starts is sent with that login.
     */
    private var token = ""

    /**
     * Indexed by the grid adapter position, so it must keep the same order and length as logos (13
     * entries each); for example, position 2 shows test_result and opens SubjectsActivity.
     */
    var activities: Array<Class<out AppCompatActivity>> = arrayOf(FeeTransactionActivity::class.java, ExamsListActivity::class.java, SubjectsActivity::class.java, AttandenceActivity::class.java, ApplicationActivity::class.java, TimeTableActivity::class.java, DiaryActivity::class.java, ParentSuggestionsActivity::class.java, SchoolSuggestionsActivity::class.java, AccountActivity::class.java, TeacherRatingListActivity::class.java, EventsActivity::class.java, SMSListActivity::class.java)

    var logos = arrayOf(R.drawable.fee, R.drawable.exam, R.drawable.test_result, R.drawable.attendance, R.drawable.applications, R.drawable.timetable, R.drawable.diary, R.drawable.parentsuggestions, R.drawable.schoolsuggestions, R.drawable.account, R.drawable.teacherrating, R.drawable.events, R.drawable.sms)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_dash_board)

        retService = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)

        saveStudentModueInfo = SaveStudentInfo()
        saveStudentModueInfo.Load_Banner_Ad(this)


        // Both branches use three columns; only the non-tablet branch adds GridItemDecorator
        // spacing with 3 columns and a value of 15.
        if (isTablet()) {
            dashboard_cells_list.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        } else {
            dashboard_cells_list.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            dashboard_cells_list.addItemDecoration(GridItemDecorator(this, 3, 15))
        }
        // The adapter receives only the logos; the activity is its click listener, so taps arrive
        // in onItemClick(Int, Int).
        var adapter = DashboadListAdapter(this.logos, this).also {
            dashboard_cells_list.adapter = it
        }

        notifications.setOnClickListener {
            startActivity(Intent(this, NotificationsActivity::class.java))
        }
        zamaclassroom.setOnClickListener {
            startActivity(Intent(this,  ZamClassRoomActivity::class.java).apply {
               putExtra("value", 2)
            })
        }
        contact_us.setOnClickListener {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
        // The image, the layout and the dropdown all open the same sibling dialog, which does
        // nothing until a successful login has filled studentLoginInfo.
        profile_image.setOnClickListener {
            Overall_Transactions()
        }
        layout.setOnClickListener {
            Overall_Transactions()
        }
        dropdown_menu.setOnClickListener {
            Overall_Transactions()
        }
        // Starts the chain of token fetch, then login; the login result fills the header views
        // asynchronously after onCreate returns.
        Get_Firebase_Token()
        tutorials_videos.setOnClickListener {
            startActivity(Intent(this, SelectedVideoPlayActivity::class.java).apply {
                putExtra("Video_Code", "aDYCSb9Mn2I")
            })
        }

    }

    /**
     * Only position is used, as an index into activities; item is ignored.
     */
    override fun onItemClick(item: Int, position: Int) {
        startActivity(Intent(this, activities[position]))
    }

    /**
     * Shared by both Student_Login overloads; each call replaces it with a new dialog, and the
     * callbacks cancel whichever one the field holds at that moment.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Re-logs in with the stored credentials to refresh the dashboard. It is called only when a
     * username is saved; the password is also forced non-null with !!.
     */
    private fun Student_Login() {
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }
        progressDialog.setMessage(resources.getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        val barcode = saveStudentModueInfo.Get_Username(this)!!
        val password = saveStudentModueInfo.Get_Password(this)!!
        sapii.Student_Login(barcode, password, token, "Android").enqueue(object : Callback<StudentLoginInfo> {
            override fun onResponse(call: Call<StudentLoginInfo>, response: Response<StudentLoginInfo>) {
                // Any code other than 200 just closes the dialog with no message, leaving the
                // header empty and studentLoginInfo possibly unset.
                when (response.code()) {
                    200 -> {
                        progressDialog.cancel()
                        // Stored in the field before the status check, so Overall_Transactions
                        // also tests status == 1.
                        studentLoginInfo = response.body()!!
                        if (studentLoginInfo.status == 1) {
                            saveStudentModueInfo.Set_StudnetLogin_Informations(studentLoginInfo, this@MainDashBoardActivity)
                            var image = studentLoginInfo.image
                            saveStudentModueInfo.Load_Image(image, this@MainDashBoardActivity, profile_image)
                            student_name.setText(studentLoginInfo.bio_data.name)
                            paid_fee.setText(studentLoginInfo.dashboard.thismonthpaid)
                            pending_fee.setText(studentLoginInfo.dashboard.dues)
                            total_suggestions.setText(studentLoginInfo.dashboard.total_suggestions)
                            total_applications.setText(studentLoginInfo.dashboard.total_applications)
                            // Global paths used by other screens; with a bucket of "b" they become
                            // "b/Student_Homework_Images" and "b/Students_Profile_Images".
                            Student_Constants.diary_Images_Bucket_Path = "${studentLoginInfo.setting.bucket}/Student_Homework_Images"
                            Student_Constants.students_Profile_Images = "${studentLoginInfo.setting.bucket}/Students_Profile_Images"
                            // Class and section are joined with two spaces, so class "5" and
                            // section "A" show as "5  A".
                            class_section.setText(studentLoginInfo.`class`.`class` + "  " + studentLoginInfo.`class`.section)
                            Student_Constants.student_Name = studentLoginInfo.bio_data.name
                            Log.e("sdafdsafsadfadsf", studentLoginInfo.setting.bucket)
                        } else {
                            Toast.makeText(this@MainDashBoardActivity, studentLoginInfo.message, Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> progressDialog.cancel()
                }
            }

            // Covers network or conversion failures: the dialog closes and a generic toast is
            // shown.
            override fun onFailure(call: Call<StudentLoginInfo>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@MainDashBoardActivity, resources.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    fun Get_Firebase_Token() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {

                // If the task fails, token keeps its previous value, empty at first, and login
                // still goes ahead.
                if (task.isSuccessful) {
                    token = task.getResult()?.getToken() ?: ""
                }
                // Without a saved user the session is reset and the login screen is shown
                if (saveStudentModueInfo.Get_Username(this@MainDashBoardActivity) != null) {
                    Student_Login()
                } else {
                    saveStudentModueInfo.Save_Login_Satus("", this@MainDashBoardActivity)
                    startActivity(Intent(this@MainDashBoardActivity, LoginSelectionActivity::class.java))
                    // Finishing removes the dashboard from the back stack, so Back does not return
                    // to it.
                    finish()
                }

            }
        })

    }

    /**
     * Masks the size bits of screenLayout; 4 is the same value as
     * Configuration.SCREENLAYOUT_SIZE_XLARGE, so the result is true for large and extra large
     * screens only.
     */
    fun isTablet(): Boolean {
        val xlarge = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == 4
        val large = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK == Configuration.SCREENLAYOUT_SIZE_LARGE
        return xlarge || large
    }

    private fun Overall_Transactions() {
        // Returns silently until a login with status 1 has been received, since the sibling list
        // comes from that response.
        if (!::studentLoginInfo.isInitialized || studentLoginInfo.status != 1) return
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.sibling_list)
        val window = dialog.window!!
        // A transparent window background means only the sibling_list layout's own background is
        // drawn.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var recyclerView = dialog.findViewById<RecyclerView>(R.id.sibling_list)
        // The activity is passed as onSiblingClickListner, so a tap on a sibling arrives in
        // onItemClick(Sibling, Int).
        val sibblingsListAdapter = SibblingsListAdapter(studentLoginInfo.siblings, this)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MainDashBoardActivity, RecyclerView.VERTICAL, false)
            adapter = sibblingsListAdapter
        }
        dialog.show()
    }

    /**
     * Kept apart from the dashboard onItemClick by its Sibling parameter type.
     */
    override fun onItemClick(sibling: Sibling, position: Int) {
        Student_Login(sibling.username, sibling.password)
    }

    /**
     * Logs in with credentials that come from a sibling entry rather than from storage; they are
     * stored only if the server answers with status 1.
     */
    private fun Student_Login(barcode: String, password: String) {
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }
        progressDialog.setMessage(resources.getString(R.string.changing_account))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        sapii.Student_Login(barcode, password, token, "Android").enqueue(object : Callback<StudentLoginInfo> {
            override fun onResponse(call: Call<StudentLoginInfo>, response: Response<StudentLoginInfo>) {
                when (response.code()) {
                    200 -> {
                        progressDialog.cancel()
                        var loginInfo = response.body()!!
                        if (loginInfo.status == 1) {
                            // Saving before the restart means the new instance's Student_Login()
                            // reads the sibling's credentials and shows that student.
                            saveStudentModueInfo.Save_Username(barcode, this@MainDashBoardActivity)
                            saveStudentModueInfo.Save_Password(password, this@MainDashBoardActivity)
                            saveStudentModueInfo.Set_StudnetLogin_Informations(loginInfo, this@MainDashBoardActivity)
                            // Restarts the activity instead of updating the views, so the new
                            // instance repeats the token fetch and login from scratch.
                            startActivity(Intent(this@MainDashBoardActivity, MainDashBoardActivity::class.java))
                            finish()
                        } else {
                            Toast.makeText(this@MainDashBoardActivity, loginInfo.message, Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> progressDialog.cancel()
                }
            }

            override fun onFailure(call: Call<StudentLoginInfo>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@MainDashBoardActivity, resources.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
}
