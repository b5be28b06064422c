/*
 * Lets the student send a suggestion made of a subject and a text, and lists the suggestions the
 * server returns. onCreate loads the saved login, wires the send button and the tutorial-video
 * icon, then calls Get_Suggestion with the student's barcode. Both Get_Suggestion and
 * Send_Suggestion enqueue a Retrofit call behind a progress dialog. On a status-1 reply, each
 * hands the reply's suggestions to Load_Suggestions, which replaces the RecyclerView's adapter.
 * Both requests use the one progressDialog field, which must be assigned before a callback cancels
 * it.
 */
package com.ixmedor.StudentModule.MainDashBoard.Ui

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentAPIInterface
import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.Constants.SaveStudentInfo
import com.ixmedor.StudentModule.MainDashBoard.Adapters.ParentSuggestionListAdapter
import com.ixmedor.StudentModule.MainDashBoard.Adapters.onSuggestionClickListner
import com.ixmedor.StudentModule.MainDashBoard.Models.LoginInfo.StudentLoginInfo
import com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion.ParentSuggestions
import com.ixmedor.StudentModule.MainDashBoard.Models.ParentSuggestion.Suggestion
import com.ixmedor.StudentModule.ZamaClassRoom.SelectedVideoPlayActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParentSuggestionsActivity : AppCompatActivity(), onSuggestionClickListner {


    /**
     * Reassigned at the start of each request, and a callback cancels whichever dialog the field
     * holds at the moment it runs.
     */
    private lateinit var progressDialog: ProgressDialog
    private lateinit var saveStudentInfo: SaveStudentInfo
    private lateinit var studentLoginInfo: StudentLoginInfo
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parent_suggestions)
        findViewById<AppCompatImageView>(R.id.tutorials_videos).setOnClickListener {
            val intent = Intent(this, SelectedVideoPlayActivity::class.java)
            // Passes a fixed code under the "Video_Code" extra to the player activity.
            intent.putExtra("Video_Code","aDYCSb9Mn2I")
            startActivity(intent)
        }
        saveStudentInfo = SaveStudentInfo()
        saveStudentInfo.Load_Banner_Ad(this)
        // Needs a stored login: the !! throws if none is saved, and both requests take their
        // barcode from this object.
        studentLoginInfo = saveStudentInfo.Get_StudnetLogin_Informations(this)!!
        findViewById<AppCompatButton>(R.id.send).setOnClickListener {
            // Only emptiness is checked, so a subject of two spaces has length 2 and passes. An
            // empty subject and an empty suggestion both show the same prompt.
            if (findViewById<EditText>(R.id.subject).text.length != 0) {
                if (findViewById<EditText>(R.id.suggestion).text.length != 0) {
                    Send_Suggestion(
                        studentLoginInfo.barcode,
                        findViewById<EditText>(R.id.subject).text.toString(),
                        findViewById<EditText>(R.id.suggestion).text.toString()
                    )
                } else Toast.makeText(
                    this,
                    getString(R.string.wirte_your_suggestion), Toast.LENGTH_LONG
                ).show()
            } else Toast.makeText(
                this,
                getString(R.string.wirte_your_suggestion), Toast.LENGTH_LONG
            ).show()
        }
        // Starts loading the existing list as soon as the screen is created, before the student
        // has pressed send.
        Get_Suggestion(studentLoginInfo.barcode)

        findViewById<View>(R.id.back_parent_view).setOnClickListener {
            finish()
        }
    }

    /**
     * Sends barcode, subject and text as given. The edit fields are not cleared afterwards, so
     * pressing send again submits the same text again.
     */
    private fun Send_Suggestion(barcode: String, subject: String, suggestion: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.laoding_your_suggestions))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retService =
            StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        val responseLiveData: Call<ParentSuggestions> =
            retService.Send_Suggestions(barcode, subject, suggestion)
        responseLiveData.enqueue(object : Callback<ParentSuggestions> {
            override fun onResponse(
                call: Call<ParentSuggestions>,
                response: Response<ParentSuggestions>
            ) {
                // Only HTTP 200 is read. Any other code closes the dialog and shows the generic
                // message, so the list keeps whatever it showed before.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val responseBody = response.body()!!

                    // On success the server's message is shown first, then the suggestions list
                    // from this same reply replaces the one on screen.
                    if (responseBody.status == 1) {
                        Toast.makeText(
                            this@ParentSuggestionsActivity,
                            responseBody.message, Toast.LENGTH_LONG
                        ).show()
                        Load_Suggestions(responseBody.suggestions)

                    } else {
                        //error
                        Toast.makeText(
                            this@ParentSuggestionsActivity,
                            responseBody.message, Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@ParentSuggestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<ParentSuggestions>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ParentSuggestionsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })
    }

    /**
     * Uses the same HTTP-code and status rules as Send_Suggestion. Its dialog text comes from
     * R.string.loginin_wait, not from the suggestions-loading string.
     */
    private fun Get_Suggestion(barcode: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(getString(R.string.loginin_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val retService =
            StudentRetrofitInstanceClient.retrofitInstance.create(StudentAPIInterface::class.java)
        val responseLiveData: Call<ParentSuggestions> =
            retService.Get_All_Suggestions(barcode)
        responseLiveData.enqueue(object : Callback<ParentSuggestions> {
            override fun onResponse(
                call: Call<ParentSuggestions>,
                response: Response<ParentSuggestions>
            ) {
                // Only HTTP 200 is read. Other codes close the dialog and show a generic message,
                // so the list is not drawn.
                if (response.code() == 200) {
                    progressDialog.cancel()
                    val responseBody = response.body()!!

                    // A successful load also shows the server's message as a toast, so the student
                    // sees a toast each time the screen opens and the list loads.
                    if (responseBody.status == 1) {
                        Toast.makeText(
                            this@ParentSuggestionsActivity,
                            responseBody.message, Toast.LENGTH_LONG
                        ).show()
                        Load_Suggestions(responseBody.suggestions)

                    } else {
                        //error
                        Toast.makeText(
                            this@ParentSuggestionsActivity,
                            responseBody.message, Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    progressDialog.cancel()
                    Toast.makeText(this@ParentSuggestionsActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            // Covers network errors and bodies that fail to convert. The generic message is shown
            // and the list is left as it was.
            override fun onFailure(call: Call<ParentSuggestions>, t: Throwable) {
                progressDialog.cancel()
                Toast.makeText(
                    this@ParentSuggestionsActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Builds a new LinearLayoutManager and a new adapter on every call, so each reply's list fully
     * replaces the previous one rather than adding to it; an empty list leaves the RecyclerView
     * blank.
     */
    fun Load_Suggestions(suggestions: List<Suggestion>) {
        findViewById<RecyclerView>(R.id.suggestions_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = ParentSuggestionListAdapter(suggestions, this@ParentSuggestionsActivity)
        findViewById<RecyclerView>(R.id.suggestions_list).adapter = adapter
    }

    override fun onItemClick(item: Suggestion, position: Int) {
    }
}
