/*
 * Shows the teacher's short questions for the current topic and opens the screens that add or edit
 * one. The list is fetched in onPostResume, not onCreate, so it loads on first display and again
 * on every return, including after AddNewSQActivity or UpdateSQActivity close. Long_Questions
 * sends the barcode and Teache_Constants.topic_ID, and on status 1 it binds a fresh SQListAdapter
 * that is given this activity as its onSQClickListner. A tapped row calls back into
 * onSQClickListner, which copies the row's fields into extras for UpdateSQActivity.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.ShortQuestions

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.SQListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onSQClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ.SQList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.SQ.ShortQuest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShortQuestionsActivity : TeacherSavedInfo(),onSQClickListner {
    /**
     * Assigned in onCreate, which the lifecycle runs before onPostResume, so Long_Questions can
     * always read its barcode.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    override fun onPostResume() {
        super.onPostResume()
        // Reloading on each resume is what brings in questions added or changed elsewhere, since
        // neither child screen returns a result.
        Long_Questions()

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_short_questions2)

        Banner_Ad(this)
        // Throws through the non-null assertion when no saved login is returned.
        teacherLoginInfo=Get_TeacherLogin_Informations(this)!!

        findViewById<AppCompatButton>(R.id.add_new_tf)
            .setOnClickListener {
                // Started without a result request; the new question shows up through the reload
                // in onPostResume.
                startActivity(Intent(this,AddNewSQActivity::class.java))

            }



        findViewById<LinearLayout>(R.id.back_sqs).setOnClickListener {
            finish()
        }


    }
    private fun Long_Questions(){

        // The isInitialized guard covers the first load, when no dialog exists yet and reading the
        // lateinit field would throw.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        progressDialog= ProgressDialog(this)
        progressDialog.isIndeterminate=true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Not cancellable. Each reload first dismisses the previous dialog, then creates a new one
        // for the response callbacks to close.
        progressDialog.setCancelable(false)

        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Short_Questions(teacherLoginInfo.barcode, Teache_Constants.topic_ID)
            .enqueue(object : Callback<SQList> {
                override fun onResponse(call: Call<SQList>, response: Response<SQList>) {
                    progressDialog.cancel()
                    if (response.code()==200){
                        if (response.body()!!.status==1){
                            // Each successful load builds a new adapter from the returned list,
                            // replacing the previous rows rather than merging them.
                            val LQ_Adapter=SQListAdapter(response.body()!!.short_quest,this@ShortQuestionsActivity)
                            // The layout manager is set again on every load as well, always as a
                            // vertical list.
                            findViewById<RecyclerView>(R.id.true_false_list).layoutManager= LinearLayoutManager(this@ShortQuestionsActivity,RecyclerView.VERTICAL,false)
                            findViewById<RecyclerView>(R.id.true_false_list).adapter=LQ_Adapter

                        }else{
                            // On a non-1 status the earlier rows stay on screen, or the list stays
                            // empty on the first load.
                            Toast.makeText(this@ShortQuestionsActivity,response.body()!!.message,Toast.LENGTH_LONG).show()
                        }
                    }else{
                        Toast.makeText(this@ShortQuestionsActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                    }
                }

                // A failure also leaves the current rows in place, so a later resume is the next
                // chance to reload.
                override fun onFailure(call: Call<SQList>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@ShortQuestionsActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show();
                }

            })
    }

    /**
     * The receiving screen has to read these exact extra keys, including the "Chpater_ID"
     * spelling, or it gets no value for that field.
     */
    override fun onSQClickListner(shortQuest: ShortQuest, position: Int) {
        startActivity(Intent(this,UpdateSQActivity::class.java)
            .putExtra("Question",shortQuest.question)
            .putExtra("Answer",shortQuest.answer)
            .putExtra("Chpater_ID",shortQuest.chapter_id)
            .putExtra("Subject_ID",shortQuest.subject_id)
            .putExtra("Topic_ID",shortQuest.topic_id)
            .putExtra("Question_ID",shortQuest.id).putExtra("Level",shortQuest.difficulty_level)

        )
    }
}
