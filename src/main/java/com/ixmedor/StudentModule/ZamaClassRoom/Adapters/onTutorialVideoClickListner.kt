/*
 * Single callback that delivers a clicked TutorialsVideos item and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.TutorialsVideos

interface onTutorialVideoClickListner {

    fun onTutorialVideoClickListner(tutorialsVideos: TutorialsVideos, position: Int)
}
