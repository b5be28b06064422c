/*
 * Lets a user pick the student, teacher or admin role and sign in, either with typed credentials
 * or with a fixed demo account, through Retrofit calls. On success it stores the returned details
 * and opens the dashboard for that role. The three tab handlers change which view is shown, the ID
 * field's input type and Loign_Type, and the login and demo buttons read that field to choose
 * Student_Login, Teacher_Login or Admin_Login. A network monitor keeps Check_Internet current
 * between onResume and onPause, and both buttons skip the server call while it is false. A
 * Firebase instance token is requested on creation and sent with student logins.
 */
package com.ixmedor

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Toast

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.AdminModule.UI.AdminDashboardActivity
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Ui.ForgotPasswordActivity
import com.ixmedor.StudentModule.MainDashBoard.Ui.MainDashBoardActivity
import com.ixmedor.StudentModule.Networking.ConnectionType
import com.ixmedor.StudentModule.Networking.NetworkMonitorUtil
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Ui.TeacherDashoardActivity
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import kotlinx.android.synthetic.main.activity_login_selection.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends TeacherSavedInfo; the teacher and admin paths call Save_Username, Save_Password and
 * Set_TeacherLogin_Informations without a receiver, whereas the student path stores everything
 * through saveStudentModueInfo.
 */
class LoginSelectionActivity : TeacherSavedInfo() {

