/*
 * Lists a student's exams for a session picked from a searchable spinner and opens the results
 * screen for a tapped exam. onCreate reads the saved login info and copies its session names into
 * sessions. SearchSpinner then shows those names, and each selection maps its position back to a
 * session id. Student_Exams_List sends that id with the barcode as an asynchronous Retrofit
 * request and fills the RecyclerView with ExamsListAdapter on status 1. A tapped exam is written
 * into Student_Constants before ResultsTypesActivity starts, so those shared fields hold the
 * chosen exam when the next screen opens.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.Exam

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ExamsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onExamClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.Examination
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamsListActivity : AppCompatActivity(),onExamClickListner {
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog
    private lateinit var studentExamsList: StudentExamsList
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var sessions: ArrayList<String?>
    private lateinit var Selected_Session: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exams_list)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws if no login info has been saved, so this screen needs an earlier saved
        // login before it can open.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener{
            var i=Intent(this,SelectedVideoPlayActivity::class.java)
            i.putExtra("Video_Code","0EjRjn87VEI")
            startActivity(i)
        }
        findViewById<LinearLayout>(R.id.back).setOnClickListener({this.finish()})

        // The names are copied in the same order as studentLoginInfo.sessions, so the spinner
        // position can index straight back into that list at the selection step. The loop variable
        // hides the field, which is why the add goes through this.sessions.
        sessions = ArrayList<String?>()
        for ( sessions in  studentLoginInfo.sessions) {
            this.sessions.add(sessions.session)
        }
        SearchSpinner()
    }

    private fun Student_Exams_List(
        barcode: String,
        session_id: String
    ) {
        // A new dialog is built for each request, and the callbacks below close it. Because it is
        // not cancelable, the user waits for the server's answer or for a failure.
        progressDialog = ProgressDialog(this)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setMessage(getString(R.string.loading_exams))
        progressDialog!!.show()
        progressDialog!!.setCancelable(false)
        val apiInterface: StudentAPIInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)
        // enqueue returns at once and Retrofit delivers the result to one of the two callbacks, on
        // Android on the main thread, so they can touch views directly.
        apiInterface.Get_Exams(barcode,session_id).enqueue(object : Callback<StudentExamsList> {
            override fun onResponse(call: Call<StudentExamsList>, response: Response<StudentExamsList>) {
                if (response.code() == 200) {
                    progressDialog!!.cancel()
                    // A 200 reply with an empty body makes !! throw here.
                    studentExamsList= response.body()!!
                    if(studentExamsList.status == 1){
                        val eventsList = findViewById<RecyclerView>(R.id.events_list_recyclerview)
                        // The layout manager and adapter are set again on every successful load,
                        // so each newly chosen session replaces the previous list.
                        eventsList.setLayoutManager(LinearLayoutManager(this@ExamsListActivity, RecyclerView.VERTICAL, false))
                        val adapter = ExamsListAdapter(studentExamsList.exams,this@ExamsListActivity)
                        findViewById<RecyclerView>(R.id.events_list_recyclerview).setAdapter(adapter)
                    }
                    else{
                        // On a status other than 1 the datesheet is cleared and the server's
                        // message is shown; the list's previous adapter is removed.
                        studentExamsList.datesheet= listOf()
                        findViewById<RecyclerView>(R.id.events_list_recyclerview).adapter = null
                        Toast.makeText(this@ExamsListActivity,studentExamsList.message, Toast.LENGTH_LONG).show()
                    }

                }
                else {
                    // Any code other than 200 only closes the dialog, and the list stays as it was
                    // with no message.
                    progressDialog!!.cancel()
                }
            }

            // Reached on network or parsing errors; the user sees only a generic message.
            override fun onFailure(call: Call<StudentExamsList>, t: Throwable) {
                progressDialog!!.cancel()
                Toast.makeText(
                    this@ExamsListActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })

    }

    /**
     * The exam's id, name and session go into Student_Constants, where other screens read them.
     * For example, GradeDMCActivity sends selected_Exam in its DMC request.
     */
    override fun onItemClick(exminations: Examination, position: Int) {
        Student_Constants.selected_Exam=exminations.exam_id
        Student_Constants.exam_Name=exminations.exam_name
        Student_Constants.exam_Session=exminations.session
        var intent= Intent(this, ResultsTypesActivity::class.java)
        intent.putExtra("Exam_Name", exminations.exam_name)
        startActivity(intent)
    }

    private fun SearchSpinner() {
        // The items are the session names, so position 0 in the spinner is
        // studentLoginInfo.sessions[0].
        val adapter = ArrayAdapter<String?>(this, android.R.layout.simple_spinner_item, sessions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinnner: SearchableSpinner = findViewById(R.id.spinner_view)
        spinnner.adapter = adapter
        findViewById<SearchableSpinner>(R.id.spinner_view).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // Selected_Session is first assigned here, and a fresh request is started on
                    // every selection. If the user picks the third item (position 2), the id sent
                    // is sessions[2].id.
                    Selected_Session=studentLoginInfo.sessions[position].id
                    val barcode = studentLoginInfo.barcode
                    Student_Exams_List(barcode,Selected_Session)
                }

                // When the selection is cleared, no request is made and the last list stays on
                // screen.
                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }

    }
}
