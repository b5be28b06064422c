/*
 * Loads the chapters of the subject named by the Subject_ID extra for the logged-in student and
 * lists them; tapping a chapter opens TopicsActivity. The request starts from onCreate under a
 * progress dialog the user cannot cancel. The adapter is attached only after a 200 reply with
 * status 1, so the RecyclerView stays empty on any other result.
 */
package com.ixmedor.StudentModule.ZamaClassRoom.Practice_UI

import android.app.ProgressDialog
import android.content.Intent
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
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.ChapterlistAdapter
import com.ixmedor.StudentModule.ZamaClassRoom.Adapters.onChpaterClickListner
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters.Chapterlist
import com.ixmedor.StudentModule.ZamaClassRoom.Model.Chpaters.ThisSubjectsChapert
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChaptersActivity : AppCompatActivity(), onChpaterClickListner {

    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapters)

        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Throws if no login is stored; the barcode is sent with the chapter request.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // The extra may be null here, but ChapterList asserts it with !!, so a launch without
        // Subject_ID throws before any request is sent.
        ChapterList(studentLoginInfo.barcode,intent.getStringExtra("Subject_ID"))

        findViewById<LinearLayout>(R.id.back_chapters).setOnClickListener {
            finish()
        }

    }

    private fun ChapterList(barcode: String, Subject_ID: String?) {
        progressDialog = ProgressDialog(this)
        progressDialog.setIndeterminate(true)
        progressDialog.setMessage(getString(R.string.loading_chapters))
        progressDialog.show()
        // Every response path below calls cancel, so the dialog closes only when the call
        // completes.
        progressDialog.setCancelable(false)
        val sapi_Interface = StudentRetrofitInstanceClient.getRetrofitInstance().create(
            StudentAPIInterface::class.java
        )
        val call: Call<Chapterlist> = sapi_Interface.ChaptersList(barcode,Subject_ID!!)
        call.enqueue(object : Callback<Chapterlist?> {
            override fun onResponse(call: Call<Chapterlist?>, response: Response<Chapterlist?>) {
                // Only HTTP 200 parses the body; other codes cancel the dialog and show an error. The
                // !! throws if that body
                // is null.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val chapterlist = response.body()
                    // Status 1 means the body carries the chapter list. Any other value shows the
                    // server's message and leaves the list without an adapter.
                    if (chapterlist!!.status == 1) {
                        findViewById<RecyclerView>(R.id.practice_chapter_list).layoutManager = LinearLayoutManager(
                            this@ChaptersActivity,
                            RecyclerView.VERTICAL,
                            false
                        )
                        // The activity is passed as the click listener so that taps reach
                        // onItemClick.
                        var adapter= ChapterlistAdapter(chapterlist.thisSubjectsChaperts,
                            this@ChaptersActivity)


                        findViewById<RecyclerView>(R.id.practice_chapter_list).adapter = adapter
                    } else {
                        Toast.makeText(
                            this@ChaptersActivity,
                            chapterlist.message,Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(
                        this@ChaptersActivity,
                        getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Covers transport failures such as a lost connection, showing the same generic
            // message as a non-200 code.
            override fun onFailure(call: Call<Chapterlist?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ChaptersActivity,
                    getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    override fun onItemClick(thisstudentchapter: ThisSubjectsChapert, position: Int) {
        // Only the chapter ID is forwarded, under the key "Chpater_ID", so TopicsActivity must
        // read that exact key. The subject ID from this screen's intent is not passed on.
        var intent = Intent(this, TopicsActivity::class.java)
        intent.putExtra("Chpater_ID",thisstudentchapter.chapter_id)
        startActivity(intent)
    }

}
