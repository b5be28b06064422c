/*
 * Lists the papers of one exam for a teacher, with a Pending/Submitted tab pair, and hands the
 * chosen paper's details to SubjectStudentsActivity. onCreate reads Exam_ID and Session_ID from
 * the Intent and resets the shared tab flag to "Pending". Each onPostResume refetches the papers,
 * so the list reloads every time the screen comes back. A successful fetch keeps the result in
 * papersList, and Load_Students binds its subjects. Tapping a subject copies its student list,
 * viva names, marks and IDs into Teache_Constants before starting the next screen; that object is
 * the state the screens share.
 */
package com.ixmedor.TeacherModule.Dashboard.Ui.Exam

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Adapters.PapersListAdapter
import com.ixmedor.TeacherModule.Dashboard.Adapters.onPaperClickListner
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.PapersList
import com.ixmedor.TeacherModule.Dashboard.Models.Papers.Subject
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class SelectedExamsPapersActivity : TeacherSavedInfo(), onPaperClickListner {
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * This is set only by a 200 reply and stays uninitialized until then, which is why the tab
     * handlers check ::papersList.isInitialized.
     */
    lateinit var papersList: PapersList
    var Exam_ID = ""
    var Session_ID = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_exams_papers)
        Banner_Ad(this)
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        // Both extras are put by ExamListActivity; a missing one throws here.
        Exam_ID = intent.getStringExtra("Exam_ID")!!
        Session_ID = intent.getStringExtra("Session_ID")!!
        // This resets the flag on each creation, so a value left by an earlier visit cannot pick
        // the student list in onPaperClickListner.
        Teache_Constants.submitted_Panding_Students = "Pending"
        findViewById<TextView>(R.id.pending_students).setOnClickListener {
            // onPaperClickListner later compares this flag against the exact strings "Pending" and
            // "Submitted".
            Teache_Constants.submitted_Panding_Students = "Pending"
            findViewById<TextView>(R.id.pending_students).setTextColor(Color.parseColor("#5c5d5d"))
            findViewById<TextView>(R.id.sumbitted_students).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.pending_students).setBackgroundResource(R.drawable.selected_tabs_buttons)
            findViewById<TextView>(R.id.sumbitted_students).setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            // A tap before the first reply only restyles the tabs; the list appears once the fetch
            // completes.
            if (::papersList.isInitialized) Load_Students()
        }
        findViewById<TextView>(R.id.sumbitted_students).setOnClickListener {
            Teache_Constants.submitted_Panding_Students = "Submitted"
            findViewById<TextView>(R.id.sumbitted_students).setTextColor(Color.parseColor("#5c5d5d"))
            findViewById<TextView>(R.id.pending_students).setTextColor(Color.parseColor("#FFFFFF"))
            findViewById<TextView>(R.id.sumbitted_students).setBackgroundResource(R.drawable.selected_tabs_buttons)
            findViewById<TextView>(R.id.pending_students).setBackgroundResource(R.drawable.un_selected_tabs_buttons)
            if (::papersList.isInitialized) Load_Students()
        }

        findViewById<LinearLayout>(R.id.back_selected_exam).setOnClickListener {
            finish()
        }
    }

    /**
     * onPostResume runs after the first start and after each return, for example back from
     * SubjectStudentsActivity. Each run sends a fresh request and shows a new dialog.
     */
    override fun onPostResume() {
        super.onPostResume()
        Exams_Papers()
    }

    private fun Exams_Papers() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retrofit: Retrofit? = StudentRetrofitInstanceClient.getRetrofitInstance()
        val api = retrofit!!.create(TeacherAPIInterface::class.java)
        // The request carries the teacher's barcode, the two IDs from the Intent, and the campus
        // id from the saved login's settings.
        api.Exams_Papers(teacherLoginInfo.barcode, Exam_ID, Session_ID, teacherLoginInfo.setting.campus_id).enqueue(object : Callback<PapersList> {
            override fun onResponse(call: Call<PapersList>, response: Response<PapersList>) {
                progressDialog.cancel()
                if (response.code() == 200) {
                    // papersList is assigned before the status check, so after a status other than
                    // 1 the tab handlers still see it as initialized and rebind its subjects.
                    papersList = response.body()!!
                    if (papersList.status == 1) {
                        // The grades reach Teache_Constants only when the status is 1.
                        Teache_Constants.Exams_Grades = papersList.grades
                        Load_Students()
                    } else {
                        Toast.makeText(this@SelectedExamsPapersActivity, papersList.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this@SelectedExamsPapersActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }

            }

            override fun onFailure(call: Call<PapersList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@SelectedExamsPapersActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }

    override fun onPaperClickListner(subject: Subject, position: Int) {
        // Only the list for the current tab is copied; the other field keeps whatever it held
        // before.
        if (Teache_Constants.submitted_Panding_Students == "Submitted") {
            Teache_Constants.submitted_Students = subject.submitted_students
        } else if (Teache_Constants.submitted_Panding_Students == "Pending") {
            Teache_Constants.pending_Students = subject.pending_students
        }
        Teache_Constants.Viva_One = subject.viva_name
        Teache_Constants.Viva_Two = subject.viva_nametwo
        Teache_Constants.Viva_Three = subject.viva_namethree
        Teache_Constants.Viva_Four = subject.viva_namefour
        Teache_Constants.Viva_Five = subject.viva_namefive

        Teache_Constants.Viva_One_Marks = subject.vivamarks
        Teache_Constants.Viva_Two_Marks = subject.vivamarkstwo
        Teache_Constants.Viva_Three_Marks = subject.vivamarksthree
        Teache_Constants.Viva_Four_Marks = subject.vivamarksfour
        Teache_Constants.Viva_Five_Marks = subject.vivamarksfive

        Teache_Constants.Paper_Theory_marks = subject.total_marks


        // These hold the same viva names as Viva_One through Viva_Five above, stored under a
        // second set of fields.
        Teache_Constants.Viva_One_Name = subject.viva_name
        Teache_Constants.Viva_Two_Name = subject.viva_nametwo
        Teache_Constants.Viva_Three_Name = subject.viva_namethree
        Teache_Constants.Viva_Four_Name = subject.viva_namefour
        Teache_Constants.Viva_Five_Name = subject.viva_namefive

        Teache_Constants.Exam_IDD = subject.exam_id
        Teache_Constants.Paper_ID = subject.id
        Teache_Constants.subject_ID = subject.subject_id
        Teache_Constants.paper_Subject = subject.subject
        Teache_Constants.Passing_Percentage = subject.passingpage
        // Blank marks become "0" so that toInt() below does not throw on them.
        if (Teache_Constants.Viva_One_Marks == "") {
            Teache_Constants.Viva_One_Marks = "0"
        }
        if (Teache_Constants.Viva_Two_Marks == "") {
            Teache_Constants.Viva_Two_Marks = "0"
        }
        if (Teache_Constants.Viva_Three_Marks == "") {
            Teache_Constants.Viva_Three_Marks =  "0"
        }
        if (Teache_Constants.Viva_Four_Marks == "") {
            Teache_Constants.Viva_Four_Marks = "0"
        }
        if (Teache_Constants.Viva_Five_Marks == "") {
            Teache_Constants.Viva_Five_Marks = "0"
        }
        if (Teache_Constants.Paper_Theory_marks == "") {
            Teache_Constants.Paper_Theory_marks = "0"
        }
        // The total is the sum of the five viva marks and the theory marks. For example, viva
        // marks "10", "", "5", "", "" with theory "70" become 10+0+5+0+0+70 = 85, stored as "85".
        val total_marks =
            Teache_Constants.Viva_One_Marks.toInt() + Teache_Constants.Viva_Two_Marks.toInt() + Teache_Constants.Viva_Three_Marks.toInt() + Teache_Constants.Viva_Four_Marks.toInt() + Teache_Constants.Viva_Five_Marks.toInt() + Teache_Constants.Paper_Theory_marks.toInt()
        Teache_Constants.paper_Total_Marks = total_marks.toString()
        startActivity(Intent(this, SubjectStudentsActivity::class.java))

    }

    /**
     * This creates a new adapter over the same papersList.subjects on every call. It needs
     * papersList to be initialized, which both callers ensure: the fetch calls it after assigning,
     * and the tab handlers check isInitialized first.
     */
    fun Load_Students() {
        val adapter = PapersListAdapter(papersList.subjects, this)
        findViewById<RecyclerView>(R.id.paper_list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.paper_list).adapter = adapter
    }


}
