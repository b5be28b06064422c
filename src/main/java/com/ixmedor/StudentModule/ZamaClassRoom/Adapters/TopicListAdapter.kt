/*
 * Lists a chapter's topics. Each ThisChapertsTopic is bound into a TopiclistViewHolder inflated
 * from single_practice_chapter_view, which shows topic_name and sends taps to the shared
 * onTopicClickListner.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics.ThisChapertsTopic

class TopicListAdapter(
    var items: List<ThisChapertsTopic>,
    var clickListner: onTopicClickListner

) : RecyclerView.Adapter<TopiclistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopiclistViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_practice_chapter_view, parent, false)
        return TopiclistViewHolder(view)
    }

    /**
     * Every bind passes the same listener, so all rows report to one handler, which tells them
     * apart by the item and position it receives.
     */
    override fun onBindViewHolder(holder: TopiclistViewHolder, position: Int) {
        val item = items.get(position)
        holder.initialize(item, clickListner)
    }
}
