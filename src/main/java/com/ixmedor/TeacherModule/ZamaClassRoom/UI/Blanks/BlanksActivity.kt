/*
 * Lists the fill-in-the-blank questions for the current topic and sends the teacher on to add or
 * edit them. Blnks fetches the list through Retrofit using the saved teacher barcode and the topic
 * ID in Teache_Constants. On a success status it binds the list to a RecyclerView through
 * BlanksListAdapter. Loading starts from onPostResume rather than onCreate, so the list refreshes
 * whenever this screen comes back into view, for example after AddNewBlankActivity finishes. Row
 * taps arrive through onBlnksClickListner and open UpdateBlanksActivity with the row's fields as
 * extras.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Blanks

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
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.BlanksListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onBlnksClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks.Blank
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Blanks.BlanksList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlanksActivity : TeacherSavedInfo(), onBlnksClickListner {
    private lateinit var progressDialog: ProgressDialog
    lateinit var teacherLoginInfo: TeacherLoginInfo


    /**
     * This runs after every resume, including the first one after onCreate, so teacherLoginInfo is
     * already set when Blnks reads it.
     */
    override fun onPostResume() {
        super.onPostResume()
        Blnks()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blanks2)
        Banner_Ad(this@BlanksActivity)
        teacherLoginInfo = Get_TeacherLogin_Informations(this@BlanksActivity)!!


        findViewById<AppCompatButton>(R.id.add_new_tf).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AddNewBlankActivity::class.java
                )
            )
        }
        findViewById<LinearLayout>(R.id.back_blanks).setOnClickListener {
            finish()
        }
    }
    private fun Blnks() {
        // Each reload creates a new dialog. Dismissing the previous one first keeps an older
        // dialog from staying on screen when a resume happens before its callback has run.
        if (::progressDialog.isInitialized) progressDialog.dismiss()
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(this.getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val serviceGenerator =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        val getcodes =
            serviceGenerator.Blanks(
                teacherLoginInfo.barcode,
                Teache_Constants.topic_ID
            )
        getcodes.enqueue(object : Callback<BlanksList> {
            override fun onResponse(
                call: Call<BlanksList>,
                response: Response<BlanksList>
            ) {
                progressDialog.cancel()
                // A non-200 code only closes the dialog: no message is shown, and any earlier list
                // stays in place.
                if (response.code() == 200) {
                    val myinfo = response.body()!!
                    if (myinfo.status.equals(1)) {
                        // Each successful load sets a new adapter and layout manager, replacing
                        // the old ones rather than updating them. Passing this activity as the
                        // listener sends row taps to onBlnksClickListner.
                        val listadapter =
                            BlanksListAdapter(myinfo.blanks, this@BlanksActivity)
                        findViewById<RecyclerView>(R.id.true_false_list).layoutManager =
                            LinearLayoutManager(this@BlanksActivity, LinearLayoutManager.VERTICAL, false)
                        findViewById<RecyclerView>(R.id.true_false_list).adapter = listadapter
                    } else {
                        Toast.makeText(this@BlanksActivity, myinfo.message, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            override fun onFailure(call: Call<BlanksList>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@BlanksActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Extras are looked up by exact key string, so UpdateBlanksActivity must read these keys
     * spelled exactly as written here. The position argument is not used.
     */
    override fun onBlnksClickListner(blank: Blank, position: Int) {
        val intent = Intent(this,UpdateBlanksActivity::class.java)
        intent.putExtra("Question",blank.question)
        intent.putExtra("Answer",blank.answer)
        intent.putExtra("Chpater_ID",blank.chapter_id)
        intent.putExtra("Subject_ID",blank.subject_id)
        intent.putExtra("Topic_ID",blank.topic_id)
        intent.putExtra("Question_ID",blank.blanks_id)
        intent.putExtra("Level",blank.difficulty_level)
        startActivity(intent)
    }
}
