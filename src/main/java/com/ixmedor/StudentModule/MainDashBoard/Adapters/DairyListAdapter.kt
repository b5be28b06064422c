/*
 * Renders diary sections, each as one row with a formatted date header and its own nested
 * RecyclerView of that section's items. The outer adapter maps one section to one position.
 * ViewHolder.create inflates child_header. bind sets the header text, picks a layout manager from
 * the RecyclerViewType given at construction, and attaches a new SectionDataListAdapter over
 * section.items. The same layout type applies to every section.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo

import io.rentatec.project.sectionedrecyclerview.data.DiaryHeaderSection
import io.rentatec.project.sectionedrecyclerview.data.RecyclerViewType

class DairyListAdapter(
    private val context: Context,
    private val sections: List<DiaryHeaderSection>,
    private val recyclerViewType: RecyclerViewType
) : RecyclerView.Adapter<DairyListAdapter.ViewHolder>() {

    /**
     * viewType is ignored because every row uses the same child_header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section = sections[position]
        holder.bind(context, section, recyclerViewType)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Inflates with attachToRoot false, so RecyclerView attaches the row itself.
             */
            fun create(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.child_header, parent, false)
               return ViewHolder(view)
            }
        }

        fun bind(context: Context, section: DiaryHeaderSection, recyclerViewType: RecyclerViewType) {
            val textView = view.findViewById<View>(R.id.tvSectionName) as TextView
            val recyclerView =
                view.findViewById<View>(R.id.recyclerView) as RecyclerView

            textView.setText(SaveStudentInfo().Formate_Date(section.Date,context));
            // Fixed size tells the inner list that content changes do not alter its size. Turning
            // off nested scrolling leaves scrolling to the outer list.
            recyclerView.setHasFixedSize(true)
            recyclerView.setNestedScrollingEnabled(false)

            // LINEAR types scroll in the named direction without reversing, and GRID lays the
            // items out in three columns.
            when(recyclerViewType) {
                RecyclerViewType.LINEAR_VERTICAL -> {
                    recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                }

                RecyclerViewType.LINEAR_HORIZONTAL -> {
                    recyclerView.layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                }

                RecyclerViewType.GRID -> {
                    recyclerView.layoutManager = GridLayoutManager(
                        context, 3
                    )
                }
            }
            // A new inner adapter is created on every bind, so a recycled row shows only the
            // current section's items.
            recyclerView.adapter = SectionDataListAdapter(section.items)
        }


    }
}
