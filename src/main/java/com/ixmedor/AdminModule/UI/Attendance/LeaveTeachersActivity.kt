/*
 * Shows a searchable vertical list of the records in Admin_Constants.leave_Teachers, and the back
 * row calls finish. onCreate stores the list, then Present_Students creates the adapter and a
 * search watcher. Each text change filters the stored list by name and passes the result to the
 * adapter's filterList, never filtering the adapter's current contents.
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
import com.ixmedor.AdminModule.Adapters.LeaveTeachersListAdapter
import com.ixmedor.AdminModule.Adapters.onLeaveTeacherClickListner
import com.ixmedor.AdminModule.Models.TeacherAttendance.LeavedEmployee
import com.ixmedor.R

import java.util.Locale

class LeaveTeachersActivity : Admin_Save_info(),
    onLeaveTeacherClickListner {
    /**
     * Holds the full list for the whole screen. Filtering reads it and never changes it, so
     * clearing the search restores all rows.
     */
    lateinit var leave_teachers:List<LeavedEmployee>
    lateinit var adapter:LeaveTeachersListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_leave_teachers)
        // This is assigned before Present_Students because the adapter is built from this field,
        // and a lateinit read before assignment throws.
        leave_teachers = Admin_Constants.leave_Teachers
        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener {
            finish()
        }
        Banner_Ad(this)
        Present_Students()
    }

    /**
     * Matching is a case-insensitive substring test on name, with both sides lowercased in the
     * default locale. For example, "RA" matches "Sara" and "Ravi". An empty search matches
     * everything, because any string contains "".
     */
    private fun filter_present_Students(text: String) {
        val filtered =ArrayList<LeavedEmployee>()
        leave_teachers.forEach {
            if (it.name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                filtered.add(it)
            }
        }
        adapter.filterList(filtered)
    }

    fun Present_Students() {
         // The adapter is created before the watcher is registered, so a text change can never
         // reach filterList on an uninitialized adapter.
         adapter = LeaveTeachersListAdapter(leave_teachers,this)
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

            // The two callbacks above are empty because TextWatcher requires them; filtering runs
            // only after the edit is applied.
            override fun afterTextChanged(editable: Editable) {
                filter_present_Students(editable.toString())
            }
        }
        )
    }

    override fun onLeaveTeacherClickListner(student: LeavedEmployee, position: Int) {

    }
}
