/*
 * Single callback that delivers a clicked TopicVideo and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus.TopicVideo

interface onTopicVideoClickListner {

    fun onItemClick(topicVideo: TopicVideo, position: Int)
}
