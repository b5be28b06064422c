/*
 * Groups a chapter's Detail topics; only isExpanded is var, so it changes in place.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics

data class Chap(
    val chapter_id: String,
    val chapter_name: String,
    val detail: List<Detail>,
    val employee_id: String,
    val subject_id: String,
    var isExpanded: Boolean
)
