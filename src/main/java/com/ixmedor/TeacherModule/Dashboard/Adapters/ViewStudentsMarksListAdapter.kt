/*
 * Shows test-result Student entries in single_view_test_marks_view rows and leaves the binding of
 * each row to ViewStudentsMarksViewHolder.initialize.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.ViewTestResult.Student

/**
 * The caller's MutableList is stored as it is passed, so later changes to it reach the rows only
 * after the caller notifies the adapter.
 */
class ViewStudentsMarksListAdapter(private val todoList: MutableList<Student>
): RecyclerView.Adapter<ViewStudentsMarksViewHolder>(){


    override fun getItemCount(): Int {
        return todoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewStudentsMarksViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.single_view_test_marks_view,
                parent, false)
        return ViewStudentsMarksViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewStudentsMarksViewHolder, position: Int) {

        if(todoList.size == 0){
            todoList.removeAt(position)
            notifyDataSetChanged()
        }else{

            holder.initialize(todoList.get(position))

        }


    }

}
