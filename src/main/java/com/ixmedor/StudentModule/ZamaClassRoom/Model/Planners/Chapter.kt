/*
 * Pairs a chapter string with its ordered list of Topic entries.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

data class Chapter(
    val chapter: String,
    val topics: List<Topic>
)
