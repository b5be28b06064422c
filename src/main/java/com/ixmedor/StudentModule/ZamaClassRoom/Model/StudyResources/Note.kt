/*
 * Holds a note's heading, body text and background color, each as a string.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources

data class Note(
    val Notes_Background_Color: String,
    val Notes_Heading: String,
    val Notes_Text: String
)
