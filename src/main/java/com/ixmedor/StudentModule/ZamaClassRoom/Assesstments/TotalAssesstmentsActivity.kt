/*
 * Lists the assessments held in Student_Constants.student_Assesstments, lets the user narrow them
 * by quiz name, and opens the result screen for a tapped row. The adapter is built once in
 * onCreate from the shared list; each text change builds a filtered copy from that full list and
 * hands it to the adapter, and row clicks come back through onAssetmentClickListner.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Assesstments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.TotalAssesstmentsListAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onAssetmentClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Subject

import kotlinx.android.synthetic.main.activity_total_assesstments.*

import java.util.Locale

class TotalAssesstmentsActivity : AppCompatActivity() , onAssetmentClickListner{
    private lateinit var saveStudentInfo: SaveStudentInfo
    lateinit var adapter: TotalAssesstmentsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_total_assesstments)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        val studentassesstments = Student_Constants.student_Assesstments
        // The !! throws if the shared list is null when this screen opens; the adapter must be
        // assigned here before any text change calls filter.
        adapter = TotalAssesstmentsListAdapter(studentassesstments!!,this)
        assesstment_list.adapter = adapter
        assesstment_list.layoutManager = LinearLayoutManager(this)

        editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                filter(s.toString())
            }
        })
        back_classess.setOnClickListener {
            finish()
        }
    }
    override fun onAssetmentClickListner(item: Subject, position: Int) {
        // These extra keys must match the ones AssesstmentResultActivity reads, since it forces
        // each one non-null.
        val intent = Intent(this,AssesstmentResultActivity::class.java)
        intent.putExtra("Total_Marks",item.total_marks)
        intent.putExtra("Obtained_Marks",item.obtained_marks)
        intent.putExtra("SQ_Marks",item.sq_marks)
        intent.putExtra("LQ_Marks",item.lq_marks)
        intent.putExtra("Percentage",item.percentage)
        intent.putExtra("Date",item.date_created)
        intent.putExtra("QUiz",item.quiz)
        startActivity(intent)
    }
    private fun filter(text: String) {
        val filterdNames: MutableList<Subject> = java.util.ArrayList()
        // Filtering always starts from the full shared list, not the adapter's current items, so
        // deleting characters widens the results again; orEmpty gives no rows if the list is null.
        for (s in Student_Constants.student_Assesstments.orEmpty()) {
            // Case-insensitive substring match on the quiz name: "quiz" matches "Weekly Quiz 2",
            // and empty text matches every entry, restoring the full list.
            if (s.quiz.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filterdNames.add(s)
            }
        }
        adapter.filterList(filterdNames)
    }
}
