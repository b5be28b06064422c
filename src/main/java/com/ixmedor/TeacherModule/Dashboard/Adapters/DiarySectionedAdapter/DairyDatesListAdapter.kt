/*
 * Builds the diary's two-level list. Each DiaryDate becomes a single_diary_date_view row showing
 * its date, and a nested RecyclerView in that row lists the date's home_work entries through a
 * HomeWorkListAdapter. The constructor stores the list and the barcode string. getItemCount sizes
 * the outer list from that list, and onBindViewHolder wires each row, building a new child adapter
 * and vertical LinearLayoutManager every time a row is bound.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters.DiarySectionedAdapter

import android.app.ProgressDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.Daiarylist.DiaryDate

class DairyDatesListAdapter(
    private var mContext: Context,
    data: List<DiaryDate>?,
    barcode: String
) : RecyclerView.Adapter<DairyDatesListAdapter.DatesListViewHolder>() {

    private var items: List<DiaryDate>? = null
    private val inflater: LayoutInflater
    private var headlineAdapter: HomeWorkListAdapter? = null
    private var progressDialog: ProgressDialog? = null
    private var barcode: String? = null

    init {
        inflater = LayoutInflater.from(mContext)
        this.items = data
        this.barcode = barcode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatesListViewHolder {
        val itemView: View = inflater.inflate(R.layout.single_diary_date_view, parent, false)
        return DatesListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DatesListViewHolder, position: Int) {
        val model: DiaryDate? = if (items == null) null else items!![position]

        holder.subject_Name.setText(model?.date)

        // Nested list of homework entries for this date
        headlineAdapter = model?.home_work?.let { HomeWorkListAdapter(mContext, it) }
        // A null DiaryDate or a null home_work list leaves the nested list with a null adapter,
        // which clears what a recycled row showed before.
        holder.sectioned_Recclerview.setAdapter(headlineAdapter)
        holder.sectioned_Recclerview.setLayoutManager(LinearLayoutManager(mContext))
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is asked for no position.
        return if (items == null) 0 else items!!.size
    }

    class DatesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subject_Name: TextView
        var sectioned_Recclerview: RecyclerView

        init {
            // tvPaperName and rvHeadlines are the same view IDs that the check-in date holder
            // reads from its own layout.
            subject_Name = itemView.findViewById(R.id.tvPaperName)
            sectioned_Recclerview = itemView.findViewById(R.id.rvHeadlines)
        }
    }
}