    /**
     * A new dialog is assigned on each login attempt, and every callback branch cancels the most
     * recent one.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var retService: StudentAPIInterface
    private lateinit var saveStudentModueInfo: SaveStudentInfo
    private val networkMonitor = NetworkMonitorUtil(this)
    /**
     * Starts false and changes only through networkMonitor.result, so both buttons show the
     * no-connection toast until the monitor first reports a Wifi or Cellular connection.
     */
    private var Check_Internet = false
    /**
     * Filled asynchronously by Get_Firebase_Token; Student_Login sends whatever this holds at call
     * time, so a login made before the Firebase task completes sends the initial value.
     */
    private var token = ""
    /**
     * Only "Student", "Teacher" or "Admin" is ever assigned, matching the when branches in the
     * login and demo handlers; it starts as Student to agree with the tab state that onCreate
     * sets.
     */
    private var Loign_Type = "Student"
    private var adminConstants = Admin_Save_info()
    /**
     * Set to "DEMO" by the demo button and never reset here, so after one demo attempt, later real
     * logins from the same activity instance no longer save a login status.
     */
    var demo = ""
    /**
     * Becomes "check" on the first tap of remember and keeps that value; together with demo it
     * decides whether a successful login calls Save_Login_Satus.
     */
    var check = ""


    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity closes this activity and every activity below it in the task, so Back
        // from the login screen leaves the app instead of returning to an earlier screen.
        finishAffinity()
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so connectivity updates arrive only while the screen
        // is in the foreground; the result callback is assigned in onCreate, before the first
        // register.
        networkMonitor.register()
    }

    override fun onPause() {
        networkMonitor.unregister()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_selection)
        Get_Firebase_Token()
        saveStudentModueInfo = SaveStudentInfo()

        retService = StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)

        // The initial state mirrors the student tab handler: the student label is highlighted and
        // only the student view is shown.
        student.setTextColor(Color.parseColor("#ffcb36"))
        admin.setTextColor(Color.parseColor("#5c5d5d"))
        teacher.setTextColor(Color.parseColor("#5c5d5d"))

        teacher_view.visibility = View.GONE
        admin_view.visibility = View.GONE
        student_view.visibility = View.VISIBLE

        student.setOnClickListener {
            // Student and teacher IDs use numeric input; the admin tab switches the field to plain
            // text.
            zamaapp_id.inputType = InputType.TYPE_CLASS_NUMBER

            student.setTextColor(Color.parseColor("#ffcb36"))
            admin.setTextColor(Color.parseColor("#5c5d5d"))
            teacher.setTextColor(Color.parseColor("#5c5d5d"))

            teacher_view.visibility = View.GONE
            admin_view.visibility = View.GONE
            student_view.visibility = View.VISIBLE

            Loign_Type = "Student"
        }
        teacher.setOnClickListener {
            zamaapp_id.inputType = InputType.TYPE_CLASS_NUMBER
            student.setTextColor(Color.parseColor("#5c5d5d"))
            admin.setTextColor(Color.parseColor("#5c5d5d"))
            teacher.setTextColor(Color.parseColor("#ffcb36"))

            teacher_view.visibility = View.VISIBLE
            admin_view.visibility = View.GONE
            student_view.visibility = View.GONE

            Loign_Type = "Teacher"
        }
        admin.setOnClickListener {
            zamaapp_id.inputType = InputType.TYPE_CLASS_TEXT

            student.setTextColor(Color.parseColor("#5c5d5d"))
            admin.setTextColor(Color.parseColor("#ffcb36"))
            teacher.setTextColor(Color.parseColor("#5c5d5d"))

            teacher_view.visibility = View.GONE
            admin_view.visibility = View.VISIBLE
            student_view.visibility = View.GONE

            Loign_Type = "Admin"
        }
        login.setOnClickListener {
            // The real-account flag is written before any check, so it is saved even when the
            // attempt then stops at the network or empty-field check.
            saveStudentModueInfo.Save_Demo("REAL_ACCOUNT", this)
            if (Check_Internet) {
                // Both fields must be non-empty; whitespace-only input passes this check and is
                // sent as typed.
                if (zamaapp_id.text.toString() != "" && password.text.toString() != "") {

                    when (Loign_Type) {
                        "Student" -> {
                            Student_Login(zamaapp_id.text.toString(), password.text.toString())
                        }
                        "Admin" -> {
                            Admin_Login(zamaapp_id.text.toString(), password.text.toString())
                        }
                        "Teacher" -> {
                            Teacher_Login(zamaapp_id.text.toString(), password.text.toString())
                        }
                    }


                } else {
                    Toast.makeText(this, getString(R.string.login_credientials), Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this, getString(R.string.No_Inter_Connection_Found), Toast.LENGTH_SHORT).show()
            }

        }

        try_demo.setOnClickListener {
            demo = "DEMO"
            // Stores the demo flag and overwrites the saved login status before logging in with
            // the fixed demo credentials for the selected role.
            saveStudentModueInfo.Save_Demo("DEMO_ACCOUNT", this)
            saveStudentModueInfo.Save_Login_Satus("", this)
            if (Check_Internet) {
                when (Loign_Type) {
                    "Student" -> {
                        Student_Login("04013", "789")
                    }
                    "Admin" -> {
                        Admin_Login("0401admin", "admin")
                    }
                    "Teacher" -> {
                        Teacher_Login("04011", "asd")
                    }
                }


            } else {
                Toast.makeText(this, getString(R.string.No_Inter_Connection_Found), Toast.LENGTH_SHORT).show()
            }

        }
        // Writes are posted to the UI thread, where the click handlers read Check_Internet; only
        // Wifi and Cellular count as connected, and any other ConnectionType leaves the flag
        // false.
        networkMonitor.result = { isAvailable, ty ->
            runOnUiThread {
                if (isAvailable) {
                    Check_Internet = ty == ConnectionType.Wifi || ty == ConnectionType.Cellular
                } else if (!isAvailable) {
                    Check_Internet = false
                    Log.i("NETWORK_MONITOR_STATUS", "No Connection")
                }
            }
        }
        remember.setOnClickListener {
            // Only sets the state; there is no path back, so tapping again changes nothing.
            remember.setImageResource(R.drawable.remember_me)
            check = "check"
        }
        forgot_password.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }

        scann_barcode.setOnClickListener {
            val i = Intent(this, BarcodeScannerActivity::class.java)
            // Passes the selected role to the scanner screen under the "Loign_Type" extra key.
            i.putExtra("Loign_Type", Loign_Type)
            startActivity(i)
        }

        online_admission.setOnClickListener {
            startActivity(Intent(this, OnlineAdmissionActivity::class.java))
        }

    }


    /**
     * Shows a non-cancellable progress dialog and posts the barcode, the password, the current
     * token and the platform name. Retrofit delivers enqueue callbacks on the main thread on
     * Android. Only HTTP 200 is read as a reply; any other code, such as 401 or 500, and any
     * network failure cancel the dialog and show the contact-developer toast.
     */
    private fun Student_Login(barcode: String, userPassword: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java).Student_Login(
            barcode, userPassword, token, "Android"
        ).enqueue(object : Callback<StudentLoginInfo> {
            override fun onFailure(call: Call<StudentLoginInfo>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@LoginSelectionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                ).show()
            }

            override fun onResponse(call: Call<StudentLoginInfo>, response: Response<StudentLoginInfo>) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val info = response.body()!!
                    // Status 1 means success; any other value leaves the user on this screen and
                    // shows the server's message.
                    if (info.status == 1) {
                        // Login status is saved only if remember was tapped and no demo was tried
                        // in this activity: check "check" with demo "" saves "STUDENT", while demo
                        // "DEMO" skips the save.
                        if (check == "check" && demo != "DEMO") {
                            saveStudentModueInfo.Save_Login_Satus("STUDENT", this@LoginSelectionActivity)
                        }
                        saveStudentModueInfo.Save_Username(barcode, this@LoginSelectionActivity)
                        saveStudentModueInfo.Save_Password(userPassword, this@LoginSelectionActivity)
                        saveStudentModueInfo.Set_StudnetLogin_Informations(info, this@LoginSelectionActivity)
                        val intent = Intent(this@LoginSelectionActivity, MainDashBoardActivity::class.java)
                        startActivity(intent)
                        // finish removes the login screen from the back stack, so Back from the
                        // dashboard does not return here.
                        finish()
                    } else {
                        Toast.makeText(this@LoginSelectionActivity, info.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@LoginSelectionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Follows the same flow as Student_Login, including the 200-only check and the status test,
     * but sends no token and stores the login details through the receiverless helpers.
     */
    private fun Teacher_Login(barcode: String, password: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        // Builds the teacher API from the same Retrofit instance used for students, so all three
        // roles share its configuration.
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java).Teacher_Login(
            barcode, password, "Android"
        ).enqueue(object : Callback<TeacherLoginInfo> {
            override fun onFailure(call: Call<TeacherLoginInfo>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@LoginSelectionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                ).show()
            }

            override fun onResponse(call: Call<TeacherLoginInfo>, response: Response<TeacherLoginInfo>) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val info = response.body()!!
                    if (info.status == 1) {
                        if (check == "check" && demo != "DEMO") {
                            // Saved as "TEACHER" under the same remember and demo rule used for
                            // students.
                            saveStudentModueInfo.Save_Login_Satus("TEACHER", this@LoginSelectionActivity)
                        }
                        Set_TeacherLogin_Informations(info, this@LoginSelectionActivity)
                        Save_Username(barcode, this@LoginSelectionActivity)
                        Save_Password(password, this@LoginSelectionActivity)

                        val intent = Intent(this@LoginSelectionActivity, TeacherDashoardActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        Toast.makeText(this@LoginSelectionActivity, info.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@LoginSelectionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }

    /**
     * Called once from onCreate and completes asynchronously; a failed task returns early and
     * leaves token unchanged, and a successful one replaces it.
     */
    fun Get_Firebase_Token() {
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener { task: Task<InstanceIdResult> ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            token = task.result?.token!!
        }

    }

    /**
     * Unlike the other two logins, this one does not test the status code; it tests whether a body
     * is present. Retrofit's body() is null for non-2xx responses, so a 500 falls into the null
     * branch, while any 2xx reply with a parsed body is read. The third argument is a fixed string
     * rather than a token or platform name.
     */
    private fun Admin_Login(id: String, pass: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java).AdminLogin(
            id, pass, "ZamaApp_Key"
        ).enqueue(object : Callback<AdminLoginInfo> {
            override fun onFailure(call: Call<AdminLoginInfo>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@LoginSelectionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                ).show()
            }

            override fun onResponse(call: Call<AdminLoginInfo>, response: Response<AdminLoginInfo>) {
                // Cancelled before any branch, so every response outcome, including the early
                // return, closes the dialog.
                progressDialog.cancel()
                val info = response.body()
                if (info == null) {
                    Toast.makeText(
                        this@LoginSelectionActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()
                    return
                }
                if (info.status == 1) {

                    if (check == "check" && demo != "DEMO") {
                        // Stored in this casing, "Admin", while the other two roles store
                        // "STUDENT" and "TEACHER".
                        saveStudentModueInfo.Save_Login_Satus("Admin", this@LoginSelectionActivity)
                    }
                    // Admin details go through the adminConstants instance, while username and
                    // password use the same receiverless helpers as the teacher path.
                    adminConstants.Set_AdminLogin_Informations(info, this@LoginSelectionActivity)
                    Save_Username(id, this@LoginSelectionActivity)
                    Save_Password(pass, this@LoginSelectionActivity)

                    val intent = Intent(this@LoginSelectionActivity, AdminDashboardActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(this@LoginSelectionActivity, info.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }


}
