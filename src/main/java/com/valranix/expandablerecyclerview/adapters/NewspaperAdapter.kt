/*
 * Shows a list of Syl subjects, each row holding the subject name, an arrow icon and a nested
 * RecyclerView of that subject's Detail chapters, filled by HeadlinesAdapter. Whether a row is
 * open is kept in each Syl's isExpanded flag, not in the view. Tapping the subject header flips
 * that flag and rebinds every row. onBindViewHolder then reads the flag to show or hide the nested
 * list and to pick the arrow image, so the state stays correct when views are recycled.
 */
package com.valranix.expandablerecyclerview.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.Syl

class NewspaperAdapter : RecyclerView.Adapter<NewspaperAdapter.NewspaperViewHolder> {
    private var items: List<Syl>?
    private val mContext: Context
    private val inflater: LayoutInflater
    /**
     * Holds only the adapter from the most recent bind; each bind replaces it.
     */
    private var headlineAdapter: HeadlinesAdapter? = null

    constructor(context: Context, data: List<Syl>?) {
        mContext = context
        inflater = LayoutInflater.from(context)
        this.items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewspaperViewHolder {
        val view: View = inflater.inflate(R.layout.item_news_paper, parent, false)
        return NewspaperViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewspaperViewHolder, position: Int) {
        val data: Syl? = items?.get(position)
        holder.Subject_Name.setText(data?.subject_name)
        // A fresh nested adapter is built on every bind because a recycled holder may now show a
        // different subject's chapters.
        headlineAdapter = HeadlinesAdapter(mContext, data?.detail)
        holder.Sectioned_Recclerview.setAdapter(headlineAdapter)
        holder.Sectioned_Recclerview.setLayoutManager(LinearLayoutManager(mContext))

        holder. select_subject.setOnClickListener(View.OnClickListener {
            onItemClicked(data)
        })



        // When true, the chapter list is visible and the arrow points up; when false, GONE makes
        // the collapsed row take no space and the arrow points down.
        if (data?.isExpanded!!) {
            holder.Sectioned_Recclerview.visibility = View.VISIBLE
            holder.ivArrow.setImageResource(R.drawable.arrow_up)
        } else {
            holder.Sectioned_Recclerview.visibility = View.GONE
            holder.ivArrow.setImageResource(R.drawable.arrow_down)
        }
    }

    override fun getItemCount() = items?.size ?: 0

    /**
     * Flips the tapped subject's flag, then notifyDataSetChanged rebinds all rows, not just this
     * one. A null model leaves every flag unchanged but still triggers the refresh.
     */
    private fun onItemClicked(newspaperModel: Syl?) {
        if (newspaperModel != null) {
            newspaperModel.isExpanded = !newspaperModel.isExpanded
        }
        notifyDataSetChanged()
    }


    class NewspaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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
}
