/*
 * Shows the school suggestions for the logged-in student and lets the student reply to one of
 * them. onCreate loads the saved login info, and School_Suggestions then fetches the list by that
 * student's barcode through Retrofit and fills the RecyclerView with SchoolSuggestionListAdapter,
 * with this activity as the click listener. A row click goes through onItemClick to
 * Reply_dialogBox, whose send button calls Send_Reply_School_Suggestions. When that reply
 * succeeds, the dialog closes and the row is removed from the adapter by its position. Both
 * requests store their loading dialog in the one progressDialog field, and each call replaces it.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Adapters.SchoolSuggestionListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSSuggestionClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions.SchoolSuggestion
import com.ixmedor.StudentModule.MainDashBoard.Models.SchoolSuggestions.SchoolSuggestionsList
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolSuggestionsActivity : AppCompatActivity(), onSSuggestionClickListner {
    /**
     * Assigned only in the status-1 branch of School_Suggestions. Send_Reply_School_Suggestions
     * uses it to remove a row, which can only happen after a row has been shown and clicked.
     */
    private lateinit var adapter: SchoolSuggestionListAdapter
    /**
     * The callbacks read this field when they run, not when the request is made, so they cancel
     * whichever dialog was created last.
     */
    private lateinit var progressDialog:ProgressDialog
    /**
     * Its barcode identifies the student both in the list request and in every reply.
     */
    private lateinit var studentLoginInfo: StudentLoginInfo
    private lateinit var saveStudentInfo: SaveStudentInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_suggestions)

        // Opens SelectedVideoPlayActivity with a fixed code passed in the "Video_Code" extra.
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent = Intent(this,
                SelectedVideoPlayActivity::class.java)
            intent.putExtra("Video_Code","aDYCSb9Mn2I")
            startActivity(intent)
        }

        saveStudentInfo= SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Requires saved login info: the !! throws if Get_StudnetLogin_Informations returns null.
        studentLoginInfo=saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        // Must run after studentLoginInfo is set, because the barcode comes from it.
        School_Suggestions(studentLoginInfo.barcode)
        findViewById<LinearLayout>(R.id.back_school_view).setOnClickListener {
            finish()
        }
    }

    /**
     * Fetches suggestions for the given barcode. The progress dialog shown here is closed in
     * onResponse, whatever the code, and in onFailure.
     */
    private fun School_Suggestions(barcode: String) {

        progressDialog        = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loding_school_suggestions))
        progressDialog.show()
        // Not cancelable, so the user cannot dismiss the dialog while the list is loading.
        progressDialog.setCancelable(false)

        val retrofitClient =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)

        // The call is queued asynchronously, so onCreate returns before any data arrives and the
        // list stays empty until onResponse runs.
        val mScoresList = retrofitClient.Get_School_Suggestions(barcode)
        mScoresList.enqueue(object : Callback<SchoolSuggestionsList?> {
            override fun onResponse(
                call: Call<SchoolSuggestionsList?>,
                response: Response<SchoolSuggestionsList?>
            ) {
                // Only HTTP 200 counts as success. Any other code, such as 404 or 500, gets the
                // generic contact-the-team toast.
                if(response.code()==200){
                    progressDialog.cancel()
                    val responseBody = response.body()!!
                    // Status 1 means the list is usable. Any other status shows the server's
                    // message and leaves the RecyclerView without an adapter.
                    if(responseBody.status==1){
                        // The layout manager is vertical and not reversed, and it is set before
                        // the adapter.
                        findViewById<RecyclerView>(R.id.school_suggestions_list).layoutManager = LinearLayoutManager(this@SchoolSuggestionsActivity, LinearLayoutManager.VERTICAL, false)
                        // Passing the activity as the listener routes row clicks back to
                        // onItemClick.
                        adapter = SchoolSuggestionListAdapter(responseBody.school_suggestions as MutableList<SchoolSuggestion>,this@SchoolSuggestionsActivity)
                        findViewById<RecyclerView>(R.id.school_suggestions_list).adapter = adapter

                    }
                    else{
                        Toast.makeText(this@SchoolSuggestionsActivity,responseBody.message,Toast.LENGTH_LONG).show()
                    }


                }
                else{
                    progressDialog.cancel()
                    Toast.makeText(this@SchoolSuggestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call:  Call<SchoolSuggestionsList?>, t: Throwable) {
                progressDialog.cancel()

                Toast.makeText(this@SchoolSuggestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * The adapter position is passed along so that the row can be dropped after a successful
     * reply.
     */
    override fun onItemClick(school_suggestiom: SchoolSuggestion, position: Int) {

        Reply_dialogBox(school_suggestiom.suggestion,school_suggestiom.id,position)
    }
    /**
     * Builds a new dialog on every click. In the code shown, only a status-1 reply closes it,
     * because it is not cancelable.
     */
    private fun Reply_dialogBox(
        suggestions: String,
        suggestion_id: String,
        position: Int
    ) {

        val dialogBox             = Dialog(this)
        dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogBox.setContentView(R.layout.school_suggestion_repy_dialogbox)
        dialogBox.setCancelable(false)
        // The transparent window background means only the layout's own background is drawn.
        dialogBox.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val send_reply  =   dialogBox.findViewById<AppCompatButton>(R.id.send_reply)
        val School_sug  =   dialogBox.findViewById<TextView>(R.id.Schoo_suggestion)
        val reply       =   dialogBox.findViewById<EditText>(R.id.sch_suggestion_reply)
        School_sug.text=suggestions

        send_reply.setOnClickListener {
            // Only an empty field is rejected. Whitespace such as "  " has length 2 and is sent.
            if(reply.text.length==0){
                Toast.makeText(this,getString(R.string.please_reply),Toast.LENGTH_SHORT).show()
            }
            else{
                // The dialog and position travel with the request so that the callback can close
                // this dialog and remove the matching row.
                Send_Reply_School_Suggestions(studentLoginInfo.barcode,suggestion_id,reply.text.toString(),dialogBox,position)
            }

        }
        dialogBox.show()



    }

    private fun Send_Reply_School_Suggestions(
        barcode: String,
        suggestion_id: String,
        reply: String,
        dialogBox: Dialog,
        position: Int
    ) {

        progressDialog        = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        // This loading dialog is also non-cancelable, and it is shown on top of the reply dialog.
        progressDialog.setCancelable(false)

        val retrofitClient =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(StudentAPIInterface::class.java)

        // Sends the barcode, the suggestion id and the reply text. The response is parsed as
        // SchoolSuggestionsList, but only its status and message are read.
        val Suggestion_Reply = retrofitClient.School_Suggestion_Reply(barcode,suggestion_id,reply)
        Suggestion_Reply.enqueue(object : Callback<SchoolSuggestionsList?> {
            override fun onResponse(
                call: Call<SchoolSuggestionsList?>,
                response: Response<SchoolSuggestionsList?>
            ) {
                if(response.code()==200){
                    progressDialog.cancel()
                    val responseBody = response.body()!!
                    // On status 1 the reply dialog closes. On any other status it stays open with
                    // the typed text, so the student can send again.
                    if(responseBody.status==1){
                        Toast.makeText(this@SchoolSuggestionsActivity,responseBody.message,Toast.LENGTH_LONG).show()
                        dialogBox.cancel()
                        // For example, replying to the suggestion at position 2 removes the row at
                        // index 2 from the adapter's list.
                        adapter.remove_index(position)

                    }
                    else{
                        Toast.makeText(this@SchoolSuggestionsActivity,responseBody.message,Toast.LENGTH_LONG).show()
                    }

                }
                else{
                    // Closes the loading dialog but leaves the reply dialog open.
                    progressDialog.cancel()
                    Toast.makeText(this@SchoolSuggestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call:  Call<SchoolSuggestionsList?>, t: Throwable) {
                // On a network or parsing failure the reply dialog stays open too, so the reply
                // can be retried.
                progressDialog.cancel()

                Toast.makeText(this@SchoolSuggestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
            }
        })

    }

}
