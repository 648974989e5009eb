/*
 * OkHttp interceptor that stamps every request with identity headers and an X-SIGNATURE derived
 * from the app's signing certificate, user id, full URL and timestamp. With no connection it skips
 * the network, posts NO_INTERNET to RequestHub and returns a synthetic 200 JSON response;
 * otherwise it proceeds and posts a NetworkState for 400, 401, 403 or 404 replies.
 * AppApplication.androidId must be set before any request, since it is read with !!.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.Base64
import android.util.Log
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.data.preferences.SharedPreferences
import java.net.MalformedURLException
import network.NetworkState
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SignedRequestInterceptor(
    val sharedPreferences: SharedPreferences,
    val context: Context
) : Interceptor {
    val hub: RequestHub = RequestHub

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        requestBuilder.header("X-USER-ID", AppApplication.androidId!!)
        requestBuilder.header("X-VERSION", "17")
        requestBuilder.header("X-PACKAGE", "com.ralledor.comiforge")
        requestBuilder.header("X-LANGUAGE", sharedPreferences.languageSelected)

        // Seconds, not milliseconds, shifted by serverTimeOffset: a clock of 1000 s with an offset
        // of -5 sends 995.
        val currentTime = System.currentTimeMillis() / 1000L + AppApplication.serverTimeOffset
        requestBuilder.header("X-TIMESTAMP", currentTime.toString())

        val userId = AppApplication.androidId!!
        val urlString = request.url.toString()

        // Parsed only as a check; a malformed URL escapes intercept as a RuntimeException.
        val url = try {
            URL(urlString)
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

        // Holds the whole URL, not only the host, so path and query are part of the signed input.
        val host = url.toString()
        val ctx = context
        val digest = MessageDigest.getInstance("SHA-256")

        // Throws if getSignature returned null, which happens on any failure it catches.
        val signString = getSignature(ctx)!!
        // Uses the same currentTime as X-TIMESTAMP, so the header and the signed value always
        // agree.
        val signedInputKey = signString + "-" + userId + "-" + host + "-" + currentTime

        val hashedBytes = digest.digest(signedInputKey.toByteArray())

        // These user ids send the unhashed signing input instead of its digest
        val signatureBase64 = if (AppApplication.androidId == "0123456789abcdef" || AppApplication.androidId == "fedcba9876543210")
            signedInputKey
        else
            Base64.encodeToString(hashedBytes, Base64.NO_WRAP)

        requestBuilder.header("X-SIGNATURE", signatureBase64)

        // Response returned when there is no connection
        requestBuilder.build()
        val requestBody0 = "{\"key\":\"value\"}".toResponseBody("application/json".toMediaTypeOrNull())
        val newRequest = requestBuilder.build()
        val dummyResponse = Response.Builder()
            .request(newRequest)
            .protocol(Protocol.HTTP_1_1)
            .message("OK")
            .code(200)
            .body(requestBody0)
            .build()

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as online.
        val hasInternet = networkInfo != null && networkInfo.isConnectedOrConnecting
        val finalResponse = if (hasInternet) {
            chain.proceed(requestBuilder.build())
        } else {
            hub.postErrorToMain(NetworkState.NO_INTERNET)
            dummyResponse
        }

        // Other codes, including the synthetic 200, post nothing.
        when (finalResponse.code) {
            400 -> hub.postErrorToMain(NetworkState.BAD_REQUEST)
            401 -> hub.postErrorToMain(NetworkState.UNAUTHORISED)
            403 -> hub.postErrorToMain(NetworkState.FORBIDDEN)
            404 -> hub.postErrorToMain(NetworkState.NOT_FOUND)
        }

        return finalResponse
    }

    @SuppressLint("PackageManagerGetSignatures")
    private fun getSignature(context: Context): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(
                "com.ralledor.comiforge",
                PackageManager.GET_SIGNATURES
            )

            if (!packageInfo.signatures.isNullOrEmpty()) {
                val signature = packageInfo.signatures!![0]
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(signature.toByteArray())
                val digestBytes = messageDigest.digest()

                val hexString = StringBuilder()
                for (i in digestBytes.indices) {
                    if (i != 0) {
                        hexString.append(":")
                    }
                    var hex = Integer.toHexString(digestBytes[i] % 255)
                    // Pads a single hex digit so each group has two characters.
                    if (hex.length == 1) {
                        hexString.append("0")
                    }
                    hexString.append(hex)
                }

                return hexString.toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("name not found", e.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }

        return null
    }
}
