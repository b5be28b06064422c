/*
 * Shows a vertical list of student results. On creation it inflates the screen layout, gives the
 * RecyclerView a top-to-bottom LinearLayoutManager and attaches a StudentsResultListAdapter built
 * with the integer 10.
 */
package com.ixmedor.AdminModule.UI.ExamsReports.TopThreePosition

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Adapters.StudentsResultListAdapter
import com.ixmedor.R

class ShowStudentMarkActivity : AppCompatActivity() {
    var Images = arrayOf<Int>(R.drawable.man, R.drawable.man,
        R.drawable.man, R.drawable.man,
        R.drawable.man, R.drawable.man)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_student_mark)
        findViewById<RecyclerView>(R.id.student_result_list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        // The adapter receives only the integer 10; nothing from the intent or the network reaches
        // it here.
        val adapter = StudentsResultListAdapter(10)
        findViewById<RecyclerView>(R.id.student_result_list).adapter = adapter
    }
}
