/*
 * Holds the S3 region and Cognito pool id used for AWS access.
 */
package study.amazons3integration.aws

import com.amazonaws.regions.Regions

object AWSKeys {
    internal val MY_REGION = Regions.EU_WEST_1
    const val COGNITO_POOL_ID = "YOUR_COGNITO_POOL_ID"
}
