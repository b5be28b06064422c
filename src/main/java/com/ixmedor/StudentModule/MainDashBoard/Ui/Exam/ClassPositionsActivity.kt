/*
 * Fetches the class positions for the signed-in student's selected exam and lists them in a
 * RecyclerView. onCreate loads the stored login info, then Class_Position sends the barcode and
 * Student_Constants.selected_Exam through Retrofit and returns at once, so the list appears only
 * when the asynchronous callback runs. A non-cancellable progress dialog covers the screen from
 * the request until a callback path cancels it. A server status of 1 fills the list, while other
 * statuses, HTTP errors and network failures end in a toast.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui.Exam

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ClassPositionsListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onPositionClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Exams.StudentExamsList
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.Position.ClassPositions
import com.ixmedor.StudentModule.MainDashBoard.Models.Position.Position

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClassPositionsActivity : AppCompatActivity(), onPositionClickListner {
    private lateinit var sessions: ArrayList<String>
    private var Selected_Session: String? = null
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog
    private var studentExamsList: StudentExamsList? = null
    private lateinit var studentLoginInfo: StudentLoginInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_positions)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // The !! throws if no login info is stored, so this screen needs a signed-in student; its
        // barcode is the identifier sent with the request.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        Class_Position(studentLoginInfo.barcode,"4")

        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }

    }

    /**
     * Each call builds a new dialog, and all three callback paths (HTTP 200, other codes, failure)
     * cancel it.
     */
    private fun Class_Position(barcode: String, session_id: String) {
        this.progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_exams))
        progressDialog.show()
        progressDialog.setCancelable(false)

        val retrofitInstance =
            StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        // The exam id is read from the shared Student_Constants.selected_Exam rather than a
        // parameter, so it must already hold the wanted exam when this runs.
        val getData = retrofitInstance.Class_Position(barcode,Student_Constants.selected_Exam)
        getData.enqueue(object : Callback<ClassPositions> {
            // On Android, Retrofit runs this callback on the main thread, which is why it can
            // touch views and show toasts directly.
            override fun onResponse(
                call: Call<ClassPositions>,
                response: Response<ClassPositions>
            ) {
                // Only HTTP 200 reads the body; any other code shows a generic message. A 200 with
                // no body makes the !! below throw.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val studnetlistebody = response.body()!!
                    // status is the server's own success flag inside an HTTP 200; any value other
                    // than 1 shows the message the server sent.
                    if (studnetlistebody.status == 1) {
                        // The layout manager and adapter are attached only after a successful
                        // load, so the list stays empty until then.
                        findViewById<RecyclerView>(R.id.exams_grades_list).layoutManager = LinearLayoutManager(this@ClassPositionsActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        val examsListAdapter = ClassPositionsListAdapter(
                            studnetlistebody.positions,this@ClassPositionsActivity
                        )
                        findViewById<RecyclerView>(R.id.exams_grades_list).adapter = examsListAdapter
                    } else {
                        Toast.makeText(this@ClassPositionsActivity, studnetlistebody.message, Toast.LENGTH_LONG).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@ClassPositionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Network errors and responses that could not be converted land here; the throwable is
            // dropped and the user sees the generic text.
            override fun onFailure(call: Call<ClassPositions>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@ClassPositionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }

        })
    }

    override fun onPositionClickListner(item: Position, position:Int ) {

    }

}
