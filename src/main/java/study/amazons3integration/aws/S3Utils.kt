/*
 * Builds presigned GET URLs for objects stored under the same bucket paths that S3Uploader writes
 * to. Each Get_ method takes a local path and keeps only its file name as the object key. It asks
 * getMimeType for a content type to override in the response headers, then has the S3 client from
 * AmazonUtil sign the request. The work is synchronous, and a missing client or null path throws
 * instead of returning.
 */
package study.amazons3integration.aws

import android.content.Context
import android.util.Log
import android.webkit.MimeTypeMap
import com.amazonaws.HttpMethod
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.amazonaws.services.s3.model.ResponseHeaderOverrides
import com.ixmedor.StudentModule.Constants.Student_Constants
import com.ixmedor.TeacherModule.TConstatnst.Teache_Constants
import java.io.File

object S3Utils {

    @JvmStatic
    fun Get_Uploaded_Diary_Images_Links(applicationContext: Context?, path: String?): String {
        // For "/storage/hw1.png" the key becomes "hw1.png" and getMimeType yields "image/png". A
        // null path makes File throw NullPointerException.
        val file = File(path)

        // The !! throws NullPointerException when AmazonUtil returns no client.
        val s3Client = AmazonUtil.getS3Client(applicationContext)!!

        val responseHeaders = ResponseHeaderOverrides()
        responseHeaders.setContentType(getMimeType(path))

        val fileName = file.name

        //S3 Bucket name, Object name
        val generatePresignedUrlRequest = GeneratePresignedUrlRequest(Student_Constants.diary_Images_Bucket_Path, fileName)
        generatePresignedUrlRequest.method = HttpMethod.GET
        // No expiration is set, so the SDK default applies. The override travels as a signed query
        // parameter, and S3 serves the object with that content type.
        generatePresignedUrlRequest.responseHeaders = responseHeaders

        val url = s3Client.generatePresignedUrl(generatePresignedUrlRequest)
        // The query string carries the signature and session token, so only the path is logged
        Log.e("Generated Url - ", url.path)

        // Only this full string carries the signed query parameters S3 checks, so callers must use
        // it unchanged.
        return url.toString()
    }


    /**
     * Signs keys under the bucket path that Upload_Created_Diary writes to.
     */
    fun Get_Created__Diary_Images_Links(applicationContext: Context?, path: String?): String {

        val file = File(path)

        val s3Client = AmazonUtil.getS3Client(applicationContext)!!

        val responseHeaders = ResponseHeaderOverrides()
        responseHeaders.setContentType(getMimeType(path))

        val fileName = file.name

        //S3 Bucket name, Object name
        val generatePresignedUrlRequest = GeneratePresignedUrlRequest(Teache_Constants.created_Diary_Images_Bucket_Path, fileName)
        generatePresignedUrlRequest.method = HttpMethod.GET
        generatePresignedUrlRequest.responseHeaders = responseHeaders

        val url = s3Client.generatePresignedUrl(generatePresignedUrlRequest)
        Log.e("Generated Url - ", url.path)

        return url.toString()
    }

    /**
     * Pairs with Upload_Teacher_Profile_Image.
     */
    fun Get_Teacher_Profile_Images_Links(applicationContext: Context?, path: String?): String {

        val file = File(path)

        val s3Client = AmazonUtil.getS3Client(applicationContext)!!

        val responseHeaders = ResponseHeaderOverrides()
        responseHeaders.setContentType(getMimeType(path))

        val fileName = file.name

        //S3 Bucket name, Object name
        val generatePresignedUrlRequest = GeneratePresignedUrlRequest(Teache_Constants.teacher_Profile_Images, fileName)
        generatePresignedUrlRequest.method = HttpMethod.GET
        generatePresignedUrlRequest.responseHeaders = responseHeaders

        val url = s3Client.generatePresignedUrl(generatePresignedUrlRequest)
        Log.e("Generated Url - ", url.path)

        return url.toString()
    }

    /**
     * Pairs with Upload_Student_Profile_Image.
     */
    fun Get_Student_Profile_Images_Links(applicationContext: Context?, path: String?): String {

        val file = File(path)

        val s3Client = AmazonUtil.getS3Client(applicationContext)!!

        val responseHeaders = ResponseHeaderOverrides()
        responseHeaders.setContentType(getMimeType(path))

        val fileName = file.name

        //S3 Bucket name, Object name
        val generatePresignedUrlRequest = GeneratePresignedUrlRequest(Student_Constants.students_Profile_Images, fileName)
        generatePresignedUrlRequest.method = HttpMethod.GET
        generatePresignedUrlRequest.responseHeaders = responseHeaders

        val url = s3Client.generatePresignedUrl(generatePresignedUrlRequest)
        Log.e("Generated Url - ", url.path)

        return url.toString()
    }


    /**
     * Pairs with Upload_Topic_Images.
     */
    fun Get_Topic_Images_Links(applicationContext: Context?, path: String?): String {

        val file = File(path)

        val s3Client = AmazonUtil.getS3Client(applicationContext)!!

        val responseHeaders = ResponseHeaderOverrides()
        responseHeaders.setContentType(getMimeType(path))

        val fileName = file.name

        //S3 Bucket name, Object name
        val generatePresignedUrlRequest = GeneratePresignedUrlRequest(Teache_Constants.created_Topic_Images_Bucket_Path, fileName)
        generatePresignedUrlRequest.method = HttpMethod.GET
        generatePresignedUrlRequest.responseHeaders = responseHeaders

        val url = s3Client.generatePresignedUrl(generatePresignedUrlRequest)
        Log.e("Generated Url - ", url.path)

        return url.toString()
    }


    /**
     * Pairs with Upload_Topic_Audios; the override type comes from the file's own extension, so
     * "clip.mp3" gives "audio/mpeg".
     */
    fun Get_Topic_Audios_Links(applicationContext: Context?, path: String?): String {

        val file = File(path)

        val s3Client = AmazonUtil.getS3Client(applicationContext)!!

        val responseHeaders = ResponseHeaderOverrides()
        responseHeaders.setContentType(getMimeType(path))

        val fileName = file.name

        //S3 Bucket name, Object name
        val generatePresignedUrlRequest = GeneratePresignedUrlRequest(Teache_Constants.created_Topic_Audio_Bucket_Path, fileName)
        generatePresignedUrlRequest.method = HttpMethod.GET
        generatePresignedUrlRequest.responseHeaders = responseHeaders

        val url = s3Client.generatePresignedUrl(generatePresignedUrlRequest)
        Log.e("Generated Url - ", url.path)

        return url.toString()
    }

    /**
     * getFileExtensionFromUrl takes the text after the last dot of the final path segment and
     * returns an empty string, not null, when there is none. The lookup then runs on "" and gives
     * null, as an unmapped extension also does.
     */
    fun getMimeType(url: String?): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)

        return if (extension != null)
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        else null
    }


}
