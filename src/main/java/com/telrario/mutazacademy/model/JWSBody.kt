/*
 * Gson target for a JWS payload: two pass/fail integrity flags plus the package name, digests,
 * nonce and timestamp they were issued for.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class JWSBody(
    @SerializedName("evaluationType") val evaluationType: String,
    @SerializedName("ctsProfileMatch") val ctsProfileMatch: Boolean,
    @SerializedName("apkPackageName") val apkPackageName: String,
    @SerializedName("apkDigestSha256") val apkDigestSha256: String,
    @SerializedName("nonce") val nonce: String,
    @SerializedName("apkCertificateDigestSha256") val apkCertificateDigestSha256: List<String>,
    @SerializedName("timestampMs") val timestampMs: String,
    @SerializedName("basicIntegrity") val basicIntegrity: Boolean
)
