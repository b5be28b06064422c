/*
 * Callback receiving a tapped Audio item and its list position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Audio

public interface onAudioClickListner {
    fun onItemClick(audio: Audio, position: Int)
}
