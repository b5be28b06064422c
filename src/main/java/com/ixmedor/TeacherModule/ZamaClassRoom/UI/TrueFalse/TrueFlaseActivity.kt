/*
 * Lists the true/false questions for the current topic and opens the screens that add or edit
 * them. onPostResume calls TrueFalse each time the activity returns to the foreground, including
 * after onCreate and after returning from AddNewTrueFlaseActivity, so the list always reloads.
 * TrueFalse requests the questions by login barcode and Teache_Constants.topic_ID. It then binds
 * them to a TrueFalseListAdapter that has this activity as its click listener. A tapped row
 * reaches onTFClickListner, which copies the question's fields into extras for
 * UpdateTrueFalseActivity.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.TrueFalse

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.TrueFalseListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onTFClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse.TrueFalse
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.TrueFalse.TrueFalseList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TrueFlaseActivity : TeacherSavedInfo(), onTFClickListner {
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo

    /**
     * Because this runs on every resume, returning from the add or update screen reloads the list
     * without any explicit result handling.
     */
    override fun onPostResume() {
        super.onPostResume()
        TrueFalse()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_true_flase2)
        Banner_Ad(this)
        // This field must be set here, because onPostResume runs after onCreate and TrueFalse
        // reads its barcode.
        teacherLoginInfo = Get_TeacherLogin_Informations(this)!!

        val button = findViewById<AppCompatButton>(R.id.add_new_tf)
        button.setOnClickListener {
            val i = Intent(this, AddNewTrueFlaseActivity::class.java)
            startActivity(i)
        }
        val linear = findViewById<View>(R.id.back_tfs) as LinearLayout
        linear.setOnClickListener {
            this.finish()
        }
    }


    /**
     * Fetches the questions for the stored topic and replaces the RecyclerView's adapter with the
     * result.
     */
    private fun TrueFalse() {
        // Each load first dismisses the previous dialog, then builds a new one, which the
        // callbacks below cancel.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Once shown, the dialog cannot be dismissed by the user, so the screen stays blocked
        // until a callback cancels it.
        progressDialog.setCancelable(false)
        val apiInterface: TeacherAPIInterface = StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        val call = apiInterface.Ture_False(
            teacherLoginInfo.barcode,
            Teache_Constants.topic_ID)

        call.enqueue(object : Callback<TrueFalseList> {
            override fun onResponse(call: Call<TrueFalseList>, response: Response<TrueFalseList>) {
                progressDialog.cancel()
                // A non-200 code only cancels the dialog, and the list on screen stays as it was.
                if (response.code() == 200) {
                    // The !! throws if a 200 response carries no body.
                    val jsonResponse: TrueFalseList? = response.body()!!
                    if (jsonResponse!!.status == 1) {
                        // Each successful load builds a new adapter and layout manager, which
                        // discards the previous list rather than updating it; passing this
                        // activity routes row taps to onTFClickListner.
                        val truelist= TrueFalseListAdapter(jsonResponse.true_false,this@TrueFlaseActivity)
                        val rvChapter = findViewById<RecyclerView>(
                            R.id.true_false_list
                        )
                        rvChapter.layoutManager = LinearLayoutManager(
                            this@TrueFlaseActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        rvChapter.adapter = truelist
                    } else {
                        // For a status other than 1, the returned message is shown and any list
                        // from an earlier load stays visible.
                        Toast.makeText(this@TrueFlaseActivity,
                            jsonResponse.message,
                            Toast.LENGTH_LONG).show()
                    }
                }
            }
            // Reached when the request produces no HTTP response; the fixed text is shown and the
            // list is left unchanged.
            override fun onFailure(call: Call<TrueFalseList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(this@TrueFlaseActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Intent extras are looked up by exact key, so these strings, spelled as they are here, must
     * match the keys UpdateTrueFalseActivity reads.
     */
    override fun onTFClickListner(trueFalse: TrueFalse, position: Int) {
        val i = Intent(this@TrueFlaseActivity,
            UpdateTrueFalseActivity::class.java)
        i.putExtra("Question", trueFalse.question)
        i.putExtra("Answer", trueFalse.answer)
        i.putExtra("Chpater_ID", trueFalse.chapter_id)
        i.putExtra("Subject_ID", trueFalse.subject_id)
        i.putExtra("Topic_ID", trueFalse.topic_id)
        i.putExtra("Question_ID", trueFalse.true_false_id)
        i.putExtra("Level", trueFalse.difficulty_level)
        startActivity(i)
    }
}
