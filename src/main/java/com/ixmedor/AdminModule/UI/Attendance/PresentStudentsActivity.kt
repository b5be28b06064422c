/*
 * Shows a searchable vertical list of the records in Admin_Constants.present_Students, and the
 * back row closes the activity. onCreate loads the list into a field, and Present_Students
 * attaches an adapter and a search-box watcher. After each edit the watcher filters the stored
 * full list by name and replaces the adapter's rows with the matches.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.PresentStudentsListAdapter
import com.ixmedor.AdminModule.Adapters.onPresentStudentClickListner
import com.ixmedor.AdminModule.Models.StudentAttendance.PresentStudent
import com.ixmedor.R

import java.util.Locale

class PresentStudentsActivity : Admin_Save_info(),
    onPresentStudentClickListner {
    /**
     * This is the unfiltered source for every search, so widening the search text brings
     * earlier-hidden rows back.
     */
    lateinit var presentStudent: List<PresentStudent>
    lateinit var adapter:PresentStudentsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_present_students)
        // This runs before Present_Students, which hands the field to the adapter; reversing the
        // order would read an unset lateinit and throw.
        presentStudent = Admin_Constants.present_Students
        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener {
            finish()
        }
        Banner_Ad(this)
        Present_Students()
    }

    /**
     * Builds a new list of entries whose lowercased name contains the lowercased text, keeping
     * their order. For example, "jo" keeps "John" and "Majorie" and drops "Amy". Empty text keeps
     * the whole list.
     */
    private fun filter_present_Students(text: String) {
        val filtered =ArrayList<PresentStudent>()
        presentStudent.forEach {
            if (it.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filtered.add(it)
            }
        }
        adapter.filterList(filtered)
    }

    fun Present_Students() {
         // The adapter is set before the watcher is added, which guarantees
         // filter_present_Students never sees an uninitialized adapter.
         adapter = PresentStudentsListAdapter(presentStudent,this)
        findViewById<RecyclerView>(R.id.student_info_list).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.student_info_list).adapter = adapter
        findViewById<AppCompatEditText>(R.id.search_student).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            // This is the only callback that acts; the other two exist because TextWatcher
            // requires them.
            override fun afterTextChanged(editable: Editable) {
                filter_present_Students(editable.toString())
            }
        }
        )
    }

    override fun onPresentStudentClickListner(student: PresentStudent, position: Int) {

    }
}
