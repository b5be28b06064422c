/*
 * Holds two mutable String fields, true_or_False and status, that callers may reassign.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Model

class TrueFalseSelection {
    var true_or_False:String = ""
    var status:String = ""
}
