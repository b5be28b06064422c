/*
 * Wraps a list of ThisChapertsTopic entries with error, status and message fields.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Topics

data class TopicList(
    val error: Int,
    val message: String,
    val status: Int,
    val thisChapertsTopics: List<ThisChapertsTopic>
)
