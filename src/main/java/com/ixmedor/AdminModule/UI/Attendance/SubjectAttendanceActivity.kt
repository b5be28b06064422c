/*
 * Loads the students of one class section, lets the admin flip each student between present and
 * absent, and uploads the marks for one subject after a confirmation dialog. onCreate reads the
 * saved login and three intent extras, then requests the student list. A successful reply fills
 * classStudents and builds the list adapter over its students. Row taps change statuses in that
 * list and recount the totals. The upload button copies every student into jsonArray, asks for
 * confirmation, and then posts the array.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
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

class SubjectAttendanceActivity : Admin_Save_info(), onStudentBySubjectClickListner {

    /**
     * Its barcode is the first argument of both the student-list request and the save request.
     */
    private lateinit var adminLoginInfo: AdminLoginInfo
    /**
     * Set only after a 200 reply, which may carry any status (students is null unless it is 1); the
     * upload handler checks it first, and taps come only from rows of a loaded list.
     */
    private lateinit var classStudents: ClassStudents
    /**
     * These IDs come from intent extras in onCreate, and each is sent with both requests; a
     * missing extra throws there because of the non-null assertion.
     */
    private lateinit var Class_ID:String
    private lateinit var Section_ID:String
    private lateinit var Subject_ID:String
    /**
     * Each request creates a new dialog and stores it here, so each callback cancels the dialog of
     * the request that is current.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Built over classStudents.students; the click handler changes statuses in that list and then
     * asks this adapter to redraw.
     */
    lateinit var adapter: ClassStudentsListAdapter

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subject_attendance)

        // The non-null assertion means this screen needs a saved admin login before it opens.
        adminLoginInfo= Get_AdminLogin_Informations(this)!!

        Class_ID= intent.getStringExtra("Class_ID")!!
        Section_ID= intent.getStringExtra("Section_ID")!!
        Subject_ID= intent.getStringExtra("Subject_ID")!!

        // The request runs while the click listeners below are attached, so the upload button can
        // be tapped before any reply; JSON_Response guards against that.
        Campus_Classes_Students(adminLoginInfo.barcode)

        Banner_Ad(this)

        findViewById<LinearLayout>(R.id.back_subject_attendence).setOnClickListener {
           finish()
        }

        findViewById<AppCompatButton>(R.id.upload_attendance).setOnClickListener {
            JSON_Response()
        }
    }


    private fun Campus_Classes_Students(barcode: String) {
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()

        // Not cancelable, so the list can't be touched until the reply or failure closes the
        // dialog.
        progressDialog.setCancelable(false)

        val aapii = StudentRetrofitInstanceClient.getRetrofitInstance().create(AdminAPIInterface::class.java)
        aapii.Class_Students(barcode, Admin_Constants.campus_ID, "ZamaApp_Key", Class_ID,Section_ID).enqueue(object :
            Callback<ClassStudents> {

            override fun onResponse(call: Call<ClassStudents>, response: Response<ClassStudents>) {
                // Closed before any branch, so the dialog disappears on every reply code.
                progressDialog.cancel()
                if (response.code() == 200) {
                    // Assigned for any 200 reply, even one whose status is not 1; an empty body
                    // throws at the non-null assertion.
                    classStudents = response.body()!!
                    if (classStudents.status == 1) {

                        findViewById<RecyclerView>(R.id.classes_list).layoutManager =
                            LinearLayoutManager(
                                this@SubjectAttendanceActivity,
                                RecyclerView.VERTICAL,
                                false
                            )
                        adapter = ClassStudentsListAdapter(classStudents.students, this@SubjectAttendanceActivity)
                        findViewById<RecyclerView>(R.id.classes_list).adapter = adapter

                        // Fills the three counters once the list is on screen; later taps refresh
                        // them again.
                        Calculate_APL()

                    } else {
                        // For a non-1 status, only the server's message is shown, and no adapter
                        // is attached.
                        Toast.makeText(this@SubjectAttendanceActivity, classStudents.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(this@SubjectAttendanceActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            override fun onFailure(call: Call<ClassStudents>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@SubjectAttendanceActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }

        })
    }

    /**
     * Looks the row up by position rather than by the passed student. Status 1 becomes 0 and 0
     * becomes 1, while 2 or 3 stay as they are. For example, turning a 1 into a 0 lowers Present
     * by one and raises Absent by one.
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


    // Counts present (1), absent (0) and leave (2 or 3) students
    fun Calculate_APL(){

        // Statuses outside 0 to 3 fall into no counter. Statuses [1, 0, 2, 3] give Present 1,
        // Absent 1 and Leave 2.
        var Present=0
        var Absent=0
        var Leave=0
        for (i in classStudents.students) {
            if (i.status == 1) {
                Present++
            }
            if (i.status == 2||i.status == 3) {
                Leave++
            }
            if (i.status == 0) {
                Absent++
            }
        }

        findViewById<TextView>(R.id.presnts).text= Present.toString()
        findViewById<TextView>(R.id.absents).text= Absent.toString()
        findViewById<TextView>(R.id.leaves).text= Leave.toString()
    }



    @SuppressLint("MissingInflatedId")
    private fun Save_Attendence_by_Day() {
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
        }
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()

        progressDialog.setCancelable(false)

        val tapii =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        tapii.Save_Subject_Attendance(
            adminLoginInfo.barcode,
            Class_ID,
            Section_ID,
            classStudents.students[0].session_id,
            Subject_ID,
            jsonArray
        )
            .enqueue(object : Callback<Successfull> {
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        val successfull = response.body()!!
                        // Only status 1 closes the screen; any other status keeps the current
                        // marks on screen, so the user can submit again.
                        if (successfull.status == 1) {
                            Toast.makeText(this@SubjectAttendanceActivity, successfull.message, Toast.LENGTH_LONG).show()
                            finish()
                        } else {
                            Toast.makeText(this@SubjectAttendanceActivity, successfull.message, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(this@SubjectAttendanceActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                            .show()
                    }
                }

                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@SubjectAttendanceActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }

            })
    }


    /**
     * Shared state: JSON_Response fills it and Save_Attendence_by_Day sends it. It is initialized
     * at construction, before any call can reach it.
     */
    val jsonArray = JSONArray()

    fun JSON_Response() {
        // Nothing is built and no dialog appears if the list request has not returned, if it
        // returned a non-1 status with no students, or if the list is empty.
        if (!::classStudents.isInitialized || classStudents.students.isNullOrEmpty()) {
            return
        }
        // Start from an empty list so a repeated submission doesn't send students twice
        while (jsonArray.length() > 0) {
            // Removing index 0 shifts the remaining items down, so the loop ends when the length
            // reaches zero.
            jsonArray.remove(0)
        }
        // Each student yields one object that carries the current, possibly toggled, status along
        // with its identifying fields.
        for (i in classStudents.students) {
            var obj = JSONObject()
            obj.put("student_id", i.id)
            obj.put("status", i.status)
            obj.put("token",i.token)
            obj.put("name", i.name)
            obj.put("father_name",i.father_name)
            obj.put("enrollment_no",i.enrollment_no)
            jsonArray.put(obj)
        }
        conformation_alert()
    }


    /**
     * Yes starts the upload. No only closes the dialog, and jsonArray stays filled until the next
     * tap rebuilds it.
     */
    fun conformation_alert() {
        val listener = DialogInterface.OnClickListener { dlg, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    Save_Attendence_by_Day()
                }

                DialogInterface.BUTTON_NEGATIVE -> {
                }
            }
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.attendance_submission))
        builder.setMessage(getString(R.string.sure_submit_attandence))
        builder.setPositiveButton(getString(R.string.yes),listener)
        builder.setNegativeButton(getString(R.string.no),listener).show()
    }
}
