/*
 * Binds one audio entry to a list row, filling its text views from an Audios model and reporting
 * row taps to a listener.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Audios

class AudioViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {

    private var  topic_name: TextView? = null
    private var  audio_name: TextView? = null
    private var  audio_lenght: TextView?= null

    private var play: AppCompatImageView?= null
    private var pause: AppCompatImageView?= null

    /**
     * Views are looked up again on every bind rather than once in the constructor, so each call
     * reassigns the fields before setting the text.
     */
    fun initialize(audios: Audios, action: onAudioClickListner) {

        topic_name = itemView.findViewById(R.id.topic_names)
        audio_name = itemView.findViewById(R.id.audio_name)
        audio_lenght = itemView.findViewById(R.id.audio_lenght)
        play = itemView.findViewById(R.id.play)
        pause = itemView.findViewById(R.id.play)

        topic_name?.setText(audios.topic_Name)
        audio_name?.setText(audios.audio_Name)
        audio_lenght?.setText(audios.audio_Lenght)

        // adapterPosition is read when the tap happens, not at bind time, so it follows any later
        // moves of the row.
        itemView.setOnClickListener { action.onAudioClickListner(audios, adapterPosition) }
    }
}
