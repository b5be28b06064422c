/*
 * Shows one subject's test results handed over by SubjectsActivity: the rows come from the shared
 * Student_Constants.test_Results and the heading from the Subject extra. The class extends
 * SaveStudentInfo, so Load_Banner_Ad is called on itself, and it makes no network request.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.TestResults

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.TestResults.Result
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ResultsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.oResultClickListner

class TestResultsActivity : SaveStudentInfo(), oResultClickListner {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_results)
        findViewById<LinearLayout>(R.id.back_events)!!.setOnClickListener {
            finish()
        }

        Load_Banner_Ad(this)

        // This throws if the activity is started without a Subject extra.
        val subject = intent.getStringExtra("Subject")!!
        findViewById<RecyclerView>(R.id.test_results_list)!!.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The shared list is read once, here in onCreate, so the screen shows whatever
        // SubjectsActivity stored just before starting it.
        val adapter = ResultsListAdapter(Student_Constants.test_Results, this,subject)
        findViewById<RecyclerView>(R.id.test_results_list)!!.adapter = adapter

    }

    override fun oResultClickListner(item: Result, position: Int) {
    }
}
