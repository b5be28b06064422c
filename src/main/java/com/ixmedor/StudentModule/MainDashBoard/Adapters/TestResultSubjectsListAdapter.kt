/*
 * Adapter listing test-result subjects, with one row per Student item. It keeps a Context and
 * passes it, with the click listener, to TestSubjectslistViewHolder on each bind.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TestResults.Student
import com.ixmedor.R

class TestResultSubjectsListAdapter (var items: List<Student>, var clickListner: onTestSubjectClickListner,  var context: Context) : RecyclerView.Adapter<TestSubjectslistViewHolder>() {



    override fun getItemCount(): Int {

        // The row count is read from items on each call, so a changed or reassigned list needs a
        // notify call before it shows.
        return this.items.size

    }

    override fun onCreateViewHolder(parent: ViewGroup, vieType: Int): TestSubjectslistViewHolder {
        val itemView = LayoutInflater.from(parent.context).
        inflate(R.layout.singel_test_subject_view, parent, false)

        return TestSubjectslistViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: TestSubjectslistViewHolder, position: Int) {

        holder.initialize(items.get(position),clickListner,context)


    }

}
