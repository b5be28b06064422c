/*
 * Carries an audio clip's name, URL and length, plus its chapter and topic names, all as strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.Syallabus

data class TopicAudio(
    val Audio_Length: String,
    val Audio_Name: String,
    val Audio_Url: String,
    val Chapter_Name: String,
    val Topic_Name: String
)
