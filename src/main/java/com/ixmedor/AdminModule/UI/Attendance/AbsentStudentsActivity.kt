/*
 * Shows the absent-student list taken from Admin_Constants.absent_Students in a vertical
 * RecyclerView, with a search box that narrows it by name. onCreate stores that list and then
 * calls Present_Students, which builds the adapter and attaches the search watcher. Each edit to
 * the search text runs filter_present_Students, which passes the matching subset to the adapter.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.AbsentStudetnsListAdapter
import com.ixmedor.AdminModule.Adapters.onAbsentStudentClickListner
import com.ixmedor.AdminModule.Models.StudentAttendance.AbsentStudent
import com.ixmedor.R

import android.os.Bundle

class AbsentStudentsActivity : Admin_Save_info(),onAbsentStudentClickListner {
    /**
     * Unfiltered source list; every search starts from it, not from what the adapter is currently
     * showing.
     */
    lateinit var absent_Studetns : List<AbsentStudent>
    lateinit var adapter : AbsentStudetnsListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_absent_students)
        absent_Studetns = Admin_Constants.absent_Students
        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener(View.OnClickListener {
            finish()
        })
        Banner_Ad(this)
        Present_Students()
    }
    private fun filter_present_Students(text : String) {
        // creating a new array list to filter our data.
        val filteredlist: ArrayList<AbsentStudent> = ArrayList<AbsentStudent>()
        // Each call rebuilds the result from the full list, so deleting characters widens it
        // again; empty text matches every item, and "AN" matches any name containing "an" in any
        // case.
        for (item in absent_Studetns) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.name.toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item)
            }
        }
        adapter.filterList(filteredlist)
    }
    fun Present_Students(){
        // toMutableList hands the adapter a new list, so filtering never alters absent_Studetns.
        adapter = AbsentStudetnsListAdapter(absent_Studetns.toMutableList() ,this@AbsentStudentsActivity )
        findViewById<RecyclerView>(R.id.student_info_list).layoutManager = LinearLayoutManager(this@AbsentStudentsActivity, LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.student_info_list).adapter = adapter
        // The adapter is assigned above before this watcher is attached, so
        // filter_present_Students never meets an uninitialised adapter.
        findViewById<AppCompatEditText>(R.id.search_student).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                filter_present_Students(editable.toString())
            }

        })
    }

    override fun onAbsentStudentClickListner(student: AbsentStudent, position: Int) {

    }
}
