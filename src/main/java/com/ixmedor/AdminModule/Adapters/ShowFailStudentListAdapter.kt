/*
 * Displays failed students grouped by class and section, with one outer row per FailedStudent
 * group and a nested RecyclerView inside each row that lists that group's students. The outer
 * holder fills in the class and section labels. onBindViewHolder then builds a new
 * FailStudentListAdapter from the group's students and attaches it, with a vertical
 * LinearLayoutManager, to the row's inner list. The context given at construction is kept so those
 * layout managers can be created.
 */
package com.ixmedor.AdminModule.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.AdminModule.Models.FialedStudent.FailedStudent
import com.ixmedor.R

class ShowFailStudentListAdapter(
    context: Context, items: MutableList<FailedStudent>
) : RecyclerView.Adapter<ShowFailStudentListAdapter.ShowFailStudentlistViewHolder>() {
    var mContext: Context
    var items: MutableList<FailedStudent> = mutableListOf()
    init {
        mContext = context;
        this.items = items;
    }

    /**
     * Holds one group row; the inner list view is looked up once when the holder is built, while
     * the label views are looked up again on every initialize call.
     */
    class ShowFailStudentlistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var s_class: TextView? = null
        private var st_section: TextView? = null
        private var Std_name: TextView? = null
        private var father_name: TextView? = null
        private var category: TextView? = null
        var s_no: TextView? = null
        var recyclerView: RecyclerView
        @SuppressLint("CutPasteId")
        fun initialize(fialStudent: FailedStudent, context: Context) {
            s_class = itemView.findViewById(R.id.s_class)
            st_section = itemView.findViewById(R.id.st_section)
            s_class?.text = fialStudent?.`class`
            st_section?.text = fialStudent?.section
        }
        init {
            recyclerView = itemView.findViewById(R.id.rvHeadlines)
        }
    }
    private var headlineAdapter: FailStudentListAdapter? = null
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShowFailStudentListAdapter.ShowFailStudentlistViewHolder {
        val itemVies = LayoutInflater.from(parent.context)
            .inflate(R.layout.single_student_fail_views, parent, false)
        return ShowFailStudentListAdapter.ShowFailStudentlistViewHolder(itemVies)
    }

    override fun onBindViewHolder(
        holder: ShowFailStudentListAdapter.ShowFailStudentlistViewHolder,
        position: Int
    ) {
        var fialStudent: FailedStudent? = items?.get(position)
        holder.initialize(items[position], mContext)
        // A group whose students list is null yields a null adapter, so the inner list is left
        // empty rather than keeping the adapter of whichever group was last bound to this recycled
        // row.
        headlineAdapter = fialStudent?.students?.let { FailStudentListAdapter(it) }
        holder.recyclerView.adapter = headlineAdapter
        holder.recyclerView.layoutManager = LinearLayoutManager(mContext)
    }
}
