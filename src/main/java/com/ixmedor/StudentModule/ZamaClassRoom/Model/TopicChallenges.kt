/*
 * Pairs a mutable title string with an Int image value, both with defaults.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model

class TopicChallenges {
    var title:String = ""
    var image:Int = 0
}
