/*
 * Same shape as Chapter, except its topics list holds TopicX instead of Topic.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

data class ChapterX(
    val chapter: String,
    val topics: List<TopicX>
)
