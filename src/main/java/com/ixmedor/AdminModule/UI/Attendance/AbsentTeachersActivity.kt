/*
 * Lists absent employees from Admin_Constants.absent_Teachers in a vertical RecyclerView, with a
 * search box that narrows it by name. onCreate stores that list before calling Present_Students,
 * because both lateinit fields are read from there on. Present_Students creates the adapter and
 * then the text watcher, and every change to the text sends a freshly filtered list to the
 * adapter.
 */
package com.ixmedor.AdminModule.UI.Attendance

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.AConstants.Admin_Constants
import com.ixmedor.AdminModule.AConstants.Admin_Save_info
import com.ixmedor.AdminModule.Adapters.AbsentTeacherListAdapter
import com.ixmedor.AdminModule.Adapters.onAbsentTeacherClickListner
import com.ixmedor.AdminModule.Models.TeacherAttendance.AbsentEmployee
import com.ixmedor.R

class AbsentTeachersActivity : Admin_Save_info(),onAbsentTeacherClickListner {
    /**
     * Full source list that each search filters from, independent of the adapter's current
     * contents.
     */
    lateinit var absent_employe : List<AbsentEmployee>
    lateinit var adapter : AbsentTeacherListAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_absent_teachers)
        absent_employe =Admin_Constants.absent_Teachers
        findViewById<LinearLayout>(R.id.back_total_students).setOnClickListener(View.OnClickListener {
            finish()
        })
        Banner_Ad(this@AbsentTeachersActivity)
        Present_Students()
    }
    private fun filter_present_Students(text : String) {
        // creating a new array list to filter our data.
        val filteredlist: ArrayList<AbsentEmployee> = ArrayList<AbsentEmployee>()
        // The match is a case-insensitive substring test on name over the full list, so clearing
        // the box brings every employee back.
        for (item in absent_employe) {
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
        // The adapter gets a new mutable list from toMutableList, leaving absent_employe unchanged
        // by filtering.
        adapter = AbsentTeacherListAdapter(absent_employe.toMutableList() ,this@AbsentTeachersActivity )
        findViewById<RecyclerView>(R.id.student_info_list).layoutManager = LinearLayoutManager(this@AbsentTeachersActivity, LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.student_info_list).adapter = adapter
        // Attached only after the adapter exists, so the first keystroke can filter safely.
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

    override fun onAbsentTeacherClickListner(student: AbsentEmployee, position: Int) {

    }
}
