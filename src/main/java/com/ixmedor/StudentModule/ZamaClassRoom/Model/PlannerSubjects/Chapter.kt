/*
 * Groups a chapter's name and id with its list of topics.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.PlannerSubjects

data class Chapter(
    val chapter_name: String,
    val chapter_id: String,
    val topics: List<Topic>
)
