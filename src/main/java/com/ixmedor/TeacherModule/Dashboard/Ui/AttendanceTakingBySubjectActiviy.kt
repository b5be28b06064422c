/*
 * Lets a teacher take or view attendance for one subject of a class, section and session, whose
 * IDs and label arrive as intent extras. Teache_Constants.take_View_Attendace picks the mode. In
 * view mode a read-only list is built from Teache_Constants.view_Att_by_Subjec_List. In take mode
 * an editable list is built from att_by_Subject_StudentsList, and tapping a row toggles that
 * student's status. Upload runs JSON_Response, which builds the payload, then conformation_alert,
 * whose yes button makes the Retrofit call in save_Attendence_by_Subject.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Adapters.AttStudentsBySubjectListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.ViewAttBySubjectListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onStudentBySubjectClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.Dashboard.Models.ViewAttBySubjact.Student
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import java.util.Calendar

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AttendanceTakingBySubjectActiviy : TeacherSavedInfo(),onStudentBySubjectClickListner {
    lateinit var adapter:AttStudentsBySubjectListAdapter
    /**
     * Assigned only in takeviewAdapter, so JSON_Response, Calculate_APL and the click handler must
     * run only in take mode. The list is the shared constants list itself, so status changes made
     * here also change it.
     */
    lateinit var studentlist:List<com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.Student>
    /**
     * Assigned only in viewAdapter and read only by view_Calculate_APL.
     */
    lateinit var Viewstudentlist:List<Student>
    var Selected_Class=""
    /**
     * Kept as one instance across submissions; JSON_Response empties and refills it before each
     * confirmation.
     */
    val jsonArray = JSONArray()
    var Class_ID=""
    var Session_ID=""
    var Section_ID=""
    var Subject_ID=""
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_taking_by_subject_activiy)

        // Throws if no teacher login information is saved; its barcode is sent with the upload.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!

        // Each extra is required; a missing one throws here, before any view is wired.
        Selected_Class=intent.getStringExtra("Selected_Class")!!
        Class_ID=intent.getStringExtra("Class_ID")!!
        Session_ID=intent.getStringExtra("Session_ID")!!
        Section_ID=intent.getStringExtra("Section_ID")!!
        Subject_ID=intent.getStringExtra("Subject_ID")!!
        findViewById<LinearLayout>(R.id.back_subject_attendence).setOnClickListener {
            finish()
        }

        Banner_Ad(this)


        // Exactly "VIEW_ATTENDANCE" selects view mode; any other value, including an empty one,
        // selects take mode.
        if(Teache_Constants.take_View_Attendace=="VIEW_ATTENDANCE"){

            findViewById<AppCompatButton>(R.id.upload_attendance).visibility=View.GONE
            viewAdapter()
        }else{
            takeviewAdapter()
        }


        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH counts from zero, hence the +1; no zero padding is added, so the ninth
        // day of the ninth month shows as year/9/9.
        findViewById<TextView>(R.id.datee).text=""+year+"/"+(month+1)+"/"+day

        findViewById<TextView>(R.id.classs).text=Selected_Class

        findViewById<AppCompatButton>(R.id.upload_attendance).setOnClickListener {

            JSON_Response()

        }



    }
    fun JSON_Response(){
        // start from an empty payload so repeated submissions don't duplicate entries
        while (jsonArray.length() > 0) {
            jsonArray.remove(0)
        }
        // One object per student, in list order, carrying the status as toggled on screen.
        studentlist.forEach {
           val jsonObject = JSONObject()
            jsonObject.put("student_id",it.student_id)
            jsonObject.put("status",it.status)
            jsonObject.put("token",it.token)
            jsonObject.put("name",it.name)
            jsonObject.put("father_name",it.father_name)
            jsonObject.put("enrollment_no",it.enrollment_no)
            jsonArray.put(jsonObject)
        }

        // Nothing is sent until the teacher confirms.
        conformation_alert()
    }
    /**
     * Status 1 counts as present, 2 or 3 as leave and 0 as absent; any other value is not counted,
     * so the three totals can add up to less than the list size. Statuses [1,0,2,3,1] give 2
     * present, 1 absent and 2 leave.
     */
    fun Calculate_APL(){
        var present=0
        var absent=0
        var leave=0
        studentlist.forEach{

            if(it.status==1){
                present++
            }
            if(it.status==2||it.status==3){
                leave++
            }
            if(it.status==0){
                absent++
            }

        }
        findViewById<TextView>(R.id.presnts).text=present.toString()
        findViewById<TextView>(R.id.absents).text=absent.toString()
        findViewById<TextView>(R.id.leaves).text=leave.toString()
    }
    /**
     * Same counting rules as Calculate_APL, applied to the view-mode list.
     */
    fun view_Calculate_APL(){
        var present=0
        var absent=0
        var leave=0
        Viewstudentlist.forEach{

            if(it.status==1){
                present++
            }
            if(it.status==2||it.status==3){
                leave++
            }
            if(it.status==0){
                absent++
            }

        }
        findViewById<TextView>(R.id.presnts).text=present.toString()
        findViewById<TextView>(R.id.absents).text=absent.toString()
        findViewById<TextView>(R.id.leaves).text=leave.toString()
    }

    /**
     * View mode: the adapter gets no click listener, so the rows cannot change the shown statuses.
     */
    private fun viewAdapter() {
        Viewstudentlist = Teache_Constants.view_Att_by_Subjec_List
        findViewById<AppCompatButton>(R.id.upload_attendance).visibility=View.GONE

        findViewById<RecyclerView>(R.id.classes_list12).layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL, false)
        val adapter = ViewAttBySubjectListAdapter(Viewstudentlist)
        findViewById<RecyclerView>(R.id.classes_list12).adapter = adapter
        view_Calculate_APL()
    }


    /**
     * Take mode: the adapter is stored in the field because the click handler calls
     * notifyDataSetChanged on it after a toggle.
     */
    private fun takeviewAdapter() {
        studentlist = Teache_Constants.att_by_Subject_StudentsList
        findViewById<RecyclerView>(R.id.classes_list12).layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL, false)
        adapter = AttStudentsBySubjectListAdapter(studentlist,this)
        findViewById<RecyclerView>(R.id.classes_list12).adapter = adapter
        Calculate_APL()
    }

    private fun save_Attendence_by_Subject(){
        // The dialog is made non-cancellable so the teacher cannot act while the request is
        // pending; both callbacks close it.
        progressDialog = ProgressDialog(this).apply { isIndeterminate = true }
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        // The barcode and the four IDs are sent with the jsonArray filled by the last
        // JSON_Response call.
        val Call= StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java).Save_Subject_Attendance(
                teacherLoginInfo.barcode,
                Class_ID,
                Section_ID,
                Session_ID,
                Subject_ID,
                jsonArray
            )
        Log.e("tester",Subject_ID)
        // The request runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so they can show toasts and finish the activity.
        Call.enqueue(object : Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {

                progressDialog.cancel()
                // HTTP 200 shows the server's message. Other codes show a generic error message, and
                // a null body at 200 throws.
                if (response.code() == 200) {
                    // Status 1 counts as saved: the server message is shown and the screen closes.
                    // Any other status shows the message and keeps the screen open, so the teacher
                    // can submit again.
                    if (response.body()!!.status == 1) {

                        Toast.makeText(this@AttendanceTakingBySubjectActiviy, response.body()!!.message, Toast.LENGTH_LONG)
                            .show()

                        finish()


                    }else{
                        Toast.makeText(this@AttendanceTakingBySubjectActiviy, response.body()!!.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@AttendanceTakingBySubjectActiviy, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                        .show()
                }
            }

            // Covers network errors and responses that could not be parsed; the screen stays open.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {


                progressDialog.cancel()
                Toast.makeText(this@AttendanceTakingBySubjectActiviy,getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG)
                    .show()

            }
        })


    }
    /**
     * The row comes from position, not from the student argument. A tap toggles only between
     * present (1) and absent (0); a student at 2 or 3 (leave) is left unchanged. The totals are
     * recounted after every tap.
     */
    override fun onStudentBySubjectClickListner(student: com.ixmedor.TeacherModule.Dashboard.Models.TddBySubject.Student, position: Int) {
        if(studentlist[position].status==1){
            studentlist[position].status=0
            adapter.notifyDataSetChanged()

        }else if(studentlist[position].status==0){
            studentlist[position].status=1
            adapter.notifyDataSetChanged()
        }
        Calculate_APL()
    }

    /**
     * The dialog has no cancel handling, so dismissing it works like pressing no.
     */
    fun conformation_alert(){
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)

        // Setting Dialog Title
        alertDialog.setTitle(getString(R.string.attendance_submission))

        // Setting Dialog Message
        alertDialog.setMessage(getString(R.string.sure_submit_attandence))

        // On pressing yes button
        alertDialog.setPositiveButton(getString(R.string.yes),
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->

                save_Attendence_by_Subject()

            })

        // on pressing no button
        alertDialog.setNegativeButton(getString(R.string.no),
            DialogInterface.OnClickListener { dialog, which -> })

        // Showing Alert Message
        alertDialog.show()
    }
}
