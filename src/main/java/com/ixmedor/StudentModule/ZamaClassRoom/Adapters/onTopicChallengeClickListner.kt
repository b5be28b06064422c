/*
 * Single callback that delivers a clicked TopicChallenges item and its position.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Adapters

import com.ixmedor.StudentModule.ZamaClassRoom.Model.TopicChallenges

interface onTopicChallengeClickListner {

    fun onItemClick(topicChallenges: TopicChallenges, position: Int)
}
