/*
 * Shows one day's attendance for a class, either read-only or for marking and submitting,
 * depending on Teache_Constants.take_View_Attendace. The student lists come ready-made from
 * Teache_Constants rather than being fetched here. In take mode, each tap flips a student between
 * present and absent, and Calculate_APL refreshes the counters. Submitting goes through three
 * steps in order: JSON_Response rebuilds jsonArray, conformation_alert asks the teacher to
 * confirm, and Save_Attendence_by_Day posts the array with the login barcode and the class,
 * section and session IDs. A reply with status 1 closes the screen.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.AlertDialog
import android.app.ProgressDialog
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.os.Bundle
import java.util.Calendar

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Adapters.AttStudentsByDayListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.ViewAttByDayListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onStudentClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.AttByDay.Student
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements onStudentClickListner so that AttStudentsByDayListAdapter can report row taps back to
 * this activity.
 */
class AttendanceTakingByDayActiviy : TeacherSavedInfo(), onStudentClickListner {
    var Selected_Class:String=""
    var Class_ID:String=""
    var Session_ID:String=""
    var Section_ID:String=""
    private lateinit var progressDialog: ProgressDialog
    /**
     * Assigned only in the take branch. The view branch builds its own local adapter, so this
     * field stays uninitialized in view mode.
     */
    lateinit var adapter: AttStudentsByDayListAdapter

    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Set only in view mode and read only by Calculate.
     */
    lateinit var viewstudentlist: List<com.ixmedor.TeacherModule.Dashboard.Models.ViewAttByDay.Student>
    /**
     * Set only in take mode. Calculate_APL, the click handler and JSON_Response read it, and taps
     * change statuses on these same objects.
     */
    lateinit var studentlist: List<Student>
    /**
     * One array is reused across submits, which is why JSON_Response empties it before refilling.
     */
    val jsonArray = JSONArray()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_taking_by_day_activiy)

        val Back_Btn = findViewById<LinearLayout>(R.id.back_attence_by_day)
        Back_Btn.setOnClickListener {
            finish()
        }
        // The !! throws if no teacher login info is available.
        teacherLoginInfo=Get_TeacherLogin_Informations(this)!!

        // Receiving Intent Informations...
        Selected_Class=intent.getStringExtra("Selected_Class")!!
        // Each of these extras is required. A missing one throws at the !! before the rest of the
        // screen is set up.
        Class_ID=intent.getStringExtra("Class_ID")!!
        Session_ID=intent.getStringExtra("Session_ID")!!
        Section_ID=intent.getStringExtra("Section_ID")!!

        Banner_Ad(this@AttendanceTakingByDayActiviy)

        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val DaTE_Of_Att = findViewById<TextView>(R.id.datee)
        // Calendar.MONTH counts from zero, so the +1 makes month index 2 print as 3. Month and day
        // are not zero-padded.
        DaTE_Of_Att.text = "$year/${month + 1}/$day"

        val Classs_Ts = findViewById<TextView>(R.id.classs)
        Classs_Ts.text = Selected_Class
        // If the mode is neither value, no list or counters are filled, and the submit button
        // stays visible with no listener.
        if(Teache_Constants.take_View_Attendace=="VIEW_ATTENDANCE"){
            val submot_attendencec: AppCompatButton = findViewById(R.id.upload_attendance)
            // The submit button is hidden in view mode, so no upload path exists there.
            submot_attendencec.visibility=View.GONE
            viewstudentlist=Teache_Constants.view_Att_by_Day_List
            findViewById<RecyclerView>(R.id.classes_list).layoutManager=LinearLayoutManager(this,
                RecyclerView.VERTICAL,false)
            val adapter=ViewAttByDayListAdapter(viewstudentlist)
            findViewById<RecyclerView>(R.id.classes_list).adapter=adapter
            Calculate()
        }else if(Teache_Constants.take_View_Attendace=="TAKE_ATTENDANCE"){
            studentlist=Teache_Constants.att_by_Day_StudentsList
            findViewById<RecyclerView>(R.id.classes_list).layoutManager=LinearLayoutManager(this,RecyclerView.VERTICAL,false)
            // Passing this registers the activity as the tap listener.
            adapter=AttStudentsByDayListAdapter(studentlist,this)
            findViewById<RecyclerView>(R.id.classes_list).adapter=adapter
            Calculate_APL()
            // For Submiting Student Attendance...
            val submot_attendencec: AppCompatButton = findViewById(R.id.upload_attendance)
            submot_attendencec.setOnClickListener {
                JSON_Response()
            }
        }
    }


    /**
     * Looks up the student by position rather than using the passed student. Only statuses 0 and 1
     * are flipped, so a student with status 2 or 3 keeps it, although the counters are still
     * recomputed.
     */
    override fun onStudentClickListner(student: Student, position: Int) {

        if(studentlist.get(position).status == 1){
            studentlist.get(position).status = 0
            adapter.notifyDataSetChanged()
        }else if(studentlist.get(position).status == 0){
            studentlist.get(position).status = 1
            adapter.notifyDataSetChanged()
        }
        Calculate_APL()
    }

    // For Save Students Json Response...
    fun JSON_Response() {
        // One object per student, with the status shown on screen at the moment of submitting. The
        // array is sent only after the teacher confirms; it is emptied first, so a second submit does
        // not send the students again.
        while (jsonArray.length() > 0) {
            jsonArray.remove(0)
        }
        for (std in studentlist) {
            val jsonObject = JSONObject()
            jsonObject.put("student_id", std.student_id)
            jsonObject.put("status", std.status)
            jsonObject.put("token", std.token)
            jsonObject.put("name", std.name)
            jsonObject.put("father_name", std.father_name)
            jsonObject.put("enrollment_no", std.enrollment_no)
            jsonArray.put(jsonObject)
        }
        // Nothing is sent yet. The upload starts only from the dialog's positive button.
        conformation_alert()
    }
    /**
     * Counts the letter codes of the view list. A value other than "P", "L" or "A" is counted
     * nowhere, so for P, P, A, X the counters show 2 present, 1 absent and 0 leave.
     */
    fun Calculate(){
        val Present_Att=findViewById<TextView>(R.id.presnts)
        val Leave_Att=findViewById<TextView>(R.id.leaves)
        val Absent_Att=findViewById<TextView>(R.id.absents)
        var p=0
        var a=0
        var l=0
        for (pstd in viewstudentlist){
            if(pstd.attendance=="P"){
                p++
            }
            if(pstd.attendance=="L"){
                l++
            }
            if (pstd.attendance=="A"){
                a++
            }
        }
        Present_Att.text = p.toString()
        Absent_Att.text = a.toString()
        Leave_Att.text = l.toString()
    }
    // For Calculating Attendance...
    fun Calculate_APL(){
        // Status 1 counts as present, 2 or 3 as leave and 0 as absent. For statuses [1, 0, 3, 1]
        // this gives present 2, absent 1 and leave 1.
        val Present_Att=findViewById<TextView>(R.id.presnts)
        val Leave_Att=findViewById<TextView>(R.id.leaves)
        val Absent_Att=findViewById<TextView>(R.id.absents)
        var p=0
        var a=0
        var l=0
        for (studentt in studentlist){
            if(studentt.status==1){
                p++
            }
            if(studentt.status==2 ||studentt.status==3){
                l++
            }
            if (studentt.status==0){
                a++
            }
        }
        Present_Att.text = p.toString()
        Absent_Att.text = a.toString()
        Leave_Att.text = l.toString()
    }
    /**
     * Creates a fresh, non-cancelable progress dialog on each call, which blocks another submit
     * while a request is pending. Every branch of the callback cancels the dialog.
     */
    private fun Save_Attendence_by_Day() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        // The request carries the teacher's barcode, the three IDs taken from the intent and the
        // array built by JSON_Response.
        val ms: TeacherAPIInterface = StudentRetrofitInstanceClient.retrofitInstance.create(TeacherAPIInterface::class.java)
        val call1 = ms.Save_Day_Attendance(
            teacherLoginInfo.barcode,
            Class_ID,
            Section_ID,
            Session_ID,
            jsonArray
        )
        // All of the request fields are logged under one tag at error level.
        Log.e("Paper_ID", teacherLoginInfo.barcode)
        Log.e("Paper_ID", Class_ID)
        Log.e("Paper_ID", Section_ID)
        Log.e("Paper_ID", Session_ID)
        Log.e("Paper_ID", jsonArray.toString())
        // The call runs asynchronously. On Android, Retrofit delivers the callback on the main
        // thread, which lets it show a Toast and call finish directly.
        call1.enqueue(object : Callback<Successfull?> {
            override fun onResponse(
                call: Call<Successfull?>,
                response: Response<Successfull?>
            ) {
                // Only an exact 200 counts as a reply; any other code shows the generic error
                // message. The body()!! throws if a 200 arrives without a body.
                if (response.code()==200){
                    progressDialog.cancel()
                    val getResult = response.body()!!

                    // The screen closes only when the server's status is 1. Any other status shows
                    // the server's message and keeps the marks on screen so the teacher can submit
                    // again.
                    if (getResult.status == 1) {
                        Toast.makeText(this@AttendanceTakingByDayActiviy,
                            getResult.message, Toast.LENGTH_LONG).show()
                        finish()
                    }else{
                        Toast.makeText(this@AttendanceTakingByDayActiviy,
                            getResult.message, Toast.LENGTH_LONG).show()
                    }

                }else{
                    progressDialog.cancel()
                    Toast.makeText(this@AttendanceTakingByDayActiviy, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Covers failures such as network errors, where no usable response was received.
            override fun onFailure(call: Call<Successfull?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@AttendanceTakingByDayActiviy, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }
    // conformation from user to submit attendance...
    fun conformation_alert(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.attendance_submission))
        builder.setMessage(getString(R.string.sure_submit_attandence))

        // Yes starts the upload. No closes the dialog and leaves jsonArray built but unsent, and
        // the next submit rebuilds it.
        builder.setPositiveButton(getString(R.string.yes)){_, _ ->

            Save_Attendence_by_Day()

        }
        builder.setNegativeButton(getString(R.string.no)){_, _ ->
        }
        builder.show()
    }

}
