/*
 * Shows the student's diary in two tabs: pending entries grouped under date headers, and submitted
 * entries. onCreate reads the saved login info and asks the server once for the diary that matches
 * the student's barcode. A successful reply is kept in diaryList and fills the pending list. The
 * two tab handlers only switch which RecyclerView is visible and rebuild its adapter from that
 * stored reply, so a tab clicked before the reply arrives changes only the view and the styling.
 * Tapping a submitted entry puts its images in a shared constant and opens a detail screen, with
 * the text fields passed as intent extras.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.StudentModule.MainDashBoard.Adapters.DairyListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SubmittedDiaryListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.oSubmittedDiaryClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.DiaryDate
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.DiaryList
import com.ixmedor.StudentModule.MainDashBoard.Models.Diary.SubmittedDiary
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import io.rentatec.project.sectionedrecyclerview.data.DiaryHeaderSection
import io.rentatec.project.sectionedrecyclerview.data.RecyclerViewType

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DiaryActivity : AppCompatActivity(), oSubmittedDiaryClickListner {

    /**
     * This Module is used  as Diary Module
     * Its contians Pending Diary and  Submitted Diary
     */
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds the last HTTP 200 reply body. Both tab handlers take their data from it instead of
     * asking the server again.
     */
    private lateinit var diaryList: DiaryList
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diary)

        // Opens the video player with a fixed video code passed as the "Video_Code" extra.
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent = Intent(this, SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code", "aDYCSb9Mn2I")
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.back_diary).setOnClickListener {
            finish()
        }
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Needs saved login info. If none is stored, the !! throws and the activity fails to
        // start.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // The request is asynchronous, so the pending list made visible just below stays empty
        // until onResponse sets its adapter.
        Diary_List(studentLoginInfo.barcode)
        findViewById<RecyclerView>(R.id.diary_list).visibility = View.VISIBLE
        // Selecting the pending tab hides the submitted list and builds a new adapter from the
        // stored reply. It also swaps the text colours and backgrounds so that only this tab looks
        // selected.
        findViewById<TextView>(R.id.pending_diary).setOnClickListener {
            findViewById<RecyclerView>(R.id.diary_list).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.sumbitted_dairy_list).visibility = View.GONE

            // the diary list is only set once the request has succeeded
            if (::diaryList.isInitialized && !diaryList.diary_dates.isNullOrEmpty()) {
                setupRecyclerView(RecyclerViewType.LINEAR_VERTICAL, diaryList.diary_dates)

            }
            findViewById<TextView>(R.id.pending_diary)
                .setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.sumbitted_dairy)
                .setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.pending_diary)
                .setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.sumbitted_dairy)
                .setBackgroundResource(R.drawable.custom_tab_design)
        }

        findViewById<TextView>(R.id.sumbitted_dairy).setOnClickListener {
            findViewById<RecyclerView>(R.id.diary_list).visibility = View.GONE
            findViewById<RecyclerView>(R.id.sumbitted_dairy_list).visibility = View.VISIBLE
            // Same as the pending tab. If there are no submitted entries, the list is shown with
            // whatever adapter it already has, or none.
            if (::diaryList.isInitialized && !diaryList.submitted_diary.isNullOrEmpty())
                SumbittedDiary(diaryList.submitted_diary)

            findViewById<TextView>(R.id.sumbitted_dairy)
                .setTextColor(resources.getColor(R.color.Selected_Tab_TextColor))
            findViewById<TextView>(R.id.pending_diary)
                .setTextColor(resources.getColor(R.color.Default_Tab_TextColor))

            findViewById<TextView>(R.id.sumbitted_dairy)
                .setBackgroundResource(R.drawable.custom_selected_tab_design)
            findViewById<TextView>(R.id.pending_diary)
                .setBackgroundResource(R.drawable.custom_tab_design)
        }

    }


    /**
     * Each call replaces the layout manager and the adapter, so returning to the pending tab
     * rebuilds the list from scratch. eLayoutType is only passed on to the adapter.
     */
    private fun setupRecyclerView(
        eLayoutType: RecyclerViewType,
        diaryDate: List<DiaryDate>
    ) {
        // Tells RecyclerView that changes to the adapter's contents do not change the view's own
        // size, so it can skip re-measuring.
        findViewById<RecyclerView>(R.id.diary_list).setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.diary_list).layoutManager = mLayoutManager
        val mAdapter = DairyListAdapter(this, Pending_Diary(diaryDate), eLayoutType)
        findViewById<RecyclerView>(R.id.diary_list).adapter = mAdapter

    }

    /**
     * Shows a blocking progress dialog, then sends get_Diary for the barcode through Retrofit's
     * enqueue. Retrofit on Android calls the callback on the main thread, so the handlers can
     * touch views directly.
     */
    private fun Diary_List(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(this.getString(R.string.loading_diary))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss it while the request runs. Any reply in
        // onResponse or onFailure cancels it.
        progressDialog.setCancelable(false)
        val apiInterface = StudentRetrofitInstanceClient.retrofitInstance.create(
            StudentAPIInterface::class.java
        )
        apiInterface.get_Diary(barcode).enqueue(object : Callback<DiaryList?> {
            override fun onResponse(
                call: Call<DiaryList?>,
                response: Response<DiaryList?>
            ) {
                progressDialog.cancel()
                // Only HTTP 200 is read. Inside the body, status 1 means success; any other status
                // shows the server's message as a toast.
                if (response.code() == 200) {
                    // The body is stored before its status is checked, so the submitted tab can
                    // still read a reply whose status is not 1.
                    diaryList = response.body()!!
                    if (diaryList.status == 1) {
                        setupRecyclerView(RecyclerViewType.LINEAR_VERTICAL, diaryList.diary_dates)
                    } else {
                        Toast.makeText(
                            this@DiaryActivity,
                            diaryList.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // Any other HTTP code shows the generic contact message, and the list stays as
                    // it was.
                    Toast.makeText(
                        this@DiaryActivity,
                        this@DiaryActivity.getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Called when there is no usable reply at all, for example a network error or a body
            // that cannot be converted. The dialog is closed and the generic message is shown.
            override fun onFailure(call: Call<DiaryList?>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@DiaryActivity,
                    this@DiaryActivity.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })
    }

    /**
     * Turns each DiaryDate into one header section: its date becomes the header and its home_work
     * the rows under it. Order is kept, so two dates give two sections in the same order, and an
     * empty input gives an empty list.
     */
    fun Pending_Diary(diaryDate: List<DiaryDate>): List<DiaryHeaderSection> {
        val mList: MutableList<DiaryHeaderSection> = ArrayList<DiaryHeaderSection>()
        for (i in diaryDate.indices) {
            mList.add(
                DiaryHeaderSection(
                    diaryDate.get(i).date,
                    diaryDate.get(i).home_work
                )
            )
        }
        return mList
    }

    /**
     * Builds a new vertical layout manager and adapter on every call. The activity is passed as
     * the click listener, so taps on rows come back to onItemClick.
     */
    fun SumbittedDiary(submittedDiary: List<SubmittedDiary>) {
        val diary_linearLayoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.sumbitted_dairy_list).setLayoutManager(diary_linearLayoutManager)
        val adapter = SubmittedDiaryListAdapter(submittedDiary, this)
        findViewById<RecyclerView>(R.id.sumbitted_dairy_list).setAdapter(adapter)
    }

    /**
     * The images travel through the static field Student_Constants.submitted_Diary_Images rather
     * than the intent, and each tap overwrites that field. The title, the student's comments, the
     * notification text and the teacher's comments go as string extras.
     */
    override fun onItemClick(submittedDiary: SubmittedDiary, position: Int) {
        Student_Constants.submitted_Diary_Images = submittedDiary.images
        val intent = Intent(this, SubmittedDiaryViewActivity::class.java)
        intent.putExtra(
            "Notitification_Title",
            submittedDiary.title
        )
        intent.putExtra(
            "Student_Notes",
            submittedDiary.comments
        )
        intent.putExtra(
            "Notification_Description",
            submittedDiary.notification
        )
        intent.putExtra(
            "Teacher_Comments",
            submittedDiary.teacher_comments
        )
        startActivity(intent)
    }

}
