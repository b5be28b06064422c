package study.amazons3integration.aws

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

/**
 * Builds, once per process, the S3 client (signed with the Cognito identity pool of AWSKeys) and
 * the TransferUtility that S3Uploader and S3Utils use. The Java system property "s3.endpoint",
 * when set, points the client at that URL with path-style addressing; otherwise the region's
 * real S3 endpoint is used.
 */
object AmazonUtil {

    private var credentialsProvider: CognitoCachingCredentialsProvider? = null
    private var s3Client: AmazonS3Client? = null
    private var transferUtility: TransferUtility? = null

    private fun getCredProvider(context: Context): CognitoCachingCredentialsProvider {
        if (credentialsProvider == null) {
            credentialsProvider = CognitoCachingCredentialsProvider(
                context.applicationContext, AWSKeys.COGNITO_POOL_ID, AWSKeys.MY_REGION
            )
        }
        return credentialsProvider!!
    }

    @JvmStatic
    fun getS3Client(context: Context?): AmazonS3Client {
        if (s3Client == null) {
            val client = AmazonS3Client(getCredProvider(context!!), Region.getRegion(AWSKeys.MY_REGION))
            val endpoint = System.getProperty("s3.endpoint")
            if (!endpoint.isNullOrEmpty()) {
                client.setEndpoint(endpoint)
                client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
            }
            s3Client = client
        }
        return s3Client!!
    }

    @JvmStatic
    fun getTransferUtility(context: Context?): TransferUtility {
        if (transferUtility == null) {
            transferUtility = TransferUtility.builder()
                .context(context!!.applicationContext)
                .s3Client(getS3Client(context))
                .build()
        }
        return transferUtility!!
    }
}
