/*
 * Lists TestResult records in rows inflated from single_student_report_view and bound by
 * StudentResultViewHolder, which fills each row and reports taps to the shared listener;
 * filterList replaces the shown list.
 */
package com.ixmedor.AdminModule.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.AdminModule.Models.TestResult.TestResult
import com.ixmedor.R

class StudentTestResultListAdapter(
        var items: List<TestResult>,
        var clickListner: onTestResultClickListner
) : RecyclerView.Adapter<StudentResultViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentResultViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.single_student_report_view, parent, false)

        return StudentResultViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentResultViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }

    /**
     * The new list replaces items outright, so clearing a filter means passing the full list
     * again; notifyDataSetChanged then rebinds every row.
     */
    fun filterList(filteredNames: List<TestResult>) {
        this.items = filteredNames
        notifyDataSetChanged()
    }

}
