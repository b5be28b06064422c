/*
 * Binds a list of Dmc subject records to a RecyclerView. It inflates singel_dmc_subject_view per
 * row and passes each record, with the shared listener, to ResultcardViewHolder.initialize.
 */
package com.ixmedor.StudentModule.MainDashBoard.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.DMC.Dmc

class ResultCardAdapter (var items :List<Dmc>, var clickListner: onSubjectClickListner): RecyclerView.Adapter<ResultcardViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultcardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.singel_dmc_subject_view, parent, false)
        return ResultcardViewHolder(view)
    }

    override fun onBindViewHolder(holder: ResultcardViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
