/*
 * Shows one assessment's mark breakdown, read from the intent extras that
 * TotalAssesstmentsActivity puts when a row is tapped. It extends SaveStudentInfo, so the banner
 * ad helper is called on itself.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Assesstments

import android.os.Bundle

import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo

import kotlinx.android.synthetic.main.activity_assesstment_result.*

class AssesstmentResultActivity :SaveStudentInfo() {
    var Total_Marks : String =""
    var Obtained_Marks : String =""
    var SQ_Marks: String = ""
    var LQ_Marks: String = ""
    var Percentage: String = ""
    var Date: String = ""
    var QUiz : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assesstment_result)
        Load_Banner_Ad(this)
        // Each extra is forced non-null, so launching without any of these seven keys throws a
        // NullPointerException.
        Total_Marks = intent.getStringExtra("Total_Marks")!!
        Obtained_Marks = intent.getStringExtra("Obtained_Marks")!!
        SQ_Marks = intent.getStringExtra("SQ_Marks")!!
        LQ_Marks = intent.getStringExtra("LQ_Marks")!!
        Percentage = intent.getStringExtra("Percentage")!!
        Date = intent.getStringExtra("Date")!!
        QUiz = intent.getStringExtra("QUiz")!!
        // Sum of short-question, long-question and obtained marks
        val marksSum = SQ_Marks.toInt() + LQ_Marks.toInt() + Obtained_Marks.toInt()
        obtained_marks.text = Obtained_Marks
        short_questions.text = SQ_Marks
        long_questions.text = LQ_Marks
        percentage.text = "$Percentage%"
        total_marks.text = "$marksSum/$Total_Marks"
        back_assesstment.setOnClickListener {
            finish()
        }

    }
}
