/*
 * Shows a list of Audios in a RecyclerView, inflating single_audio_view for each row and passing
 * the item and the shared onAudioClickListner to AudioViewHolder.initialize. The row count follows
 * items.size, so an empty list shows no rows.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Audios

class RecordedAudiosListAdapter(var items: List<Audios>, var clickListner: onAudioClickListner) :
    RecyclerView.Adapter<AudioViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AudioViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.single_audio_view, parent, false)
        return AudioViewHolder(view)
    }

    override fun onBindViewHolder(holder: AudioViewHolder, position: Int) {
        holder.initialize(items[position], clickListner)
    }
}
