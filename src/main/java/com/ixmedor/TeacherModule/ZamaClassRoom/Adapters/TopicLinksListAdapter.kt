/*
 * Feeds a RecyclerView from a mutable ArrayList of TopicVidoes. It inflates single_topic_link_view
 * rows and binds each one through LinklistViewHolder with one shared onLinkClickListner.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TopicVidoes

class TopicLinksListAdapter (
        var items: ArrayList<TopicVidoes>,
        var clickListner: onLinkClickListner

) : RecyclerView.Adapter<LinklistViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinklistViewHolder {

        val view: View = LayoutInflater.from(parent!!.context).inflate(R.layout.single_topic_link_view, parent, false)
        return LinklistViewHolder(view)
    }

    override fun onBindViewHolder(holder: LinklistViewHolder, position: Int) {
        val item: TopicVidoes = items.get(position)
        holder.initialize(item, clickListner)
    }

    /**
     * Returns the backing list itself rather than a copy, so changes made through it show in the
     * adapter only after a notify call.
     */
    fun get_Links():ArrayList<TopicVidoes>{
        return items
    }

}
