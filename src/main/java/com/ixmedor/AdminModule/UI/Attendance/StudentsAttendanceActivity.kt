/*
 * Loads the students of one class section from the admin API, lets the user flip each student
 * between present and absent, keeps running totals on screen, and uploads the day's attendance
 * after a confirmation dialog. Control runs from onCreate into Campus_Classes_Students, whose
 * callback fills classStudents and builds the adapter. Taps come back through
 * onStudentBySubjectClickListner, which edits classStudents in place and recounts. The upload
 * button runs JSON_Response, which rebuilds the shared jsonArray from classStudents and opens
 * conformation_alert; its Yes button calls Save_Attendence_by_Day to send that array, so uploading
 * depends on a successful load first.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.ANetwork.AdminAPIInterface
import com.ixmedor.AdminModule.Adapters.ClassStudentsListAdapter
import com.ixmedor.AdminModule.Adapters.onStudentBySubjectClickListner
import com.ixmedor.AdminModule.Models.ClassStudents.ClassStudents
import com.ixmedor.AdminModule.Models.ClassStudents.Student
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity itself is handed to ClassStudentsListAdapter as its click listener, so row taps
 * arrive in onStudentBySubjectClickListner below.
 */
class StudentsAttendanceActivity : Admin_Save_info(), onStudentBySubjectClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var Class_ID: String
    private lateinit var Section_ID: String
    private lateinit var progressDialog: ProgressDialog
    /**
     * Assigned only when the load returns HTTP 200; taps change the status of its students in
     * place, and the adapter, the counts and the upload all read those same objects.
     */
    private lateinit var classStudents: ClassStudents
    lateinit var adapter: ClassStudentsListAdapter
    /**
     * One array reused across submissions: JSON_Response empties and refills it before each
     * confirmation, and Save_Attendence_by_Day sends whatever it holds at that moment.
     */
    val jsonArray: JSONArray = JSONArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_students_attendance)
        // The !! makes a missing saved login throw here; the barcode is used both as the key for
        // loading students and as the username for the upload.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!

        // Both extras are required and identify the class section for the load and for the upload.
        Class_ID = intent.getStringExtra("Class_ID")!!
        Section_ID = intent.getStringExtra("Section_ID")!!
        Log.i(Section_ID, "Section_ID")

        Campus_Classes_Students(adminLoginInfo.barcode)
        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_subject_attendence).setOnClickListener {
            finish()
        }

        findViewById<AppCompatButton>(R.id.upload_attendance).setOnClickListener {
            // Upload is ignored until a load has produced at least one student, which also keeps
            // students[0] in Save_Attendence_by_Day within range.
            if (::classStudents.isInitialized && !classStudents.students.isNullOrEmpty()) JSON_Response()
        }
    }

    private fun Campus_Classes_Students(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Not cancelable, so the user waits until onResponse or onFailure, both of which cancel
        // it.
        progressDialog.setCancelable(false)

        val aapii =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        val campus_ID = Admin_Constants.campus_ID
        val call = aapii.Class_Students(
            barcode,
            campus_ID,
            "YOUR_APP_KEY",
            Class_ID,
            Section_ID
        )
        Log.e(Admin_Constants.campus_ID, "tester")
        call.enqueue(object : Callback<ClassStudents?> {
            override fun onResponse(
                call: Call<ClassStudents?>,
                response: Response<ClassStudents?>
            ) {
                progressDialog.cancel()
                // A non-200 response only closes the dialog and shows nothing; in a 200 body,
                // status 1 means the list is shown, and any other value shows the server's
                // message.
                if (response.code() == 200) {
                    classStudents = response.body()!!

                    if (classStudents.status == 1) {
                        val view = findViewById<RecyclerView>(R.id.classes_list)
                        view.layoutManager = LinearLayoutManager(
                            this@StudentsAttendanceActivity,
                            RecyclerView.VERTICAL, false
                        )
                        adapter = ClassStudentsListAdapter(
                            classStudents.students,
                            this@StudentsAttendanceActivity
                        )
                        findViewById<RecyclerView>(R.id.classes_list).adapter = adapter

                        // First totals for the freshly loaded list.
                        Calculate_APL()

                    } else {
                        Toast.makeText(
                            this@StudentsAttendanceActivity,
                            classStudents.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            override fun onFailure(call: Call<ClassStudents?>, t: Throwable) {

                progressDialog.cancel()
                Toast.makeText(
                    this@StudentsAttendanceActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Only statuses 0 and 1 toggle (1 becomes 0, 0 becomes 1). A student at 2 or 3 stays
     * unchanged, but the totals are still recounted. The row is found by position, not by the
     * student argument.
     */
    override fun onStudentBySubjectClickListner(student: Student, position: Int) {

        if (classStudents.students[position].status == 1) {
            classStudents.students[position].status = 0
            adapter.notifyDataSetChanged()
        } else if (classStudents.students[position].status == 0) {
            classStudents.students[position].status = 1
            adapter.notifyDataSetChanged()
        }

        Calculate_APL()

    }

    /**
     * Recounts the whole list on every call instead of adjusting totals. Example: statuses [1, 0,
     * 2, 3, 5] give 1 present, 1 absent and 2 leaves; the 5 falls into no count.
     */
    fun Calculate_APL() {
        var Present = 0;
        var Absents = 0;
        var Leaves = 0;

        for (i in classStudents.students) {
            if (i.status == 1) {
                Present++
            }
            if (i.status == 2 || i.status == 3) {
                Leaves++
            }
            if (i.status == 0) {
                Absents++
            }

        }

        findViewById<TextView>(R.id.presnts).text = Present.toString()
        findViewById<TextView>(R.id.absents).text = Absents.toString()
        findViewById<TextView>(R.id.leaves).text = Leaves.toString()

    }

    /**
     * Sends the array that JSON_Response prepared. session_id comes from the first student only,
     * so every entry goes under that one session.
     */
    private fun Save_Attendence_by_Day() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        val username = adminLoginInfo.barcode
        val call = tapii.Save_Day_Attendance(
            username,
            Class_ID,
            Section_ID,
            classStudents.students[0].session_id,
            jsonArray
        )

        call.enqueue(object : Callback<Successfull?> {
            override fun onResponse(call: Call<Successfull?>, response: Response<Successfull?>) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    val successfull = response.body()!!
                    // Only status 1 closes the screen. Any other status shows the server's message
                    // and keeps the marks on screen for another try.
                    if (successfull.status == 1) {
                        Toast.makeText(
                            this@StudentsAttendanceActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    } else {
                        Toast.makeText(
                            this@StudentsAttendanceActivity,
                            successfull.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this@StudentsAttendanceActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@StudentsAttendanceActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    fun JSON_Response() {
        // Rebuild from scratch so a cancelled submission does not leave stale entries
        while (jsonArray.length() > 0) {
            jsonArray.remove(0)
        }

        // One object per student in list order, carrying the status value as currently toggled on
        // screen.
        for (students in classStudents.students) {
            val obj = JSONObject()

            obj.put("student_id", students.id)
            obj.put("status", students.status)
            obj.put("token", students.token)
            obj.put("name", students.name)
            obj.put("father_name", students.father_name)
            obj.put("enrollment_no", students.enrollment_no)

            jsonArray.put(obj)
        }

        // Nothing is sent yet; the upload starts only from the dialog's Yes button.
        conformation_alert()

    }

    fun conformation_alert() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.attendance_submission))
        builder.setMessage(getString(R.string.sure_submit_attandence))
        builder.setPositiveButton(getString(R.string.yes)) { dialogInterface, which ->
            // Do something when user press the positive button
            Save_Attendence_by_Day()

        }
        // The empty handler leaves the dialog to close by itself, so the prepared array stays
        // unsent until the next press rebuilds it.
        builder.setNegativeButton(getString(R.string.no)) { dialogInterface, which ->

        }
        builder.show()
    }
}
