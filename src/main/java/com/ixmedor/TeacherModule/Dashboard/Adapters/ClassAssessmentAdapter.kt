/*
 * Adapter for per-subject assessment results: each Subject becomes a single_class_assesstment_view
 * row bound by ClassAsslistViewHolder, with taps sent to one onClassAssClickListner.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Assesstments.Subject

class ClassAssessmentAdapter (var items: List<Subject>, var clickListner: onClassAssClickListner) : RecyclerView.Adapter<ClassAsslistViewHolder>(){

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassAsslistViewHolder {
        return ClassAsslistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.single_class_assesstment_view, parent, false))

    }

    override fun onBindViewHolder(holder: ClassAsslistViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }


}
