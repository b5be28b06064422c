/*
 * Holds a video link and its status text; each must be set before it is read.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Models

class TopicVidoes {
    lateinit var link:String
    lateinit var status:String
}
