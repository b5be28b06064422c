/*
 * Shows one header row per Dashboard entry with the entry's name, and nests a vertical list of
 * that entry's subjects built by AssesstmentSubjectListAdapter. Tapping a header's select_subject
 * area first stores the entry's subject list in Student_Constants.student_Assesstments and only
 * then starts TotalAssesstmentsActivity, so the list is in place before the new screen is
 * launched. Taps on individual subjects inside the nested list are handled by the nested adapter,
 * not here.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters.AssestmtnetsExtandalbleList

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.ZamaClassRoom.Assesstments.TotalAssesstmentsActivity
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Assesstments.Dashboard

/**
 * Subjects may be null, which gives zero header rows.
 */
class MainViewHolder(private val mContext: Context, private var Subjects: List<Dashboard>?) :
    RecyclerView.Adapter<MainViewHolder.MainViewHolder_2>() {
    /**
     * Assigned in the init block at the end of the class, which runs during construction, before
     * any view holder is created.
     */
    private val inflater: LayoutInflater
    private var headlineAdapter: AssesstmentSubjectListAdapter? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder_2 {
        val view = inflater.inflate(R.layout.single_assesstment_header, parent, false)
        return MainViewHolder_2(view)
    }

    override fun onBindViewHolder(holder: MainViewHolder_2, position: Int) {
        val newspaperModel = Subjects?.get(position)
        holder.Subject_Name.text = newspaperModel?.name

        // A fresh nested adapter and layout manager are set on every bind, so a recycled header
        // always shows the subjects of the entry at its current position. The field keeps only the
        // adapter from the most recent bind.
        headlineAdapter = AssesstmentSubjectListAdapter(mContext, newspaperModel?.subjects)
        holder.Sectioned_Recclerview.adapter = headlineAdapter
        holder.Sectioned_Recclerview.layoutManager = LinearLayoutManager(mContext)

        holder.select_subject.setOnClickListener {

            // The assessments screen reads the selected subjects from the shared constants
            Student_Constants.student_Assesstments = newspaperModel?.subjects

            inflater.context.startActivity(
                Intent(
                    inflater.context,
                    TotalAssesstmentsActivity::class.java
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return Subjects?.size ?: 0
    }

    private fun onItemClicked(newspaperModel: Dashboard?) {
        // Flips isExpanded and rebinds every row. The !! throws NullPointerException when
        // newspaperModel is null.
        newspaperModel?.isExpanded = !newspaperModel?.isExpanded!!
        notifyDataSetChanged()
    }

    /**
     * Holds the header's name, nested list, arrow and clickable area, all looked up once when the
     * row is inflated.
     */
    class MainViewHolder_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var Subject_Name: TextView
        var Sectioned_Recclerview: RecyclerView
        var ivArrow: ImageView
        var select_subject: LinearLayout

        init {
            Subject_Name = itemView.findViewById(R.id.tvPaperName)
            Sectioned_Recclerview = itemView.findViewById(R.id.rvHeadlines)
            ivArrow = itemView.findViewById(R.id.ivArrow)
            select_subject = itemView.findViewById(R.id.select_subject)
        }
    }

    init {
        inflater = LayoutInflater.from(mContext)
    }
}
