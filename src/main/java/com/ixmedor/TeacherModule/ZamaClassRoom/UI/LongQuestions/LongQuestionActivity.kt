/*
 * Shows the teacher's long questions for the current topic and opens the screens that add or edit
 * them. Each time the activity resumes, Long_Questions fetches the list for the teacher barcode
 * and Teache_Constants.topic_ID and installs a fresh LQListAdapter. As a result, returning from
 * AddNewLQActivity or UpdateLQActivity shows the server's current data. The activity is also the
 * adapter's click listener: a tapped row is copied field by field into extras and opened in
 * UpdateLQActivity.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.LongQuestions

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
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.LQListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onLQClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ.LQList
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.LQ.LongQuest

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements onLQClickListner so the adapter built here can hand back the tapped item and its
 * position.
 */
class LongQuestionActivity : TeacherSavedInfo(), onLQClickListner {
    /**
     * Set in onCreate, which runs before the first onPostResume, so the fetch always has a barcode
     * to read.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Runs after every resume, including the first start and each return from the add or edit
     * screens, so the list reloads each time.
     */
    override fun onPostResume() {
        super.onPostResume()
        Long_Questions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_long_question)

        Banner_Ad(this@LongQuestionActivity)
        teacherLoginInfo = Get_TeacherLogin_Informations(this@LongQuestionActivity)!!

        findViewById<AppCompatButton>(R.id.add_new_tf).setOnClickListener {
            startActivity(Intent(this@LongQuestionActivity, AddNewLQActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.back_lq).setOnClickListener {
            finish()
        }
    }


    private fun Long_Questions() {
        // Dismisses any dialog left from an earlier resume before making a new one, so repeated
        // resumes do not stack dialogs; the isInitialized check covers the first run, when no
        // dialog exists yet.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retrofitInstance = StudentRetrofitInstanceClient.getRetrofitInstance()
        val retrofitAPI = retrofitInstance.create(TeacherAPIInterface::class.java)
        retrofitAPI.Long_Questions(
            teacherLoginInfo.barcode, Teache_Constants.topic_ID
        )
            .enqueue(object : Callback<LQList?> {
                override fun onResponse(call: Call<LQList?>, response: Response<LQList?>) {
                    progressDialog.cancel()
                    if (response.code() == 200) {
                        val body: LQList? = response.body()
                        // The body!! assertion throws if a 200 response has no body; status 1
                        // means the list in long_quest can be shown.
                        if (body!!.status == 1) {

                            // Every successful load sets a new adapter and layout manager, which
                            // replace whatever list was shown before.
                            val lqListAdapter: LQListAdapter =
                                LQListAdapter(body.long_quest, this@LongQuestionActivity)

                            findViewById<RecyclerView>(R.id.true_false_list).layoutManager =
                                LinearLayoutManager(
                                    this@LongQuestionActivity,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.true_false_list).adapter =
                                lqListAdapter

                        } else {
                            // On any status other than 1, the earlier list, if there is one, stays
                            // visible under the toast.
                            Toast.makeText(
                                this@LongQuestionActivity,
                                body.message,
                                Toast.LENGTH_LONG
                            ).show()

                        }

                    } else {
                        Toast.makeText(
                            this@LongQuestionActivity,
                            getString(R.string.contact_to_developerteam),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailure(call: Call<LQList?>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@LongQuestionActivity,
                        getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

    /**
     * Sends the item's fields as extras; UpdateLQActivity must read these exact key strings,
     * including "Chpater_ID", or it gets no value for that field.
     */
    override fun onLQClickListner(longQuest: LongQuest, position: Int) {
        val intent = Intent(this@LongQuestionActivity, UpdateLQActivity::class.java)
        intent.putExtra("Question", longQuest.question)
        intent.putExtra("Answer", longQuest.answer)
        intent.putExtra("Chpater_ID", longQuest.chapter_id)
        intent.putExtra("Subject_ID", longQuest.subject_id)
        intent.putExtra("Topic_ID", longQuest.topic_id)
        intent.putExtra("Question_ID", longQuest.id)
        intent.putExtra("Level", longQuest.difficulty_level)

        startActivity(intent)
    }
}
