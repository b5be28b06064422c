/*
 * Shows the exam results already held in Admin_Constants.exam_Result, together with a summary;
 * nothing is fetched here. onCreate binds the list to exams_list. Claculate_DMC then adds up the
 * obtained and total marks over every entry and displays the overall percentage.
 */
package com.ixmedor.AdminModule.UI.StudentInfo.StudentFie

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.ExamResultListAdapter
import com.ixmedor.AdminModule.Adapters.onResultClickListner
import com.ixmedor.AdminModule.Models.Exams.Result
import com.ixmedor.AdminModule.Models.Login.AdminLoginInfo
import com.ixmedor.R

class StudentExamResultActivity : Admin_Save_info(),onResultClickListner {
    private lateinit var adminLoginInfo: AdminLoginInfo
    private lateinit var progressDialog:ProgressDialog
    private lateinit var result:List<Result>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_exam_result)
        // Non-null-asserted, so a missing login throws during onCreate.
        adminLoginInfo = Get_AdminLogin_Informations(this)!!
        Banner_Ad(this)
        findViewById<LinearLayout>(R.id.back_m_expences).setOnClickListener {
            finish()
        }
        // The list must be filled in Admin_Constants before this activity starts; it is read only
        // here.
        result=Admin_Constants.exam_Result
        val adapter= ExamResultListAdapter(result,this)
        findViewById<RecyclerView>(R.id.exams_list).layoutManager= LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.exams_list).adapter=adapter
        Claculate_DMC()

    }

    private fun Claculate_DMC() {
        // Reads the first entry's position when the result list has one.
        if (result.isNotEmpty()) findViewById<TextView>(R.id.position).setText(result.get(0).position)
        var max=0
        var obtained=0
        // On an empty list the range 0..-1 runs no iterations, so both totals stay at zero.
        for (i in 0..result.size.minus(1)){
            obtained+=result.get(i).obtain_marks.toInt()
            max+=result.get(i).total_marks.toInt()
            result.get(i).percent.toInt()

        }

        // For example, 45 obtained of 60 gives 75.0, shown as "75.00%". When max is zero, 0.0
        // divided by 0 yields NaN.
        var totalpercent=   (obtained.toDouble() / max)*100
        findViewById<TextView>(R.id.total_marks).setText("" + max)
        findViewById<TextView>(R.id.obtained_marks).setText("" + obtained)

        // String.format uses the default locale, so the decimal separator can be a comma.
        findViewById<TextView>(R.id.percentage).setText("${ String.format("%.2f",totalpercent)}%")
    }


    override fun onResultClickListner(syllabu: Result, position: Int) {}
}
