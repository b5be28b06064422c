/*
 * Shows the exam reports menu, where each tile either starts another report activity or only shows
 * a coming-soon toast. All the wiring happens in onCreate, and this screen holds no state of its
 * own.
 */
package com.ixmedor.AdminModule.UI.ExamsReports

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.ixmedor.AdminModule.UI.ExamsReports.FailStudent.FailStudentActivity
import com.ixmedor.AdminModule.UI.ExamsReports.Grading.SelectSessionExam
import com.ixmedor.AdminModule.UI.ExamsReports.ovarallResult.OverAllResultActivity
import com.ixmedor.R

class ExamsReportsDashboardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exams_reports_dashboard)
        // Finishing returns to whichever screen opened this dashboard.
        findViewById<AppCompatImageView>(R.id.backk).setOnClickListener {
            finish()
        }


        findViewById<LinearLayout>(R.id.daily_test_reports).setOnClickListener {
            val fee_structure = Intent(this,DailyTestReportsActivity::class.java)
            startActivity(fee_structure)
        }

        // This tile opens no screen and only shows the coming-soon toast.
        findViewById<LinearLayout>(R.id.TopThreePosition).setOnClickListener {
           Toast.makeText(this,getString(R.string.comming_soon),Toast.LENGTH_SHORT).show()
        }

        // Grade quality starts at SelectSessionExam rather than at a report screen.
        findViewById<LinearLayout>(R.id.grade_quality).setOnClickListener {
            val fee_structure = Intent(this, SelectSessionExam::class.java)
            startActivity(fee_structure)
        }

        findViewById<LinearLayout>(R.id.overall_result).setOnClickListener {
            val over_all_result = Intent(this, OverAllResultActivity::class.java)
            startActivity(over_all_result)
        }
        findViewById<LinearLayout>(R.id.fails_student).setOnClickListener {
            val over_all_result = Intent(this, FailStudentActivity::class.java)
            startActivity(over_all_result)
        }

        // Like TopThreePosition, this tile only shows the coming-soon toast.
        findViewById<LinearLayout>(R.id.ufm).setOnClickListener {
            Toast.makeText(this,getString(R.string.comming_soon),Toast.LENGTH_SHORT).show()
        }




    }
}
