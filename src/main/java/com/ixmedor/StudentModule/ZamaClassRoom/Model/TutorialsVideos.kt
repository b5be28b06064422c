/*
 * Holds a video_Code string, an Int tumbnail and a video_Title, all mutable.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model

class TutorialsVideos {
    var video_Code:String = ""
    var tumbnail:Int = 0
    var video_Title:String = ""
}
