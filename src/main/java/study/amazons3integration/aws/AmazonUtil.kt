package study.amazons3integration.aws

import android.content.Context
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions

/**
 * Builds, once per process and endpoint setting, the S3 client (signed with the Cognito identity
 * pool of AWSKeys) and the TransferUtility that S3Uploader and S3Utils use. The Java system property "s3.endpoint",
 * when set, points the S3 client (path-style addressing) and the Cognito identity client at that
 * URL; otherwise the region's real endpoints are used.
 */
object AmazonUtil {

    private var credentialsProvider: CognitoCachingCredentialsProvider? = null
    private var s3Client: AmazonS3Client? = null
    private var transferUtility: TransferUtility? = null
    private var endpoint: String? = null

    /** Drops the clients when the endpoint setting has changed since they were built. */
    private fun followEndpoint() {
        val given = System.getProperty("s3.endpoint")
        if (given != endpoint) {
            credentialsProvider = null
            s3Client = null
            transferUtility = null
            endpoint = given
        }
    }

    private fun getCredProvider(context: Context): CognitoCachingCredentialsProvider {
        if (credentialsProvider == null) {
            val endpoint = endpoint
            credentialsProvider = if (endpoint.isNullOrEmpty()) CognitoCachingCredentialsProvider(
                context.applicationContext, AWSKeys.COGNITO_POOL_ID, AWSKeys.MY_REGION
            ) else {
                val identityClient = AmazonCognitoIdentityClient(AnonymousAWSCredentials(), ClientConfiguration())
                identityClient.setEndpoint(endpoint)
                CognitoCachingCredentialsProvider(context.applicationContext, null, AWSKeys.COGNITO_POOL_ID,
                    null, null, identityClient, null)
            }
        }
        return credentialsProvider!!
    }

    @JvmStatic
    fun getS3Client(context: Context?): AmazonS3Client {
        followEndpoint()
        if (s3Client == null) {
            val client = AmazonS3Client(getCredProvider(context!!), Region.getRegion(AWSKeys.MY_REGION))
            val endpoint = endpoint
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
        followEndpoint()
        if (transferUtility == null) {
            // The SDK's uploads ask this handler whether the network is up.
            TransferNetworkLossHandler.getInstance(context!!.applicationContext)
            transferUtility = TransferUtility.builder()
                .context(context!!.applicationContext)
                .s3Client(getS3Client(context))
                .build()
        }
        return transferUtility!!
    }
}
