/*
 * Lists the children held in Student_Constants.childrenList in a vertical RecyclerView through
 * ChildrenListAdapter, with this activity as the click listener, and closes when the back row is
 * tapped.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ChildrenListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onStudentClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Childrens.StudentsData

class ChildrenListActivity : AppCompatActivity(), onStudentClickListner {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_children_list)

        var childrenList=Student_Constants.childrenList
        findViewById<RecyclerView>(R.id.child_list).layoutManager=
            LinearLayoutManager(this@ChildrenListActivity, RecyclerView.VERTICAL, false)

        val childrenListAdapter=ChildrenListAdapter(childrenList,this@ChildrenListActivity)
        findViewById<RecyclerView>(R.id.child_list).adapter=childrenListAdapter

        // finish() returns to whichever screen started this one.
        findViewById<LinearLayout>(R.id.back_children_list).setOnClickListener {
            finish()
        }
    }

    /**
     * The onStudentClickListner callback has an empty body, so tapping a child row does nothing.
     */
    override fun onItemClick(studentsData: StudentsData, position: Int) {

    }
}
