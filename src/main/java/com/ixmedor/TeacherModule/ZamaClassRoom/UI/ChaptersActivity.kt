/*
 * Lists the chapters of one subject for the logged-in teacher and lets them add a new chapter.
 * onCreate reads the subject from the intent and loads the teacher info, and onResume then fetches
 * the chapters, so the list reloads each time the screen returns to the front. Add_Chapter opens
 * an input dialog whose save button calls Save_Chapters. When the server accepts the new chapter,
 * that call closes the dialog and runs Chapters() again. Both requests share the progressDialog
 * field and send teacherLoginInfo.barcode with Subject_ID.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.ExtendableAdapters.ChpaterListViewHolder
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics.ChaptersList

import kotlinx.android.synthetic.main.activity_chapters2.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChaptersActivity : TeacherSavedInfo() {
    /**
     * Read from the intent in onCreate and sent with both the list and the add request.
     */
    lateinit var Subject_ID:String
    lateinit var Subject:String
    /**
     * Its barcode is the first argument of both API calls, so it must be set before onResume calls
     * Chapters(); onCreate sets it, and onCreate always runs first.
     */
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Chapters and Save_Chapters each create a new dialog here before starting their request, and
     * their callbacks cancel it.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Runs on first start too, right after onCreate, and again on every return to this screen.
     */
    override fun onResume() {
        super.onResume()
        Chapters()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapters2)
        // The !! throws if the extra is absent, so any caller must pass both "Subject_ID" and
        // "Subject".
        intent.getStringExtra("Subject_ID")!!.apply {
            Subject_ID = this
        }
        intent.getStringExtra("Subject")!!.apply {
            Subject = this
        }
        Banner_Ad(this)
        // Asserted non-null, so onCreate fails if no teacher info is returned.
        Get_TeacherLogin_Informations(this)!!.apply {
            teacherLoginInfo = this
        }
        back.setOnClickListener { finish() }
        subject_name.text = Subject
        add_chapter.setOnClickListener { Add_Chapter()}

    }
    /**
     * Sends an asynchronous request for the chapters of Subject_ID and puts the result into
     * chapters_topics_list, replacing any earlier adapter.
     */
    fun Chapters() {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        // Cannot be dismissed by the user, so only the callbacks below close it.
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Chapters_Topics(teacherLoginInfo.barcode,Subject_ID).enqueue(object :Callback<ChaptersList>{
                override fun onResponse(
                    call: Call<ChaptersList>,
                    response: Response<ChaptersList>
                ) {
                    // Only an exact 200 is handled. Any other code, such as 201 or 500, just hides
                    // the spinner and shows nothing.
                    if ( response.code() == 200 ) {
                        progressDialog.cancel()
                        // The !! throws if a 200 response carries no body.
                        response.body()!!.apply {
                            if ( this.status == 1 ) {
                                ChpaterListViewHolder(this@ChaptersActivity,this.Chap,teacherLoginInfo.barcode)
                                    .apply {
                                        chapters_topics_list.adapter = this
                                        chapters_topics_list.layoutManager = LinearLayoutManager(this@ChaptersActivity)
                                    }
                            }else{
                                // Any status other than 1 shows the server's message and leaves
                                // the current list untouched.
                                Toast.makeText(this@ChaptersActivity,message,Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                        progressDialog.cancel()
                    }

                }

                // Covers network errors and unreadable responses, and shows a generic message
                // instead of the server's.
                override fun onFailure(call: Call<ChaptersList>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@ChaptersActivity,getString(R.string.contact_to_developerteam),
                        Toast.LENGTH_LONG).show()
                }

            })
    }
    /**
     * Builds a new dialog on each tap. The dialog stays open while saving, so it closes only after
     * the server accepts the chapter.
     */
    private fun Add_Chapter() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.add_chapter)
        val window = dialog.window
        // A transparent window background leaves only the layout's own background visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val save_chapter = dialog.findViewById<AppCompatButton>(R.id.save_chapter)
        val chapter_name = dialog.findViewById<EditText>(R.id.chaptername)
        save_chapter.setOnClickListener {
            // Only empty input is rejected, so a name of just spaces is still sent.
            if (chapter_name.text.length == 0) {
                Toast.makeText(this, getString(R.string.write_chapter_name), Toast.LENGTH_SHORT)
                    .show()
            } else {
               Save_Chapters(chapter_name.text.toString(),dialog)
            }
        }
        dialog.show()
    }
    /**
     * Sends chapter_name for Subject_ID. The dialog is passed in so the success path can close it.
     */
    private fun Save_Chapters(chapter_name: String,dialog: Dialog) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
            .Add_Chapter(teacherLoginInfo.barcode,Subject_ID,chapter_name)
            .enqueue(object :Callback<Successfull>{
                override fun onResponse(call: Call<Successfull>, response: Response<Successfull>) {
                    if ( response.code() == 200 ) {
                        progressDialog.cancel()
                        response.body()!!.apply {
                            if ( this.status == 1 ) {
                                Toast.makeText(this@ChaptersActivity,message,Toast.LENGTH_LONG).show()
                                // Closing the dialog and re-running Chapters() shows the new
                                // chapter. On any other result the dialog stays open with the
                                // typed name, ready for another try.
                                dialog.cancel()
                                Chapters()
                            }else{
                                Toast.makeText(this@ChaptersActivity,message,Toast.LENGTH_LONG).show()
                            }
                        }


                    } else {
                        progressDialog.cancel()
                    }


                }

                override fun onFailure(call: Call<Successfull>, t: Throwable) {
                    progressDialog.cancel()
                    Toast.makeText(this@ChaptersActivity,getString(R.string.contact_to_developerteam),Toast.LENGTH_LONG).show()
                }

            })

    }
}
