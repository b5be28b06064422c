/*
 * Feeds a nullable list of Audio items to a RecyclerView. Each row is inflated from
 * single_audio_view, and AudioslistViewHolder binds it and forwards its taps.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixmedor.R
import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Audio

class AudiosListAdapter(var items:List<Audio>?, var clickListner: onAudioClickListner)
    : RecyclerView.Adapter<AudioslistViewHolder>() {

    override fun getItemCount(): Int {
        // The list must be set before the RecyclerView asks for a count. If items is null, the !!
        // throws here, and onBindViewHolder has the same precondition.
        return items!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioslistViewHolder {
        return AudioslistViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.single_audio_view, parent, false))
    }



    override fun onBindViewHolder(holder: AudioslistViewHolder, position: Int) {

        holder.initialize(items!![position],clickListner)
    }

}
