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
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import l8.B_2
import l8.I_2
import l8.Q_2
import l8.V_2
import l8.y_2
import q8.f_2

class SignedRequestInterceptor(
    val sharedPreferences: SharedPreferences,
    val context: Context
) : B_2 {
    val hub: RequestHub = RequestHub

    override fun a(chain: f_2): Q_2 {
        val request = chain.e
        val requestBuilder = request.a()
        requestBuilder.b("X-USER-ID", AppApplication.userId!!)
        requestBuilder.b("X-VERSION", "17")
        requestBuilder.b("X-PACKAGE", "com.ralledor.comiforge")
        requestBuilder.b("X-LANGUAGE", sharedPreferences.getLanguageSelected())

        val currentTime = System.currentTimeMillis() / 1000L + AppApplication.timestampOffset
        requestBuilder.b("X-TIMESTAMP", currentTime.toString())

        val userId = AppApplication.userId!!
        val urlString = request.a.i

        val url = try {
            URL(urlString)
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

        val host = url.toString()
        val ctx = context
        val digest = MessageDigest.getInstance("SHA-256")

        val signString = getSignature(ctx)!!
        val signedInputKey = signString + "-" + userId + "-" + host + "-" + currentTime

        val hashedBytes = digest.digest(signedInputKey.toByteArray())

        // These user ids send the unhashed signing input instead of its digest
        val signatureBase64 = if (AppApplication.userId == "0123456789abcdef" || AppApplication.userId == "fedcba9876543210")
            signedInputKey
        else
            Base64.encodeToString(hashedBytes, Base64.NO_WRAP)

        requestBuilder.b("X-SIGNATURE", signatureBase64)

        // Response returned when there is no connection
        requestBuilder.a()
        val requestBody0 = V_2.Companion.b(
            "{\"key\":\"value\"}",
            C8.b_2.x("application/json")
        )
        val newRequest = requestBuilder.a()
        val dummyResponse = Q_2(
            newRequest,
            I_2.HTTP_1_1,
            "OK",
            200,
            null,
            y_2(ArrayList<String>(20).toTypedArray()),
            requestBody0,
            null,
            null,
            null,
            0L,
            0L,
            null
        )

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networkInfo = connectivityManager.activeNetworkInfo
        val hasInternet = networkInfo != null && networkInfo.isConnectedOrConnecting
        val finalResponse = if (hasInternet) {
            chain.b(requestBuilder.a())
        } else {
            hub.postErrorToMain(NoAdsPopup.NO_INTERNET)
            dummyResponse
        }

        when (finalResponse.d) {
            400 -> hub.postErrorToMain(NoAdsPopup.BAD_REQUEST)
            401 -> hub.postErrorToMain(NoAdsPopup.UNAUTHORISED)
            403 -> hub.postErrorToMain(NoAdsPopup.FORBIDDEN)
            404 -> hub.postErrorToMain(NoAdsPopup.NOT_FOUND)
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

            if (packageInfo.signatures.isNotEmpty()) {
                val signature = packageInfo.signatures[0]
                val messageDigest = MessageDigest.getInstance("MD5")
                messageDigest.update(signature.toByteArray())
                val digestBytes = messageDigest.digest()

                val hexString = StringBuilder()
                for (i in digestBytes.indices) {
                    if (i != 0) {
                        hexString.append(":")
                    }
                    var hex = Integer.toHexString(digestBytes[i] % 255)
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
