/*
 * Builds a two-level list. Each History record becomes a single_checkin_checkout_date_view row
 * showing its date, and a nested RecyclerView inside that row lists the record's checkinout
 * entries through a CheckinCheckoutAdapter. Data goes from the constructor's list to getItemCount
 * and onBindViewHolder. Each bind builds a fresh child adapter and a vertical LinearLayoutManager
 * for the nested list, so a recycled row shows only the entries of the History now bound to it.
 */
package com.ixmedor.TeacherModule.Dashboard.Adapters.CheckinCheckOutSectioned

import android.app.ProgressDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.CheckInCheckOut.History

class CheckinCheckoutDatesAdapter(
    private var mContext: Context,
    data: List<History>?
) : RecyclerView.Adapter<CheckinCheckoutDatesAdapter.CheckinCheckout_DatesListViewHolder>() {

    private var items: List<History>? = null
    private val inflater: LayoutInflater
    private var headlineAdapter: CheckinCheckoutAdapter? = null
    private var progressDialog: ProgressDialog? = null

    init {
        inflater = LayoutInflater.from(mContext)
        this.items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckinCheckout_DatesListViewHolder {
        val itemView: View = inflater.inflate(R.layout.single_checkin_checkout_date_view, parent, false)
        return CheckinCheckout_DatesListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CheckinCheckout_DatesListViewHolder, position: Int) {
        val model: History? = if (items == null) null else items!![position]

        holder.subject_Name.setText(model?.date)

        // Nested list of check-in/check-out entries for this date
        headlineAdapter = model?.checkinout?.let { CheckinCheckoutAdapter(mContext, it) }
        // If the record or its checkinout list is null, the let gives null and the nested list
        // gets no adapter. It then shows nothing instead of the entries left from the row's
        // previous binding.
        holder.sectioned_Recclerview.setAdapter(headlineAdapter)
        holder.sectioned_Recclerview.setLayoutManager(LinearLayoutManager(mContext))
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    class CheckinCheckout_DatesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subject_Name: TextView
        var sectioned_Recclerview: RecyclerView

        init {
            subject_Name = itemView.findViewById(R.id.tvPaperName)
            sectioned_Recclerview = itemView.findViewById(R.id.rvHeadlines)
        }
    }
}
