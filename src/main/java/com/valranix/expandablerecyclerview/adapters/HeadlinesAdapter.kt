/*
 * Binds a list of Detail records into rows that show each chapter name. Tapping a row copies that
 * record's topic videos and its topic, chapter, subject and syllabus ids into static fields on
 * Student_Constants, then starts VideoListActivity, so that screen reads its input from those
 * shared fields rather than from the Intent. NewspaperAdapter uses it for the nested chapter list
 * inside each subject row.
 */
package com.valranix.expandablerecyclerview.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.Detail
import com.ixmedor.StudentModule.ZamaClassRoom.MyClassRoom.VideoListActivity

class HeadlinesAdapter : RecyclerView.Adapter<HeadlinesAdapter.HeadlinesViewHolder> {
    private var items: List<Detail>?
    private var inflater: LayoutInflater

    constructor(context: Context, data: List<Detail>?) {
        inflater = LayoutInflater.from(context)
        this.items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeadlinesViewHolder {
        val view: View = inflater.inflate(R.layout.item_headlines, parent, false)
        return HeadlinesViewHolder(view)
    }

    override fun onBindViewHolder(holder: HeadlinesViewHolder, position: Int) {
        // A null list makes getItemCount return 0, so this line only runs when items is set.
        val data: Detail? = items?.get(position)
        holder.Chapter_Name.text = data?.chapter_name

        // The listener captures this row's data at bind time, so a recycled holder gets a new
        // listener for its new record on each bind.
        holder. select_chapter.setOnClickListener {
            Student_Constants.Topic_Video  = data?.TopicVideos
            // Each id is turned into a String; if data were null, the safe call yields null and
            // toString gives the text "null" (for example, topic_id 12 becomes "12").
            Student_Constants.topic_ID  = data?.topic_id.toString()
            Student_Constants.chapter_ID  = data?.chapter_id.toString()
            Student_Constants.subject_ID  = data?.subject_id.toString()
            Student_Constants.Syllabus_ID  = data?.syllabus_id.toString()
            // The shared fields are all set before the activity starts, so the new screen sees
            // this row's values.
            inflater.context.startActivity(Intent(inflater.context, VideoListActivity::class.java))
        }


    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount() = items?.size ?: 0

    class HeadlinesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var Chapter_Name: TextView
        var select_chapter: LinearLayout

        init {
            Chapter_Name = itemView.findViewById(R.id.tvTitle)
            select_chapter = itemView.findViewById(R.id.select_chapter)
        }
    }
}
