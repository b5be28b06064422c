/*
 * Loads one quiz by the id passed in the Intent and lets the student open its objective or
 * subjective part. onCreate records the id in Student_Constants.selected_Quiz_ID, where
 * PaperResultCardActivity later reads it. It then empties the shared question lists, wires the two
 * buttons and calls Get_Quiz. Get_Quiz fetches the quiz using the student's barcode. On status 1
 * it fills those shared lists, which the buttons check at click time before opening
 * ObjectiveActivity or SubjectiveActivity.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Activitites

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Quiz.QuizData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectedQuizeActivity : AppCompatActivity() {

    private lateinit var progressDialog: ProgressDialog
    lateinit var Quiz_ID: String
    private lateinit var studentLoginInfo: StudentLoginInfo
    /**
     * A plain instance is built for its helper methods, because this class extends
     * AppCompatActivity directly.
     */
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var quizData: QuizData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selected_quize)

        findViewById<LinearLayout>(R.id.quiz_back).setOnClickListener { finish() }

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // The id is required; a missing extra throws at the !!.
        Quiz_ID = intent.getStringExtra("Quiz_ID")!!

        Student_Constants.selected_Quiz_ID = Quiz_ID
        // Clearing the lists drops questions left over from a quiz opened earlier. Until Get_Quiz
        // succeeds, both buttons report that nothing was found.
        Student_Constants.shortQuestions = emptyList()
        Student_Constants.long_Questions = emptyList()
        Student_Constants.MCQs = emptyList()
        Student_Constants.BLANKs = emptyList()
        Student_Constants.TrueFalse = emptyList()

        findViewById<AppCompatButton>(R.id.objectives).setOnClickListener {
            // Objective mode needs at least one MCQ, blank or true/false item. For example, two
            // MCQs and nothing else still opens ObjectiveActivity.
            if (Student_Constants.MCQs.isEmpty() && Student_Constants.BLANKs.isEmpty() && Student_Constants.TrueFalse.isEmpty()) {
                Toast.makeText(this, getString(R.string.no_Objective_found), Toast.LENGTH_SHORT)
                    .show()
            } else {
                startActivity(Intent(this, ObjectiveActivity::class.java))
            }
        }

        findViewById<AppCompatButton>(R.id.subjective).setOnClickListener {

            // Subjective mode opens when either short or long questions exist.
            if (Student_Constants.shortQuestions.isEmpty() && Student_Constants.long_Questions.isEmpty()) {
                Toast.makeText(this, getString(R.string.no_subjective_found), Toast.LENGTH_SHORT)
                    .show()
            } else {
                startActivity(Intent(this, SubjectiveActivity::class.java))
            }
        }

        Get_Quiz()

    }

    private fun Get_Quiz() {
        // While the fetch is running, the modal, non-cancellable dialog stops the buttons from
        // being tapped.
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_subjects))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val sapii = StudentRetrofitInstanceClient.retrofitInstance.create(
            StudentAPIInterface::class.java
        )
        sapii.Selected_Quiz(studentLoginInfo.barcode, Quiz_ID)
            .enqueue(object : Callback<QuizData> {
                override fun onResponse(
                    call: Call<QuizData>,
                    response: Response<QuizData>
                ) {
                    progressDialog!!.cancel()
                    // Only HTTP 200 is handled, and a null body throws at the !!. Any other code
                    // just closes the dialog, with no message.
                    if (response.code() == 200) {
                        quizData = response.body()!!

                        if (quizData.status == 1) {

                            Student_Constants.marks_Sheet = quizData.detail
                            // Sections missing from the response arrive as null and are stored as
                            // empty lists, so the isEmpty checks in the button handlers keep
                            // working.
                            Student_Constants.shortQuestions = quizData.Sqs ?: emptyList()
                            Student_Constants.long_Questions = quizData.Lqs ?: emptyList()
                            Student_Constants.MCQs = quizData.MCQ ?: emptyList()
                            Student_Constants.BLANKs = quizData.BLANKS ?: emptyList()
                            Student_Constants.TrueFalse = quizData.TF ?: emptyList()
                            // The same detail object is stored under both marks_Sheet and detials.
                            Student_Constants.detials = quizData.detail

                        } else {
                            // A status other than 1 leaves the lists empty, so both buttons keep
                            // reporting that no questions were found.
                            Toast.makeText(
                                this@SelectedQuizeActivity,
                                quizData.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                // Transport failures close the dialog and show the generic contact text.
                override fun onFailure(call: Call<QuizData>, t: Throwable) {
                    progressDialog!!.cancel()
                    Toast.makeText(
                        this@SelectedQuizeActivity,
                        getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG
                    ).show()
                }
            })
    }
}
