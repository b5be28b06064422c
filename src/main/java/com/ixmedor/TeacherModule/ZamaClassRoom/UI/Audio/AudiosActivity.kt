/*
 * Records microphone audio into a School folder on external storage, lists the files found there
 * with their lengths, plays one on tap, and sends them all to the current topic. A string status
 * drives the single record button through Nothing, Recording_Start and Recording_Pause. Alongside
 * it, state and recordingStopped track whether the MediaRecorder has started and whether it is
 * paused. Upload walks GET_AUDIO_FILES one file at a time through S3Uploader, swapping each local
 * path for its bucket URL, and only after the last one posts the whole list as JSON to the server.
 * On a saved result the folder is emptied and the screen closes; other server answers rebuild the
 * list from disk.
 */
package com.ixmedor.TeacherModule.ZamaClassRoom.UI.Audio

import android.Manifest
import android.app.Dialog
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.Chronometer
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zaltavia.retrofitdemo.StudentRetrofitInstanceClient
import com.ixmedor.R
import com.ixmedor.StudentModule.MainDashBoard.Models.Successfull
import com.ixmedor.StudentModule.Utils.BaseActivity
import com.ixmedor.TeacherModule.Dashboard.Models.TeacherLogin.TeacherLoginInfo
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import com.ixmedor.TeacherModule.TConstatnst.TeacherSavedInfo
import com.ixmedor.TeacherModule.TNetworking.TeacherAPIInterface
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.RecordedAudiosListAdapter
import com.ixmedor.TeacherModule.ZamaClassRoom.Adapters.onAudioClickListner
import com.ixmedor.TeacherModule.ZamaClassRoom.Models.Audios

import java.io.File
import java.io.IOException

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import study.amazons3integration.aws.S3Uploader

/**
 * Implements onAudioClickListner so the list adapter can hand back the tapped row for playback.
 */
class AudiosActivity : BaseActivity(), onAudioClickListner {

