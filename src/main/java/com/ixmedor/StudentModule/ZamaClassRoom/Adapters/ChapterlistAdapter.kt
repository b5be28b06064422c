/*
 * Lists a subject's chapters, one single_practice_chapter_view row per ThisSubjectsChapert.
 * ChapterslistViewHolder does the binding and forwards the taps.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters.ThisSubjectsChapert

class ChapterlistAdapter(var items:List<ThisSubjectsChapert>, var clickListner:onChpaterClickListner)
    : RecyclerView.Adapter<ChapterslistViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterslistViewHolder {
        return ChapterslistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_practice_chapter_view, parent, false))
    }



    override fun onBindViewHolder(holder: ChapterslistViewHolder, position: Int) {
        // Every bind passes the same listener, so all rows report taps to one receiver, along with
        // the chapter and its position.
        holder.initialize(items[position],clickListner)
    }
}
