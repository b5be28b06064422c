/*
 * Pairs one subject name with its list of ChapterX entries.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

data class SubjectX(
    val chapters: List<ChapterX>,
    val subject: String
)
