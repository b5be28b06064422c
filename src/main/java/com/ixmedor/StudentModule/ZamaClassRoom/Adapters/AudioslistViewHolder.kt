/*
 * Fills one audio row with topic, name and length text, and forwards taps on the whole row to the
 * listener.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Audio

class AudioslistViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView){
    private var topic_name: TextView?=null
    private var audio_name: TextView?=null
    private var audio_lenght: TextView?=null
    private var pause: AppCompatImageView?=null
    private var play: AppCompatImageView?=null

    /**
     * Views are looked up again on every bind, so a recycled holder always points at its own item
     * views. The listener set here replaces the one from the previous bind.
     */
    fun initialize(audio: Audio, action: onAudioClickListner) {
        topic_name=itemView.findViewById(R.id.topic_name)
        audio_name=itemView.findViewById(R.id.audio_name)
        audio_lenght=itemView.findViewById(R.id.audio_lenght)
        play=itemView.findViewById(R.id.play)
        pause=itemView.findViewById(R.id.play)

        topic_name?.text=audio.Topic_Name
        audio_name?.text=audio.Audio_Name
        audio_lenght?.text=audio.Audio_Length



        itemView.setOnClickListener {
            action.onItemClick(audio, adapterPosition)
        }

    }




}
