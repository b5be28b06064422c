/*
 * Shows a list of chapters, each with its own nested list of topics that opens and closes on tap,
 * and lets the teacher add a topic, rename a chapter or delete it. Binding reads each Chap, wires
 * its row's buttons and shows or hides the inner list from the chapter's isExpanded flag; a tap
 * flips that flag and rebinds every row. Renaming and deleting both start from one edit dialog and
 * send a request carrying the barcode given at construction. On success they close that dialog and
 * have the hosting ChaptersActivity reload its chapters. Both requests share one progress-dialog
 * field, which each call replaces before showing it.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.ExtendableAdapters

import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.ChaptersTopics.Chap
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.ChaptersActivity
import com.ixmedor.TeacherModule.ZamaClassRoom.UI.Topics.AddTopicActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null items list counts as empty. The barcode is the first argument of every update and delete
 * request. The context has to be a ChaptersActivity, since both success paths cast it to one to
 * reload the chapters.
 */
class ChpaterListViewHolder(
    private val context: Context,
    private val items: List<Chap>?,
    private val barcode: String
) : RecyclerView.Adapter<ChpaterListViewHolder.ChpaterListViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set by Update_Chapter and Delete_Chapter just before their request and cancelled in the
     * callbacks, so it holds the dialog of the most recently started request.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Holds only the topic adapter made by the latest bind; each row's inner RecyclerView keeps
     * its own adapter through its adapter property.
     */
    private var headlineAdapter: TopicListAdapter?=null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChpaterListViewHolder {
        val view: View = inflater.inflate(R.layout.single_chapter_view, parent, false)
        return ChpaterListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChpaterListViewHolder, position: Int) {
        val newspaperModel = items?.get(position)
        holder.Subject_Name.text =newspaperModel?.chapter_name
        // A chapter with null detail gets a null adapter, which leaves its inner list empty.
        headlineAdapter = newspaperModel?.detail?.let {
            TopicListAdapter(
                context,
                it
            )
        }

        holder.Sectioned_Recclerview.adapter=headlineAdapter
        holder.Sectioned_Recclerview.layoutManager=LinearLayoutManager(context)

        holder.select_subject.setOnClickListener { onItemClicked(newspaperModel) }
        // The flag lives on the Chap, not the holder, so a recycled holder redraws the state of
        // whichever chapter it now shows. An expanded chapter also writes its name into the shared
        // Teache_Constants.chapter_Name; when several chapters are expanded, the one bound last
        // wins.
        if (newspaperModel!!.isExpanded) {
            Teache_Constants.chapter_Name = newspaperModel.chapter_name
            holder?.Sectioned_Recclerview?.visibility = View.VISIBLE
            holder?.ivArrow?.setImageResource(R.drawable.arrow_up)
        } else {
            holder?.Sectioned_Recclerview?.visibility = View.GONE
            holder?.ivArrow?.setImageResource(R.drawable.arrow_down)
        }

        holder.add_topic.setOnClickListener {
            val intent = Intent(inflater.context, AddTopicActivity::class.java)
            // AddTopicActivity receives the subject and chapter ids under these two extra keys.
            intent.putExtra("Subject_ID",newspaperModel?.subject_id)
            intent.putExtra("Chapter_ID",newspaperModel?.chapter_id)
            inflater.context.startActivity(intent)
        }

        holder.edit_cahpter.setOnClickListener {
            // The current name prefills the dialog's field; both ids must be non-null here, or the
            // !! throws before the dialog opens.
            Update_Chapter_dailogBox(newspaperModel?.chapter_name,newspaperModel?.chapter_id!!, newspaperModel?.subject_id!!)
        }
    }

    override fun getItemCount(): Int {
        // With a null list the RecyclerView shows zero rows.
        return items?.size ?: 0
    }

    /**
     * Flips the flag and rebinds every row. For example, a collapsed chapter becomes expanded, so
     * on rebind its topic list turns VISIBLE and its arrow points up.
     */
    private fun onItemClicked(newspaperModel: Chap?) {
        newspaperModel?.isExpanded = !newspaperModel!!.isExpanded
        notifyDataSetChanged()

    }

    /**
     * Looks up the row's views once, when the holder is created, so binding only has to set their
     * content and listeners.
     */
    class ChpaterListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
         var Subject_Name: TextView = itemView.findViewById(R.id.tvPaperName)
         var Sectioned_Recclerview: RecyclerView =itemView.findViewById(R.id.rvHeadlines)
         var ivArrow: ImageView =itemView.findViewById<View>(R.id.ivArrow) as ImageView
         var select_subject: LinearLayout =itemView.findViewById(R.id.select_subject) as LinearLayout
         var  add_topic:AppCompatButton=itemView.findViewById(R.id.add_topic)
         var edit_cahpter:AppCompatButton=itemView.findViewById(R.id.edit_cahpter)
    }

    /**
     * Builds a titleless, cancelable dialog with a transparent window background. Update sends the
     * edited name unless the field is empty; delete first asks for confirmation and passes this
     * dialog along, so a successful delete can close it.
     */
    private fun Update_Chapter_dailogBox(chapternamee:String?, chapterId:String, subjectId:String) {
        val dialog = Dialog(inflater.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.update_chapter)
        val window = dialog.window

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val updateButton = dialog!!.findViewById(R.id.update_chapter) as AppCompatButton
        val deleteButton = dialog!!.findViewById(R.id.delete_chapter) as AppCompatButton
        val chaptername = dialog!!.findViewById(R.id.chaptername) as EditText
        chaptername.setText(chapternamee)
        updateButton.setOnClickListener {
            // Only a zero-length field is rejected; a field holding a single space passes and is
            // sent as the new name.
            if(chaptername.text.length==0){
                Toast.makeText(inflater.context, inflater.context.getString(R.string.write_chapter_name), Toast.LENGTH_SHORT).show()
            }
            else{
                Update_Chapter(chaptername.text.toString(),dialog,chapterId,subjectId)
            }
        }
        deleteButton.setOnClickListener {
            conformation_alert(dialog,chapterId,subjectId)
        }
        dialog.show()

    }

    /**
     * The progress dialog is made non-cancelable so the user waits for the reply, and every
     * callback path cancels it first.
     */
    private fun Update_Chapter(chapter_name:String, dialog:Dialog, chapter_id:String, subjectId_get:String) {
        progressDialog = ProgressDialog(inflater.context)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(inflater.context.getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        tapii.Update_Chapter(barcode,chapter_id, subjectId_get,chapter_name).enqueue(object :
            Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>?, r: Response<Successfull>) {
                progressDialog.cancel()
                // There are three outcomes. HTTP 200 with status 1 is success. HTTP 200 with any
                // other status shows the server's message and leaves the edit dialog open for
                // another try. Any other HTTP code is handled like a network failure and shows the
                // generic contact message.
                if (r.code() == 200) {
                    val successfull =r.body()!!
                    if (successfull.status == 1) {
                        Toast.makeText(inflater.context, successfull.message, Toast.LENGTH_LONG)
                            .show()
                        dialog.cancel()
                        // The screen reloads its chapters, so the new name shows.
                        (context as ChaptersActivity).Chapters()

                    } else {
                        Toast.makeText(inflater.context, successfull.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(inflater.context, inflater.context.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Successfull>?, t: Throwable?) {
                progressDialog.cancel()
                Toast.makeText(
                    inflater.context,
                    inflater.context.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })

    }

    /**
     * Handles the request and the reply the same way as Update_Chapter, but sends only the barcode
     * and the two ids. It is reached only through the confirmation alert.
     */
    private fun Delete_Chapter(dialog:Dialog, chapter_id:String, subjectId_get:String) {
        progressDialog = ProgressDialog(inflater.context)
        progressDialog.isIndeterminate = true
        progressDialog.setMessage(inflater.context.getString(R.string.loading_please_wait))
        progressDialog.show()
        progressDialog.setCancelable(false)
        val tapii = StudentRetrofitInstanceClient.getRetrofitInstance()
            .create(TeacherAPIInterface::class.java)
        tapii.Delete_Chapter(barcode,chapter_id, subjectId_get).enqueue(object :
            Callback<Successfull> {
            override fun onResponse(call: Call<Successfull>?, r: Response<Successfull>) {
                progressDialog.cancel()
                if (r.code() == 200) {
                    val successfull =r.body()!!
                    if (successfull.status == 1) {
                        Toast.makeText(inflater.context, successfull.message, Toast.LENGTH_LONG)
                            .show()
                        // On status 1 the edit dialog this delete was started from is closed as
                        // well, and the screen reloads its chapters without the deleted one.
                        dialog.cancel()
                        (context as ChaptersActivity).Chapters()

                    } else {
                        Toast.makeText(inflater.context, successfull.message, Toast.LENGTH_LONG)
                            .show()
                    }
                } else {
                    Toast.makeText(inflater.context, inflater.context.getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<Successfull>?, t: Throwable?) {
                progressDialog.cancel()
                Toast.makeText(
                    inflater.context,
                    inflater.context.getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        })

    }
    /**
     * Asks before deleting. The positive button carries the "no" text and only closes the alert.
     * The negative button, labelled "yes", runs Delete_Chapter with the edit dialog and both ids.
     */
    fun conformation_alert(dialogg:Dialog,chapterIdd:String,subjectIdd:String)
    {
        val builder = AlertDialog.Builder(inflater.context)
        builder.setTitle(inflater.context.getString(R.string.delete))
        builder.setMessage(inflater.context.getString(R.string.chapter_delte_conformation))

        builder.setPositiveButton(inflater.context.getString(R.string.no)) { dialog, which ->


            // Do nothing
        }

        builder.setNegativeButton(inflater.context.getString(R.string.yes)) { dialog, which ->
                Delete_Chapter(dialogg,chapterIdd,subjectIdd)
        }


        builder.show()
    }

}
