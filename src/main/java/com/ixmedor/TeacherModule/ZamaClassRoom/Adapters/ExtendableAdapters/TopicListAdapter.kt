/*
 * Shows a list of Detail records as topic rows and turns taps on a row into navigation. Each row
 * shows topic_name. Tapping the edit icon opens UpdateTopicActivity with the row's ids and name as
 * intent extras. Tapping the title copies the same values into shared Teache_Constants fields and
 * opens TopicLectureCreationActivity with no extras.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.ExtendableAdapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics.Detail
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.TopicLectureCreationActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Topics.UpdateTopicActivity

class TopicListAdapter(context: Context, data: List<Detail>) :
    RecyclerView.Adapter<TopicListAdapter.TopicViewHolder>() {

    /**
     * Nullable, though it is only ever set from the non-null constructor list; getItemCount falls
     * back to 0 if it is null.
     */
    private var items: List<Detail>? = data
    /**
     * Its context is also used to start activities from the click handlers.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Looks up the row's views once, so single_topic_view must contain all three ids.
     */
    class TopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var Chapter_Name: TextView = itemView.findViewById(R.id.tvTitle)
        var select_chapter: LinearLayout = itemView.findViewById(R.id.select_chapter)
        var edit_topic: ImageView = itemView.findViewById(R.id.edit_topic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = inflater.inflate(R.layout.single_topic_view, parent, false)
        return TopicViewHolder(view)
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val data = items?.get(position)
        holder.Chapter_Name.text = data?.topic_name
        // Listeners are set again on every bind, so after a row is recycled each closure captures
        // the Detail at its current position.
        holder.edit_topic.setOnClickListener{
            // The video link goes into a shared field rather than an intent extra.
            Teache_Constants.topic_Vidoes=data?.video_link!!
            val intent = Intent(inflater.context, UpdateTopicActivity::class.java)
            intent.putExtra("Subject_ID", data?.subject_id)
            intent.putExtra("Chapter_ID", data?.chapter_id)
            intent.putExtra("Topic_ID", data?.topic_id)
            intent.putExtra("Topic_Name", data?.topic_name)
            inflater.context.startActivity(intent)
        }
        holder.Chapter_Name.setOnClickListener {
            Teache_Constants.topic_ID = data?.topic_id.toString()
            Teache_Constants.chapter_ID = data?.chapter_id.toString()
            Teache_Constants.subject_ID = data?.subject_id.toString()
            Teache_Constants.topic_Name = data?.topic_name.toString()
            inflater.context.startActivity(Intent(inflater.context, TopicLectureCreationActivity::class.java))
        }

    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