    private lateinit var teacherSavedInfo: TeacherSavedInfo
    /**
     * Button status: Nothing means idle and opens the title dialog, Recording_Start means
     * recording with the pause icon shown, and Recording_Pause means paused with the play icon
     * shown.
     */
    private var Check_Recording_Status = "Nothing"
    var mediaPlayer: MediaPlayer? = null
    /**
     * Shared list behind the adapter. Get_Audio_List appends to it, so it must be cleared before
     * each rebuild, and uploads rewrite each entry's audio_Link in place.
     */
    var GET_AUDIO_FILES: ArrayList<Audios> = ArrayList<Audios>()
    private var mediaRecorder: MediaRecorder? = null
    /**
     * True from a successful start until stop or destroy. The pause, stop and destroy paths check
     * it, so a recorder that never started is not stopped.
     */
    private var state: Boolean = false
    /**
     * True while paused; pauseRecording reads it to choose between pausing and resuming.
     */
    private var recordingStopped: Boolean = false
    /**
     * Full path of the file being recorded, set by Record_Audio; stopRecording deletes it when
     * stop fails.
     */
    private lateinit var output: String
    private lateinit var s3uploaderObj: S3Uploader
    var urlFromS3: String? = null
    lateinit var teacherLoginInfo: TeacherLoginInfo
    /**
     * Position in GET_AUDIO_FILES of the next file to upload; Load_Previous_AudiosList resets it
     * to 0.
     */
    var Sending_Image_index = 0
    private var progressDialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audios)
        teacherSavedInfo = TeacherSavedInfo()
        // The !! throws if no login is saved; its barcode and bucket setting are needed later for
        // the save call and the upload URL.
        teacherLoginInfo = teacherSavedInfo.Get_TeacherLogin_Informations(this)!!
        teacherSavedInfo.Banner_Ad(this)
        progressDialog = ProgressDialog(this)
        //***************Initialize class for uploading data to server************/
        s3uploaderObj = S3Uploader(this);
        // Loads the existing recordings at once, unless the permission request branch runs first.
        checkPermissions()
        var chronometer = findViewById<Chronometer>(R.id.chronometer)
        findViewById<AppCompatImageView>(R.id.start_audio).setOnClickListener(View.OnClickListener {
            // The permission request runs when either RECORD_AUDIO or WRITE_EXTERNAL_STORAGE
            // is missing. Once both are granted, the else branch runs.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val permissions = arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ActivityCompat.requestPermissions(this, permissions, 0)
            } else {
                if (Check_Recording_Status.equals("Nothing")) {
                    // Recording only begins after a title is entered in the dialog.
                    Enter_Title_For_Audio()
                } else if (Check_Recording_Status.equals("Recording_Start")) {
                    Check_Recording_Status = "Recording_Pause"
                    pauseRecording()
                    findViewById<AppCompatImageView>(R.id.start_audio).setBackgroundResource(R.drawable.play)
                    // Stops the chronometer display; resumeRecording starts it again.
                    chronometer.stop()
                } else if (Check_Recording_Status.equals("Recording_Pause")) {
                    Check_Recording_Status = "Recording_Start"
                    resumeRecording()
                    findViewById<AppCompatImageView>(R.id.start_audio).setBackgroundResource(
                        R.drawable.pause
                    )
                }
            }
        })
        findViewById<AppCompatButton>(R.id.save_audio).setOnClickListener(View.OnClickListener {
            // Save ends the recording and reloads the list. The status resets to Nothing even when
            // nothing was recording.
            stopRecording()
            chronometer.stop()
            Check_Recording_Status = "Nothing"
            findViewById<AppCompatImageView>(R.id.start_audio).setBackgroundResource(R.drawable.start)
        })

        findViewById<AppCompatButton>(R.id.upload_classroom).setOnClickListener(View.OnClickListener {
            // Starts from the current index, so after an upload error a second tap carries on from
            // the file that failed instead of the first.
            if (Sending_Image_index < GET_AUDIO_FILES.size) {
                Upload_Audio(GET_AUDIO_FILES!!.get(Sending_Image_index)!!.audio_Link)
            }
        })
        findViewById<LinearLayout>(R.id.back_audio).setOnClickListener(View.OnClickListener {
            finish()
        })
    }


    private fun startRecording(fileName: String) {
        getStorageDir(fileName)
        try {
            // prepare must come before start. Record_Audio has already set source, format, encoder
            // and output path, in the order MediaRecorder requires.
            mediaRecorder?.apply {
                prepare()
                start()
            }
            // Set only after start succeeds. A failed start therefore leaves state false, and the
            // title dialog then skips starting the chronometer.
            state = true
            Toast.makeText(this, "Recording started!", Toast.LENGTH_SHORT).show()

        } catch (e: IllegalStateException) {
            e.printStackTrace()
            resetAfterFailedStart()
        } catch (e: IOException) {
            e.printStackTrace()
            resetAfterFailedStart()
        }
    }

    /**
     * Returns the button to idle after prepare or start throws, releasing the recorder so the next
     * title starts from a fresh one.
     */
    private fun resetAfterFailedStart() {
        mediaRecorder?.release()
        mediaRecorder = null
        Check_Recording_Status = "Nothing"
        findViewById<AppCompatImageView>(R.id.start_audio).setBackgroundResource(R.drawable.start)
    }

    private fun pauseRecording() {
        if (state) {
            if (!recordingStopped) {
                Toast.makeText(this, "Stopped!", Toast.LENGTH_SHORT).show()
                // MediaRecorder pause and resume exist only from Android N. On older versions only
                // the flag, the icon and the chronometer change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mediaRecorder?.pause()
                }
                recordingStopped = true
            } else {
                resumeRecording()
            }
        }
    }

    /**
     * Called from the button and from pauseRecording when already paused. It restarts the
     * chronometer and clears recordingStopped.
     */
    private fun resumeRecording() {
        (findViewById<Chronometer>(R.id.chronometer)).start()
        Toast.makeText(this, "Resume!", Toast.LENGTH_SHORT).show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaRecorder?.resume()
        }
        recordingStopped = false
    }

    private fun stopRecording() {
        if (state) {
            mediaRecorder?.apply {
                try {
                    // stop throws a RuntimeException when no valid audio was captured, for example
                    // when stopping right after starting. The partial file is then deleted so it
                    // is not listed, and release still runs.
                    stop()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                    File(output).delete()
                }
                release()
            }
            state = false
            Toast.makeText(this, "Audio Created Successfully", Toast.LENGTH_SHORT).show()
            // Rebuilding the list picks up the new file from the folder.
            Load_Previous_AudiosList()
        } else {
            Toast.makeText(this, "You are not recording right now!", Toast.LENGTH_SHORT).show()
        }

    }

    fun Record_Audio(fileName: String) {
        // A new recorder is made for each recording. The setters below run in the order
        // MediaRecorder needs: source, then format, then encoder, then output file.
        mediaRecorder = MediaRecorder()
        //***************************Make a path*************************/
        output =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/School/" + fileName
        mediaRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        mediaRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder!!.setOutputFile(output)
    }

    /**
     * Creates the School folder if it is missing, then configures the recorder for the given file
     * name.
     */
    fun getStorageDir(fileName: String) {
        val file = File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/School")
        if (!file.mkdirs()) {
            file.mkdirs()
        }
        Record_Audio(fileName)
    }


    fun checkPermissions() {
        // Asks only when both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are missing; otherwise the
        // list loads here, and the record button asks again when either one is missing.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            ActivityCompat.requestPermissions(this, permissions, 0)
        } else {
            Load_Previous_AudiosList()
        }
    }


    private fun Enter_Title_For_Audio() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.record_audio)
        val window = dialog.window
        // A transparent window background lets the layout's own shape show.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btSend = dialog.findViewById<AppCompatButton>(R.id.record)
        var audio_name = dialog.findViewById<EditText>(R.id.audio_name)
        btSend.setOnClickListener { v ->
            if (audio_name.text.length == 0) {
                Toast.makeText(this, getString(R.string.enter_audio_dile_name), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // Status and icon are set before starting; resetAfterFailedStart reverts them if
                // the start throws.
                Check_Recording_Status = "Recording_Start"
                findViewById<AppCompatImageView>(R.id.start_audio).setBackgroundResource(R.drawable.pause)
                startRecording(audio_name.text.toString() + ".mp3")
                dialog.cancel()
                if (state) findViewById<Chronometer>(R.id.chronometer).start()
            }

        }

        dialog.show()

    }

    /**
     * Builds one Audios for each file in School. It reads each file's length from its media
     * metadata and tags it with the current chapter and topic from Teache_Constants.
     */
    private fun Get_Audio_List(): ArrayList<Audios> {
        val location =
            File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/School/")
        if (location.exists()) {
            for (file in location.listFiles()) {
                var audios = Audios()
                var uri =
                    Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath() + "/School/" + file.name)
                var mmr = MediaMetadataRetriever()
                mmr.setDataSource(this, uri)
                val durationStr =
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                mmr.release()
                // The duration metadata is in milliseconds. A file without it is listed with a
                // zero length.
                var duration = durationStr?.toLong() ?: 0L
                audios.audio_Name = file.name
                // audio_Link starts as the local path. Upload_Audio reads it as the file to send
                // and then overwrites it with the S3 URL.
                audios.audio_Link = Environment.getExternalStorageDirectory().getAbsolutePath() + "/School/" + file.name
                audios.audio_Lenght = duration.formateMilliSeccond()
                audios.chapter_Name = Teache_Constants.chapter_Name
                audios.topic_Name = Teache_Constants.topic_Name
                GET_AUDIO_FILES.add(audios)
            }
        }
        // Returns the shared field itself, so the adapter and the upload code work on the same
        // objects.
        return GET_AUDIO_FILES
    }

    /**
     * Formats milliseconds as [h:]m:ss, padding seconds but not minutes. For example, 3725000
     * gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, printed as 1:2:05. 65000 gives 1:05,
     * and 0 gives 0:00.
     */
    fun Long.formateMilliSeccond(): String {
        var seconds: Int = (this / 1000).toInt()
        val hours = (seconds / 3600)
        val minutes = (seconds % 3600) / 60
        seconds %= 60
        return ((if (hours > 0) "$hours:" else "") + minutes + ":" +
                (if (seconds < 10) "0$seconds" else "" + seconds))
    }

    fun Load_Previous_AudiosList() {
        // Clearing the list and resetting the index together drops any S3 URLs from a partial
        // upload, so the next upload starts over from the first file on disk.
        GET_AUDIO_FILES.clear()
        Sending_Image_index = 0
        var audiosListAdapter = RecordedAudiosListAdapter(Get_Audio_List(), this)
        findViewById<RecyclerView>(R.id.audios_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.audios_list).adapter = audiosListAdapter
    }

    override fun onAudioClickListner(audios: Audios, position: Int) {
        // The previous player is released first, so only one clip plays at a time.
        mediaPlayer?.release()
        // Plays from the local folder by name, so playback does not depend on audio_Link, which
        // may already hold a URL. MediaPlayer.create returns null if the file can't be opened, and
        // the safe call below then skips start.
        mediaPlayer = MediaPlayer.create(
            this,
            Uri.parse(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/School/" + audios.audio_Name
            )
        )
        mediaPlayer?.start()
    }

    override fun onDestroy() {
        // Any way of leaving (this screen's back or the system's) frees the microphone.
        if (state) {
            mediaRecorder?.release()
            state = false
        }
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Uploads GET_AUDIO_FILES one at a time. Each success stores the URL, moves the index on and
     * calls this method again for the next path; after the last one it builds and posts the JSON.
     * With two files the chain runs upload 0, then upload 1, then Get_JSON_RESPONSE.
     */
    internal fun Upload_Audio(path: String?) {
        if (path != null) {
            showLoading(getString(R.string.upload_images))
            s3uploaderObj.Upload_Topic_Audios(path)
            s3uploaderObj.setOns3UploadDone(object : S3Uploader.S3UploadInterface {
                override fun onUploadSuccess(response: String) {
                    // Only a Success reply, in any letter case, advances the chain.
                    if (response.equals("Success", ignoreCase = true)) {
                        var file = File(path)
                        // The URL is made from the bucket in the teacher's settings, a fixed
                        // eu-west-1 S3 host, the Topic_Audios folder and the local file name.
                        urlFromS3 =
                            "https://" + teacherLoginInfo!!.setting
                                .bucket + ".s3-eu-west-1.amazonaws.com/Topic_Audios/" + file.name
                        if (!TextUtils.isEmpty(urlFromS3)) {
                            GET_AUDIO_FILES.get(Sending_Image_index).audio_Link = urlFromS3!!
                            Sending_Image_index = Sending_Image_index + 1
                            if (Sending_Image_index < GET_AUDIO_FILES.size) {
                                Upload_Audio(
                                    GET_AUDIO_FILES.get(Sending_Image_index)!!.audio_Link
                                )
                            } else {
                                Get_JSON_RESPONSE()
                            }
                        }
                    }
                }

                override fun onUploadError(response: String) {
                    // The index stays on the failed file, so the upload button retries from there.
                    hideLoading()
                    Toast.makeText(this@AudiosActivity, " Failes", Toast.LENGTH_SHORT).show()
                }
            })
        }

    }

    /**
     * Shown only when not already showing, so every step of the upload chain reuses one
     * non-cancelable dialog. It is hidden on an upload error or when the save call returns.
     */
    private fun showLoading(message: String) {
        progressDialog?.let {
            if (!it.isShowing) {
                it.setMessage(message)
                it.setCancelable(false)
                it.show()
            }
        }
    }

    internal fun hideLoading() {
        progressDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Builds one JSON object per entry with five keys. By this point each entry's audio_Link holds
     * its S3 URL.
     */
    fun Get_JSON_RESPONSE() {
        var Array = JSONArray()
        var size = GET_AUDIO_FILES.size
        if (size > 0) {
            for (index in 0 until size) {
                var obj = JSONObject()
                obj.put("Audio_Url", GET_AUDIO_FILES!!.get(index)!!.audio_Link)
                obj.put("Topic_Name", GET_AUDIO_FILES!!.get(index)!!.topic_Name)
                obj.put("Audio_Length", GET_AUDIO_FILES!!.get(index)!!.audio_Lenght)
                obj.put("Audio_Name", GET_AUDIO_FILES!!.get(index)!!.audio_Name)
                obj.put("Chapter_Name", GET_AUDIO_FILES!!.get(index)!!.chapter_Name)

                Array.put(obj)
            }
        }
        Save_Audios(Array)
    }

    private fun Save_Audios(array: JSONArray) {
        var apiInterface =
            StudentRetrofitInstanceClient.getRetrofitInstance().create(TeacherAPIInterface::class.java)
        // Sends the teacher's barcode, the current topic ID and the array as a string.
        var Call = apiInterface.Topic_Audios(
            teacherLoginInfo!!.barcode,
            Teache_Constants.topic_ID,
            array.toString()
        )
        Call.enqueue(object : Callback<Successfull> {
            override fun onResponse(
                call: Call<Successfull>,
                response: Response<Successfull>
            ) {
                // Only HTTP 200 is read; other codes show a generic message and reload the list
                // for another try.
                hideLoading()
                if (response.code() == 200) {
                    // The !! requires a 200 response to carry a body.
                    var res: Successfull = response.body()!!
                    // Status 1 means saved: the local files are removed and the screen closes. Any
                    // other status rebuilds the list from disk so the user can try again.
                    if (res.status == 1) {
                        Delete_Audios()
                        Toast.makeText(this@AudiosActivity, res.message, Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@AudiosActivity, res.message, Toast.LENGTH_LONG).show()
                        Load_Previous_AudiosList()
                    }

                } else {
                    Toast.makeText(this@AudiosActivity, getString(R.string.contact_to_developerteam), Toast.LENGTH_LONG).show()
                    Load_Previous_AudiosList()
                }
            }

            // A network failure only hides the dialog and shows a message; the list and index are
            // left as they are.
            override fun onFailure(call: Call<Successfull>, t: Throwable) {
                hideLoading()
                Toast.makeText(
                    this@AudiosActivity,
                    getString(R.string.contact_to_developerteam),
                    Toast.LENGTH_LONG
                ).show()

            }
        })
    }

    /**
     * Deletes every file in School after a successful save, then rebuilds the list, which is now
     * empty.
     */
    private fun Delete_Audios() {
        val location =
            File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/School/")
        if (location.exists()) {
            for (file in location.listFiles()) {
                var audios = Audios()
                file.delete()
            }
            Load_Previous_AudiosList()
        }
    }

}
