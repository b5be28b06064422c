/*
 * Binds one planner topic row to a checkbox. The box starts checked from the topic's status, and
 * each tap adds the topic's id to, or removes it from, the shared Student_Constants.reads_Topics
 * list.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.Planner

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners.Topic

class CTViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
private var subject_title:CheckBox ?= null
   /**
    * Runs on every bind and replaces the view lookup and click listener each time, so a recycled
    * row always acts on the topic it currently shows.
    */
   fun initialize(thisstudentchapter: Topic){
       subject_title = itemView.findViewById(R.id.subject_title)
       // Only status 1 checks the box; for example, status 0 or 2 leaves it unchecked.
       subject_title?.isChecked = thisstudentchapter.status==1
       subject_title?.text = thisstudentchapter.topic_name
       // Toggles the topic in the shared list of read topics
       subject_title?.setOnClickListener {
           // Checking contains first keeps this path from adding the same id twice. Tapping twice
           // adds the id and then removes it.
           if (Student_Constants.reads_Topics.contains(thisstudentchapter.topic_id)){
               Student_Constants.reads_Topics.remove(thisstudentchapter.topic_id)
           }else{
               Student_Constants.reads_Topics.add(thisstudentchapter.topic_id)
           }
       }
   }
}
