/*
 * Offers a menu of result screens for one exam. A RecyclerView lists four fixed labels, and the
 * activity itself receives item taps through onExamTypesClickListner, which maps the tapped
 * position to a target activity. Three extra tiles open the date sheet, grade structure and class
 * position screens directly. The heading text comes from the Exam_Name extra supplied by whoever
 * starts this screen.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.Exam

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ExamsTypesListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onExamTypesClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Ui.ResultCardActivity

class ResultsTypesActivity : AppCompatActivity(), onExamTypesClickListner {
    /**
     * The order here must match the positions in onExamTypesClickListner: index 0 opens
     * ExamResultActivity, 1 ExamDMCActivity, 2 GradeDMCActivity and 3 ResultCardActivity. Adding
     * or reordering a label needs the same change there.
     */
    private var TypesList : List<String> = mutableListOf("Exam Results", "Exam DMC", "Grade DMC","Result Card")
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var studentExamsList: StudentExamsList
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_results_types)
        saveStudentInfo= SaveStudentInfo()

        saveStudentInfo.Load_Banner_Ad(this)
        findViewById<RecyclerView>(R.id.exams_types_list)!!.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The activity is passed as the listener, so taps on a label come back to
        // onExamTypesClickListner.
        val adapter = ExamsTypesListAdapter(TypesList, this)
        findViewById<RecyclerView>(R.id.exams_types_list)!!.adapter = adapter
        findViewById<LinearLayout>(R.id.back).setOnClickListener{
            finish()
        }

        findViewById<TextView>(R.id.student).text = intent.getStringExtra("Exam_Name")
        // The date sheet, grade and class position screens are opened without extras. They load their own data.
        findViewById<LinearLayout>(R.id.exam_datesheet).setOnClickListener{
            val obj =  Intent(this,ExamDateSheetActivity::class.java)
            startActivity(obj)
        }
        findViewById<LinearLayout>(R.id.examgrades).setOnClickListener{
            val obj =  Intent(this,GradeStructureActivity::class.java)
            startActivity(obj)
        }
        findViewById<LinearLayout>(R.id.class_positions).setOnClickListener{
            startActivity(Intent(this,ClassPositionsActivity::class.java))
        }
    }

    override fun onExamTypesClickListner(item: String, position: Int) {
        // Only the position picks the screen and the label text is ignored. A position outside 0
        // to 3 does nothing, because there is no else branch. None of the started screens receive
        // extras.
        when(position){
            0->{val obj =  Intent(this,ExamResultActivity::class.java)
                startActivity(obj)
            }
            1->{val obj =  Intent(this,ExamDMCActivity::class.java)
                startActivity(obj)
            }
            2->{val obj =  Intent(this,GradeDMCActivity::class.java)
                startActivity(obj)
            }
            3->{val obj =  Intent(this,ResultCardActivity::class.java)
                startActivity(obj)
            }
        }
    }
}
