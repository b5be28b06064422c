/*
 * Loads the selected exam's result card for the signed-in student and shows its subjects, totals,
 * percentage, grade, position and roll number. Student_Exams_List fetches an ExmaDMC, stores it in
 * examdmc and, on status 1, fills the list and calls Generate_Student_DMC. That method writes
 * integer totals, then through DMC_DOuble_Marks always reaches
 * Generate_Student_DMC_with_Double_marks, which rewrites the same four TextViews, so the second
 * pass is what stays on screen. The final grade lookup reads examdmc directly, so it must be
 * assigned first.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.Exam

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

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExamDMCActivity : AppCompatActivity(), onSubjectClickListner {

    private lateinit var sessions: ArrayList<String>
    private var Selected_Session: String? = null
    /**
     * Assigned from the response body and read back by Generate_Student_DMC_with_Double_marks for
     * its grade table; reading it before the first HTTP 200 throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var examdmc: ExmaDMC

    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog
    private var studentExamsList: StudentExamsList? = null
    private lateinit var studentLoginInfo: StudentLoginInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_dmc)


        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Student_Exams_List(studentLoginInfo.barcode,"4")

        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

    }


    /**
     * "45.5" gives 45.5, while a blank or unreadable mark gives 0.0.
     */
    private fun markValue(value: String): Double = value.toDoubleOrNull() ?: 0.0

    /**
     * Truncates toward zero after parsing, so "7.9" becomes 7 and "-2.5" becomes -2.
     */
    private fun wholeMark(value: String): Int = markValue(value).toInt()

    override fun onItemClick(item: Dmc, position: Int) {

    }
    /**
     * Integer pass: each mark is truncated to a whole number, and an empty or unreadable mark
     * counts as zero.
     */
    fun Generate_Student_DMC(result_card:List<Dmc>,grade:List<Grade>){
        var total_marks = 0
        var obtained_marks = 0

        // Each subject adds six maximums and six scores; e.g. maximums "50" and "10" with four
        // blanks add 60, and scores "45.5" and "7.5" add 45 + 7 = 52.
        for (i in result_card.indices) {
            total_marks += (wholeMark(result_card[i].total_marks) + wholeMark(result_card[i].vivamarks) + wholeMark(result_card[i].tvivamarkstwo) + wholeMark(result_card[i].tvivamarksthree) + wholeMark(result_card[i].tvivamarksfour)+ wholeMark(result_card[i].tvivamarksfive))
            obtained_marks += (wholeMark(result_card[i].obtain_marks) + wholeMark(result_card[i].viva_marks) + wholeMark(result_card[i].vivamarkstwo) + wholeMark(result_card[i].vivamarksthree) + wholeMark(result_card[i].vivamarksfour)+wholeMark(result_card[i].vivamarksfive))
        }

        findViewById<TextView>(R.id.obtained_marks).text = obtained_marks.toString()
        findViewById<TextView>(R.id.total_marks).text = total_marks.toString()

        // Compares raw obtained marks, not a percentage, with both ends exclusive; without a break
        // the last matching range wins, and a score equal to a boundary matches none.
        for (i in grade.indices)
        if(obtained_marks.toDouble()>grade [i].start.toDouble()&&obtained_marks.toDouble()<grade [i].end.toDouble()){
            findViewById<TextView>(R.id.current_grade).text = grade [i].grade
        }
        // Float division: 52 / 60 * 100 shows "86.67%"; a total of 0 gives NaN or Infinity,
        // printed as "NaN%" or "Infinity%".
        val percentage = (obtained_marks.toFloat()/total_marks)*100
        findViewById<TextView>(R.id.percentage).text = "%.2f".format(percentage)+"%"
        // Runs last, so the totals, percentage and grade set above are replaced by the
        // decimal-aware values.
        DMC_DOuble_Marks(result_card)
    }
    /**
     * Looks for a decimal point in any maximum-mark field of any subject; obtained marks are not
     * checked.
     */
    fun DMC_DOuble_Marks(result_card:List<Dmc>){
        var DMC_Double_marksAvailable = false

        for (i in result_card.indices) {

            if(result_card[i].total_marks.contains(".",true)
                ||result_card[i].vivamarks.contains(".",true)
                ||result_card[i].tvivamarkstwo.contains(".",true)
                ||result_card[i].tvivamarksthree.contains(".",true)
                ||result_card[i].tvivamarksfour.contains(".",true)
                ||result_card[i].tvivamarksfive.contains(".",true)){
                DMC_Double_marksAvailable = true
            }
        }

        // Reached on every call, so the decimal-aware pass always follows the integer one.
        Generate_Student_DMC_with_Double_marks(result_card)
    }

    /**
     * Same sums as the integer pass except obtained marks keep decimals: with the example above
     * the total stays 60 and obtained becomes 53.0, giving "88.33%". Maximums are still truncated.
     */
    fun Generate_Student_DMC_with_Double_marks(result_card:List<Dmc>){
        var total_marks = 0
        var obtained_marks = 0.00
        for (i in result_card.indices) {
            total_marks += (wholeMark(result_card[i].total_marks) + wholeMark(result_card[i].vivamarks) + wholeMark(result_card[i].tvivamarkstwo) + wholeMark(result_card[i].tvivamarksthree) + wholeMark(result_card[i].tvivamarksfour)+ wholeMark(result_card[i].tvivamarksfive))
            obtained_marks += (markValue(result_card[i].obtain_marks) + markValue(result_card[i].viva_marks) + markValue(result_card[i].vivamarkstwo) + markValue(result_card[i].vivamarksthree) + markValue(result_card[i].vivamarksfour) + markValue(result_card[i].vivamarksfive))
        }

        val percentage = (obtained_marks.toFloat()/total_marks)*100
        findViewById<TextView>(R.id.percentage).text = "%.2f".format(percentage)+"%"
        // A Double prints with a fraction, so a whole score shows as "53.0".
        findViewById<TextView>(R.id.obtained_marks).text = obtained_marks.toString()
        findViewById<TextView>(R.id.total_marks).text = total_marks.toString()

        // The grade is picked by the percentage; the first matching range wins
        for (i in examdmc.grade.indices)
            // Both the start and end values are inclusive.
            if(percentage.toDouble()>=examdmc.grade [i].start.toDouble()&&percentage.toDouble()<=examdmc.grade [i].end.toDouble()){
                findViewById<TextView>(R.id.current_grade).text = examdmc.grade [i].grade
                break
            }
    }
    /**
     * Sends the barcode and Student_Constants.selected_Exam to the DMC call; the non-cancellable
     * dialog stays until a callback path cancels it.
     */
    private fun Student_Exams_List(barcode: String, session_id: String) {
        this.progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_exams))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitInstance =
            StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        val getData = retrofitInstance.DMC(barcode,Student_Constants.selected_Exam)
        getData.enqueue(object : Callback<ExmaDMC> {
            override fun onResponse(
                call: Call<ExmaDMC>,
                response: Response<ExmaDMC>
            ) {
                if (response.code() == 200) {
                    progressDialog.cancel()
                     // Assigned before the status check, so examdmc is set even when the server
                     // reports failure; !! throws on an empty 200 body.
                     examdmc = response.body()!!

                    if (examdmc.status == 1) {
                        findViewById<RecyclerView>(R.id.subjectList).layoutManager = LinearLayoutManager(this@ExamDMCActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        val examsListAdapter = ResultCardAdapter(examdmc.dmc,this@ExamDMCActivity)
                        findViewById<RecyclerView>(R.id.subjectList).adapter = examsListAdapter
                        findViewById<TextView>(R.id.student_position).text = examdmc.position
                        // Needs examdmc already assigned, since the decimal pass reads
                        // examdmc.grade; an empty dmc list gives zero totals and "NaN%".
                        Generate_Student_DMC(examdmc.dmc,examdmc.grade)
                        // The roll number comes from the first subject only; an empty dmc list
                        // throws IndexOutOfBoundsException here.
                        findViewById<TextView>(R.id.roll_number).text = examdmc.dmc[0].rollnumber

                    } else {
                        Toast.makeText(this@ExamDMCActivity, examdmc.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@ExamDMCActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Covers network errors and unconvertible responses; only the generic text is shown.
            override fun onFailure(call: Call<ExmaDMC>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@ExamDMCActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }

}
