/*
 * Holds one audio item's length, name, URL, chapter and topic, all as strings.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model.StudyResources

data class Audio(
    val Audio_Length: String,
    val Audio_Name: String,
    val Audio_Url: String,
    val Chapter_Name: String,
    val Topic_Name: String
)
