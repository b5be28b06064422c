/*
 * Callback receiving the tapped Audios item and its adapter position.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters

import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Audios

interface onAudioClickListner {
    fun onAudioClickListner(item: Audios, position: Int)

}
