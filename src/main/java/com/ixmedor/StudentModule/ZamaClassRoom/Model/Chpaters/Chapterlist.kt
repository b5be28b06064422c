/*
 * Pairs integer error and status codes and a message with a list of ThisSubjectsChapert records.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters

data class Chapterlist(
    val error: Int,
    val message: String,
    val status: Int,
    val thisSubjectsChaperts: List<ThisSubjectsChapert>
)
