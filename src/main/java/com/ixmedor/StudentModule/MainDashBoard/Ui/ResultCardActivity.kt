/*
 * Shows a student's result card for the exam held in Student_Constants.selected_Exam. onCreate
 * reads the saved login, and Student_Exams_List then fetches an ExmaDMC by barcode. On a 200 reply
 * with status 1, it fills the subject list through ResultCardAdapter, sets the roll number and
 * position, and calls Generate_Student_DMC. That pass writes the totals, percentage and grade,
 * then hands off through DMC_DOuble_Marks to Generate_Student_DMC_with_Double_marks, which writes
 * them again and matches the grade against the percentage using the examdmc field. A progress
 * dialog covers the screen until the call answers, and network or status errors show a toast.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ResultCardAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSubjectClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.ExmaDMC
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Grade
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResultCardActivity : AppCompatActivity(), onSubjectClickListner
{
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog
    private var Selected_Session: String?=null
    private var studentExamsList: StudentExamsList?=null
    private var sessions: ArrayList<String>?=null
    // Assigned in onResponse before Generate_Student_DMC runs;
    // Generate_Student_DMC_with_Double_marks reads its grade list, so reaching that method before
    // a reply throws UninitializedPropertyAccessException.
    private lateinit var examdmc: ExmaDMC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_card)
        saveStudentInfo=SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Requires login info to have been saved earlier; `!!` throws NullPointerException if none
        // is stored.
        studentLoginInfo=saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Student_Exams_List(studentLoginInfo.barcode,"4")
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
    }

    // First pass, which needs whole-number totals. DMC_DOuble_Marks then runs and overwrites every
    // value written here except a grade it fails to match.
    fun Generate_Student_DMC(result_card:List<Dmc>,grade: List<Grade>) {
        // Obtained marks add six fields per subject, while the total adds only total_marks and
        // vivamarks, so the percentage compares against those two maxima alone.
        var obtain_marks=0.0
        var total_marks=0
        var total_vivamarkstwo=0
        var total_vivamarksthree=0
        var total_vivamarksfour=0
        var total_vivamarksfive=0
        for (index in result_card.indices)
        {
            // Integer.parseInt throws NumberFormatException on a value like "45.5" or an empty
            // string, which aborts the whole pass inside onResponse before any view is written.
            total_marks+=Integer.parseInt(result_card[index].total_marks)+Integer.parseInt(result_card[index].vivamarks)
            total_vivamarkstwo+=Integer.parseInt(result_card[index].tvivamarkstwo)
            total_vivamarksthree+=Integer.parseInt(result_card[index].tvivamarksthree)
            total_vivamarksfour+=Integer.parseInt(result_card[index].tvivamarksfour)
            total_vivamarksfive+=Integer.parseInt(result_card[index].tvivamarksfive)
            // Obtained and viva marks are parsed as doubles, so a value such as "45.5" is accepted.
            obtain_marks+=result_card[index].obtain_marks.toDouble()+result_card[index].viva_marks.toDouble()+result_card[index].vivamarkstwo.toDouble()+result_card[index].vivamarksthree.toDouble()+result_card[index].vivamarksfour.toDouble()+result_card[index].vivamarksfive.toDouble()
        }
        findViewById<TextView>(R.id.obtained_marks).text=obtain_marks.toString()
        findViewById<TextView>(R.id.total_marks).text=total_marks.toString()
        for (index in grade.indices)
        {
            val start_marks=grade[index].start.toDouble()
            val end_marks=grade[index].end.toDouble()
            // Both bounds are exclusive and the test uses raw obtained marks, not the percentage;
            // a score equal to a band edge matches nothing here, and with overlapping bands the
            // last match wins.
            if (obtain_marks>start_marks&&obtain_marks<end_marks)
            {
                findViewById<TextView>(R.id.current_grade).text=grade[index].grade
            }
        }
        // Float division by the int total: 450.0 of 500 gives 0.9 × 100 = 90.0, shown as "90.00%";
        // a total of 0 yields NaN or Infinity, which the format prints as text.
        val precentage=(obtain_marks.toFloat()/total_marks)*100
        findViewById<TextView>(R.id.percentage).text=String.format("%.2f",precentage)+"%"
        val result_dmc=result_card
        DMC_DOuble_Marks(result_dmc)

    }

    // Forwards the list unchanged to Generate_Student_DMC_with_Double_marks, which rewrites every
    // view the first pass set.
    fun DMC_DOuble_Marks(result_card: List<Dmc>) {
        if (result_card!=null){
            for (index in result_card.indices) {
                if (result_card[index].total_marks.contains(".",true)||result_card[index].vivamarks.contains(".",true)||result_card[index].tvivamarkstwo.contains(".",true)||result_card[index].tvivamarksthree.contains(".",true)||result_card[index].tvivamarksfour.contains(".",true)||result_card[index].tvivamarksfive.contains(".",true))
                {

                }
            }
            Generate_Student_DMC_with_Double_marks(result_card)

        }
    }

    // Recomputes the same sums as the first pass, then picks the grade from examdmc.grade instead
    // of a parameter.
    fun Generate_Student_DMC_with_Double_marks(result_card: List<Dmc>) {
        var obtain_marks=0.0
        var total_marks=0
        for (index in result_card.indices)
        {
            total_marks+=Integer.parseInt(result_card[index].total_marks)+Integer.parseInt(result_card[index].vivamarks)
            // Parsed without use; a non-numeric value still fails here
            Integer.parseInt(result_card[index].tvivamarkstwo)
            Integer.parseInt(result_card[index].tvivamarksthree)
            Integer.parseInt(result_card[index].tvivamarksfour)
            Integer.parseInt(result_card[index].tvivamarksfive)
            obtain_marks+=result_card[index].obtain_marks.toDouble()+result_card[index].viva_marks.toDouble()+result_card[index].vivamarkstwo.toDouble()+result_card[index].vivamarksthree.toDouble()+result_card[index].vivamarksfour.toDouble()+result_card[index].vivamarksfive.toDouble()
        }
        val precentage=(obtain_marks.toFloat()/total_marks)*100
        findViewById<TextView>(R.id.percentage).text=String.format("%.2f",precentage)+"%"
        findViewById<TextView>(R.id.obtained_marks).text=obtain_marks.toString()
        findViewById<TextView>(R.id.total_marks).text=total_marks.toString()
        for (index in examdmc.grade.indices)
        {
            val start_marks=examdmc.grade[index].start.toDouble()
            val end_marks=examdmc.grade[index].end.toDouble()
            // Both bounds are inclusive, and the return keeps the first matching band: at 90.0%
            // with bands 80–90 and 90–100, 80–90 wins. If no band matches, current_grade keeps
            // whatever the first pass wrote.
            if (precentage>=start_marks&&precentage<=end_marks)
            {
                findViewById<TextView>(R.id.current_grade).text=examdmc.grade[index].grade
                return
            }


        }
    }

    private fun Student_Exams_List(barcode: String, session_id: String) {
      // A new dialog replaces the field on each call; the callbacks cancel whichever one is stored
      // then.
      progressDialog= ProgressDialog(this)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loading_exams))
        progressDialog.show()
        // Dismissed in onResponse and in onFailure.
        progressDialog.setCancelable(false)
        // Retrofit on Android delivers these callbacks on the main thread, so they may touch views
        // directly.
        StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java).DMC(barcode,Student_Constants.selected_Exam).enqueue(object : Callback<ExmaDMC> {
            override fun onResponse(call: Call<ExmaDMC>, response: Response<ExmaDMC>)
            {
                // Only exactly 200 is treated as success; any other code, including other 2xx
                // codes, shows the generic toast.
                if (response.code() == 200)
                {
                   progressDialog.cancel()
                    // A 200 reply with no body throws NullPointerException here.
                    examdmc=response.body()!!
                    if (examdmc.status==1)
                    {
                        findViewById<RecyclerView>(R.id.subjectList).layoutManager=LinearLayoutManager(this@ResultCardActivity,
                            RecyclerView.VERTICAL,false)
                        val adapter=ResultCardAdapter(examdmc.dmc,this@ResultCardActivity)
                        findViewById<RecyclerView>(R.id.subjectList).adapter=adapter
                        // Reads the first subject, so an empty dmc list with status 1 throws
                        // IndexOutOfBoundsException.
                        findViewById<TextView>(R.id.roll_number).text=examdmc.dmc[0].rollnumber
                        findViewById<TextView>(R.id.student_position).text=examdmc.position
                        // Must run after examdmc is assigned above, because the second pass it
                        // triggers reads examdmc.grade.
                        Generate_Student_DMC(examdmc.dmc,examdmc.grade)

                    }
                    else
                    {
                        Toast.makeText(this@ResultCardActivity,examdmc.message,Toast.LENGTH_LONG).show()
                    }


                }
                else
                {
                    progressDialog.cancel()
                    Toast.makeText(this@ResultCardActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }


            }

            override fun onFailure(call: Call<ExmaDMC>, t: Throwable)
            {
                progressDialog.cancel()
                Toast.makeText(this@ResultCardActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()

            }

        })
    }

    override fun onItemClick(item: Dmc, position: Int) {

    }


}
