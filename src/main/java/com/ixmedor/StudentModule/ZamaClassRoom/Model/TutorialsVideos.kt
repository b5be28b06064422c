package com.ixmedor.StudentModule.ZamaClassRoom.Model

/**
 * Every field defaults to empty or zero, so unset instances carry no video code or title.
 */
class TutorialsVideos {
    var Video_Code:String = ""
    var Tumbnail:Int = 0
    var Video_Title:String = ""
}
