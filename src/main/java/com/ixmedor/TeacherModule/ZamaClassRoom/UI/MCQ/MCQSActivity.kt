/*
 * Shows the teacher's multiple-choice questions for the current topic and opens the screens for
 * adding or editing them. MCQS fetches the list using the teacher's barcode and
 * Teache_Constants.topic_ID, then fills the list view. MCQS runs from onPostResume, so the list
 * reloads each time the screen comes back, including after an add or an edit. Tapping a question
 * passes its data to UpdateMCQActivity.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.MCQ

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.MCQListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onMCQClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ.MCQList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.MCQ.Mcq

import kotlinx.android.synthetic.main.activity_m_c_q_s.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MCQSActivity : TeacherSavedInfo() ,onMCQClickListner {
    /**
     * onPostResume runs after onCreate, so teacherLoginInfo is set before MCQS reads it. Loading
     * here rather than in onCreate refreshes the list on every return to this screen.
     */
    override fun onPostResume() {
     super.onPostResume()
        MCQS()
    }
    lateinit var teacherLoginInfo : TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_m_c_q_s)
        Banner_Ad(this)
        // Throws if no login is stored, and MCQS needs the barcode from this object.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!
        add_new_tf.setOnClickListener {
            startActivity(Intent(this , AddNewMCQActivity::class.java))
        }
        back_mcq.setOnClickListener {
            finish()
        }
    }
    private  fun MCQS(){
        // A dialog left from an earlier resume is dismissed first, so repeated resumes do not
        // stack dialogs.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retrofit = StudentRetrofitInstanceClient.getRetrofitInstance()
        val api = retrofit.create(TeacherAPIInterface::class.java)
        api.MCQS(
                teacherLoginInfo.barcode,
                Teache_Constants.topic_ID
        ).enqueue(object  : Callback<MCQList> {
            override fun onResponse(call: Call<MCQList>, response: Response<MCQList>) {
                progressDialog.cancel()
                // On HTTP 200 with status 1, a new adapter replaces the old list. Any other status
                // shows the server message, and non-200 codes only cancel the dialog.
                if (response.code() == 200){
                    val post = response.body()!!
                    if (post.status == 1){
                        val mcQsOptionsListAdapter = MCQListAdapter(post.mcqs , this@MCQSActivity)
                        true_false_list.layoutManager =
                                LinearLayoutManager(this@MCQSActivity, LinearLayoutManager.VERTICAL, false)
                        true_false_list.adapter = mcQsOptionsListAdapter
                    }else {
                        Toast.makeText(this@MCQSActivity , post.message , Toast.LENGTH_LONG).show()
                    }
                }
            }
            override fun onFailure(call: Call<MCQList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@MCQSActivity , getString(R.string.contact_to_developerteam) , Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onMCQClickListner(mcq: Mcq, position: Int) {
        // The options go through the shared Teache_Constants.MCQ_Options field rather than the
        // intent, so they are set before the edit screen starts. The other fields travel as extras
        // under these exact keys, spelling included.
        Teache_Constants.MCQ_Options = mcq.options
        val intent = Intent(this , UpdateMCQActivity::class.java)
        intent.putExtra("Question" , mcq.question)
        intent.putExtra("Chpater_ID" , mcq.chapter_id)
        intent.putExtra("Subject_ID" , mcq.subject_id)
        intent.putExtra("Topic_ID" , mcq.topic_id)
        intent.putExtra("Question_ID" , mcq.mcqs_id)
        startActivity(intent)
    }
}
