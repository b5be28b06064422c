/*
 * Single callback that delivers a clicked Video and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources.Video

interface onVideoClickListner {

    fun onItemClick(video: Video, position: Int)
}
