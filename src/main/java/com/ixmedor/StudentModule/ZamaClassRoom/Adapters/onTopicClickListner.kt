/*
 * Single callback that delivers a clicked ThisChapertsTopic item and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics.ThisChapertsTopic

interface onTopicClickListner {

    fun onItemClick(thisChapertsTopic: ThisChapertsTopic, position: Int)
}
