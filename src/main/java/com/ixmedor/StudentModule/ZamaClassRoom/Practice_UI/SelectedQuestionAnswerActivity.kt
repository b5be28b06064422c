/*
 * Shows one question and its answer, read from the "Question" and "Answer" string extras of the
 * launching intent, under a banner ad. The back button closes the screen.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import kotlinx.android.synthetic.main.activity_selected_question_answer.*

class SelectedQuestionAnswerActivity : AppCompatActivity() {
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_question_answer)
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)

        // If the extra is missing, getStringExtra returns null and the text view shows nothing.
        Question.text = intent.getStringExtra("Question")
        answer.text = intent.getStringExtra("Answer")

        back_question.setOnClickListener {
            finish()
        }
    }
}
