package com.ixmedor.TeacherModule.ZamaClassRoom.Models

/**
 * Audio clip record; any field read before assignment throws.
 */
class Audios {
    lateinit var Audio_Link:String
    lateinit var Audio_Lenght:String
    lateinit var Audio_Name:String
    lateinit var Chapter_Name:String
    lateinit var Topic_Name:String
}
