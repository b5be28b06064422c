/*
 * Uploads local files to S3 as public-read objects through one TransferUtility that AmazonUtil
 * supplies when the uploader is built. Each Upload_ method turns a path into a File, uses its bare
 * name as the object key, starts the transfer into a bucket path taken from the student or teacher
 * constants, and attaches a new UploadListener. That listener reads the shared s3UploadInterface
 * field when events fire, so setOns3UploadDone must be called before any upload finishes or fails.
 */
package study.amazons3integration.aws

import android.content.Context
import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.amazonaws.services.s3.model.ObjectMetadata
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import java.io.File

/**
 * All uploads started from one instance share its TransferUtility and report to whichever callback
 * is stored when their events arrive.
 */
class S3Uploader(var context: Context) {

    private val transferUtility: TransferUtility?
    private var s3UploadInterface: S3UploadInterface? = null

    init {
        // It is fetched once, here, and each upload method dereferences it with !!, so a null from
        // AmazonUtil throws at the first upload rather than at construction.
        this.transferUtility = AmazonUtil.getTransferUtility(context)
    }

    fun Upload_Student_Diary(filePath: String?) {

        // A null filePath makes java.io.File throw NullPointerException before any transfer
        // starts.
        val originalFile = File(filePath)

        val metadata = ObjectMetadata()
        metadata.setContentType("image/png")

        // Only the name becomes the key, so /a/photo.png and /b/photo.png both target key
        // photo.png under the same bucket path.
        val fileName = originalFile.name

        transferUtility!!.upload(
            Student_Constants.diary_Images_Bucket_Path,
            fileName,
            originalFile,
            CannedAccessControlList.PublicRead
        ).setTransferListener(UploadListener())

    }

    fun Upload_Created_Diary(filePath: String?) {
        val originalFile = File(filePath)

        val metadata = ObjectMetadata()
        metadata.setContentType("image/png")

        val fileName = originalFile.name

        transferUtility!!.upload(
            Teache_Constants.created_Diary_Images_Bucket_Path,
            fileName,
            originalFile,
            CannedAccessControlList.PublicRead
        ).setTransferListener(UploadListener())

    }

    fun Upload_Teacher_Profile_Image(filePath: String?) {
        val originalFile = File(filePath)

        val metadata = ObjectMetadata()
        metadata.setContentType("image/png")

        val fileName = originalFile.name

        transferUtility!!.upload(
            Teache_Constants.teacher_Profile_Images,
            fileName,
            originalFile,
            CannedAccessControlList.PublicRead
        ).setTransferListener(UploadListener())
    }

    fun Upload_Student_Profile_Image(filePath: String?) {
        val originalFile = File(filePath)

        val metadata = ObjectMetadata()
        metadata.setContentType("image/png")

        val fileName = originalFile.name

        transferUtility!!.upload(
            Student_Constants.students_Profile_Images,
            fileName,
            originalFile,
            CannedAccessControlList.PublicRead
        ).setTransferListener(UploadListener())
    }

    /**
     * The target is the caller's bucket plus a fixed folder, so bucket "school" gives
     * "school/New_Admission_Students".
     */
    fun Upload_New_Student_Image(filePath: String?, bucket: String) {
        val originalFile = File(filePath)

        val metadata = ObjectMetadata()
        metadata.setContentType("image/png")

        val fileName = originalFile.name

        transferUtility!!.upload(
            "$bucket/New_Admission_Students",
            fileName,
            originalFile,
            CannedAccessControlList.PublicRead
        ).setTransferListener(UploadListener())
    }


    fun Upload_Topic_Images(filePath: String?) {
        val originalFile = File(filePath)

        val metadata = ObjectMetadata()
        metadata.setContentType("image/png")

        val fileName = originalFile.name

        transferUtility!!.upload(
            Teache_Constants.created_Topic_Images_Bucket_Path,
            fileName,
            originalFile,
            CannedAccessControlList.PublicRead
        ).setTransferListener(UploadListener())
    }

    fun Upload_Topic_Audios(filePath: String?) {
        val originalFile = File(filePath)

        val metadata = ObjectMetadata()
        metadata.setContentType("image/png")

        val fileName = originalFile.name

        transferUtility!!.upload(
            Teache_Constants.created_Topic_Audio_Bucket_Path,
            fileName,
            originalFile,
            CannedAccessControlList.PublicRead
        ).setTransferListener(UploadListener())
    }


    fun setOns3UploadDone(s3UploadInterface: S3UploadInterface?) {
        this.s3UploadInterface = s3UploadInterface
    }

    /**
     * Because it reads s3UploadInterface when an event arrives, the callback may be set after an
     * upload starts, provided it is set before that upload completes or errors.
     */
    private inner class UploadListener : TransferListener {
        /**
         * Logs the failure, then calls onUploadError twice: first with the exception text, then
         * with "Error", so a listener receives two error calls per failure.
         */
        override fun onError(id: Int, e: Exception) {
            Log.e(TAG, "Error during upload: $id", e)
            s3UploadInterface!!.onUploadError(e.toString())
            s3UploadInterface!!.onUploadError("Error")
        }

        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            Log.d(TAG, String.format("onProgressChanged: %d, total: %d, current: %d", id, bytesTotal, bytesCurrent))
        }

        /**
         * Only COMPLETED reaches the callback; every other state, FAILED and CANCELED included, is
         * only logged.
         */
        override fun onStateChanged(id: Int, newState: TransferState) {
            Log.d(TAG, "onStateChanged: $id, $newState")
            if (newState == TransferState.COMPLETED) {
                s3UploadInterface!!.onUploadSuccess("Success")
            }
        }
    }


    /**
     * Callers implement this and register it through setOns3UploadDone; it receives only the fixed
     * strings or exception text passed by UploadListener.
     */
    interface S3UploadInterface {
        fun onUploadSuccess(response: String)
        fun onUploadError(response: String)
    }

    companion object {
        private const val TAG = "S3Uploader"
    }

}
