/*
 * Holds one audio clip's link, length and name, with its chapter and topic names.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models

class Audios {
    lateinit var audio_Link:String
    lateinit var audio_Lenght:String
    lateinit var audio_Name:String
    lateinit var chapter_Name:String
    lateinit var topic_Name:String
}
