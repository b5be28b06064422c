/*
 * Holds a note's heading, body text and background colour, each as a plain string.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus

data class TopicText(
    val Notes_Background_Color: String,
    val Notes_Heading: String,
    val Notes_Text: String
)
