/*
 * Shows a read-only list of HomeWork diary entries and opens the detail screen for the tapped one.
 * The nested ViewHolder inflates its own row through create, and bind fills the title and
 * notification text and sets the click handler. A tap hands the entry's images over through the
 * shared Student_Constants field and the remaining fields as intent extras, then starts
 * SelectedDiaryViewActivity.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.HomeWork
import com.ixmedor.StudentModule.MainDashBoard.Ui.SelectedDiaryViewActivity

class SectionDataListAdapter(private val items: List<HomeWork> ) : RecyclerView.Adapter<SectionDataListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.sigle_diary_cahild_view, parent, false)
                return ViewHolder(view)
            }
        }

        fun bind(itemName: HomeWork) {
            val title = view.findViewById<TextView>(R.id.title)
            val notification = view.findViewById<TextView>(R.id.notification)
            val layout=view.findViewById<LinearLayout>(R.id.selected_diary)
            title.text = itemName.title
            notification.text = itemName.notification

            layout.setOnClickListener{
                // Images travel through this shared field rather than the intent, so it has to be
                // set before startActivity, and each tap overwrites the images of the previous
                // entry.
                Student_Constants.diary_Images = itemName.image
                val i= Intent(view.context, SelectedDiaryViewActivity::class.java)
                // The extra keys are plain strings, so the receiving activity has to read back
                // exactly these names.
                i.putExtra("Title",itemName.title)
                i.putExtra("Notification",itemName.notification)
                i.putExtra("Notification_No",itemName.notification_no)
                i.putExtra("Notification_ID",itemName.notification_id)
                view.context.startActivity(i)
            }
        }
    }
}
