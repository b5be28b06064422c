/*
 * Pairs one subject name with its ordered list of Chapter entries.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Planners

data class Subject(
    val chapters: List<Chapter>,
    val subject: String
)
