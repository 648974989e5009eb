/*
 * Gathers many small, unrelated callbacks behind one class, with kind picking the behaviour where
 * methods branch. Most members act alone: bitmap creation and recycling, signature lookup, stack
 * trace trimming, a version comparison, ByteBuffer data sources, and task and form error logging.
 * The companion turns hex, text, byte arrays and Base64 into l_2 values. decodeBase64 accepts both
 * the standard and URL-safe alphabets and returns null on bad input.
 */
package app.util2

import A8.l_2

import F0.k_2

import H0.A_2
import H0.G_2
import H0.o_2
import H0.p_2
import H0.s_2

import N2.t_2
import N2.u_2
import N2.z_2

import Q2.B_2
import Q2.C_2

import R.x_2

import W2.g_2
import W2.i
import W2.m_2

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.View

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

@Suppress("ImplicitNullableNothingType", "OVERRIDE_BY_INLINE", "INCOMPATIBLE_MATCH", "INAPPLICABLE_JVM_NAME", "CANNOT_CHECK_FOR_ERASED", "RUNTIME_ANNOTATION_NOT_SUPPORTED", "RESULT_CLASS_IN_RETURN_TYPE")
class MediaUtils(@JvmField val kind: Int) : p_2, e3.a_2, J3.d_2, K2.a_2, u_2, A4.c_2, Continuation<Any?, Any?>, C_2, g_2, m_2, b5.a_2, c1.g_2 {
  @Throws(PackageManager.NameNotFoundException::class)
  fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
    // getPackageInfo throws NameNotFoundException when the package is not installed.
    return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
  }

  override fun a(input: o_2): Long {
    return -1L
  }

  override fun c(bitmap: Bitmap) {
    bitmap.recycle()
  }

  override fun b(outWidth: Int, outHeight: Int, inPreferredConfig: Bitmap.Config?): Bitmap? {
    // A null config fails at the !! before any bitmap is made.
    return Bitmap.createBitmap(outWidth, outHeight, inPreferredConfig!!)
  }

  override fun l(outWidth: Int, outHeight: Int, inPreferredConfig: Bitmap.Config?): Bitmap? {
    return Bitmap.createBitmap(outWidth, outHeight, inPreferredConfig!!)
  }

  constructor(view: View) : this(17) {
    if (Build.VERSION.SDK_INT >= 30) {
      x_2(13, view).c = view
    } else {
      y2.d_2(13, view)
    }
  }

  override fun C(seekMap: A_2) {}

  override fun s() {}

  override fun f(item: i) {}

  override fun p() {}

  override fun e(item: i) {
    item.j()
  }

  override fun n(state: Int) {}

  override fun d(multiFactory: z_2): t_2 {
    return N2.C_2(multiFactory.a(N2.j::class.java, InputStream::class.java), 1)
  }

  override fun j(stackTrace: Array<out StackTraceElement>): Array<out StackTraceElement?> {
    // Example: a 3000-frame trace keeps frames 0 to 511 and 2488 to 2999, exactly 1024 entries;
    // shorter traces are returned as is.
    if (stackTrace.size <= 1024) return stackTrace
    // Keep the first 512 and the last 512 frames
    val trimmed = arrayOfNulls<StackTraceElement>(1024)
    System.arraycopy(stackTrace, 0, trimmed, 0, 512)
    System.arraycopy(stackTrace, stackTrace.size - 512, trimmed, 512, 512)
    return trimmed
  }

  override fun B(naturalWidth: Int, naturalHeight: Int): G_2 = H0.m_2()

  override fun k(): A_2 = s_2(-9223372036854775807L)

  /**
   * Kind 8 returns a J2.z_2; every other kind wraps a SHA-256 MessageDigest, turning the checked
   * exception into a RuntimeException.
   */
  override fun h(): Any? {
    return when (kind) {
      8 -> J2.z_2()
      else -> try {
        L2.g_2(MessageDigest.getInstance("SHA-256"))
      } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
      }
    }
  }

  override fun g(context: Context, key: String, versions: J3.c_2): k_2 {
    val result = k_2()
    result.a = versions.o(context, key)
    var choice = 1
    val remoteVersion = versions.h(context, key, true)
    result.b = remoteVersion
    val localVersion = result.a
    // The choice is 0 when both values are 0, -1 when result.a is at least result.b, and 1
    // otherwise; for example, 3 against 5 gives 1, and 5 against 5 gives -1.
    if (localVersion == 0 && remoteVersion == 0) {
      choice = 0
    } else if (localVersion >= remoteVersion) {
      choice = -1
    }
    result.c = choice
    return result
  }

  @Throws(IOException::class)
  override fun i(extractor: MediaExtractor, data: Any?) {
    // data must be a ByteBuffer; anything else throws ClassCastException.
    extractor.setDataSource(B_2(data as ByteBuffer))
  }

  override fun o(retriever: MediaMetadataRetriever, data: Any?) {
    retriever.setDataSource(B_2(data as ByteBuffer))
  }

  override fun then(task: Task<Any?>): Any? {
    // Every path returns null; kind 15 only logs when the task failed.
    when (kind) {
      15 -> {
        if (!task.isSuccessful) {
          Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        }
        return null
      }
      else -> return null
    }
  }

  override fun m(formError: A4.b_2) {
    Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.b.toString())
  }

  companion object {
    @JvmStatic
    public fun decodeHex(hex: String): l_2 {
      
      // Each byte needs two characters, so odd lengths are rejected.
      if (hex.length % 2 != 0) {
        throw IllegalArgumentException("Unexpected hex string: $hex")
      }
      
      val result = ByteArray(hex.length / 2)
      for (i in result.indices) {
        // The first character's value fills the high four bits and the second's is added below it.
        val d1 = B8.b_2.a(hex[i * 2]) shl 4
        val d2 = B8.b_2.a(hex[i * 2 + 1])
        result[i] = (d1 + d2).toByte()
      }
      return l_2(result)
    }

    @JvmStatic
    public fun fromString(c: String): l_2 {
      val bytes = c.toByteArray(b8.a_2.a)
      val fromString = l_2(bytes)
      fromString.c = c
      return fromString
    }

    @JvmStatic
    public fun copyOfBytes(bytes: ByteArray): l_2 {
      val length = bytes.size
      J5.c_2.f(bytes.size, 0, length)
      // copyOfRange gives the result its own array, so later writes to bytes do not change it.
      val copyOfBytes = Arrays.copyOfRange(bytes, 0, length)
      return l_2(copyOfBytes)
    }

    @JvmStatic
    public fun decodeBase64(c: String): l_2? {
      var _tailIdx = c.length
      
      // Ignore trailing padding and whitespace
      while (_tailIdx > 0) {
        // Trailing '=', newlines, spaces and tabs are dropped so they do not count toward the
        // output length.
        if (c[_tailIdx - 1] != '=' && c[_tailIdx - 1] != '\n' && c[_tailIdx - 1] != '\r' && c[_tailIdx - 1] != ' ' && c[_tailIdx - 1] != '\t') {
          break
        }
        _tailIdx--
      }
      
      
      // Each character carries 6 bits, so 8 characters give 6 bytes; whitespace inside the text
      // also counts here.
      val outLength = ((_tailIdx.toLong() * 6L) / 8L).toInt()
      val out = ByteArray(outLength)
      var outOffset = 0
      var groupOffset = 0
      var groupSize = 0
      var word = 0
      
      loop@ while (groupOffset < _tailIdx) {
        
        val code = (c[groupOffset]).toInt()
        val sextet = when (code) {
          in 65..90 -> code - 65
          in 97..122 -> code - 97 + 26
          in 48..57 -> code - 48 + 52
          // '+' and '-' both map to 62, and '/' and '_' both map to 63, so standard and URL-safe
          // input decode alike.
          43, 45 -> 62
          47, 95 -> 63
          // Inner whitespace is skipped; any other character, including '=' before the end, makes
          // the result null.
          10, 13, 32, 9 -> {
            
            groupOffset++
            continue@loop
          }
          else -> {
            
            return null
          }
        }
        
        word = (word shl 6) or sextet
        groupSize++
        if (groupSize % 4 == 0) {
          out[outOffset++] = (word shr 16).toByte()
          out[outOffset++] = (word shr 8).toByte()
          out[outOffset++] = word.toByte()
        }
        
        groupOffset++
      }
      
      when (groupSize % 4) {
        // One leftover character holds only 6 bits, too few for a byte, so the input is invalid.
        1 -> {
          
          return null
        }
        // Example: QQ gives sextets 16 and 16, so word is 1040; shifted left by 12 and right by
        // 16, that is 65, one byte.
        2 -> {
          /* Two sextets left: one more byte */
          out[outOffset++] = (word shl 12 shr 16).toByte()
        }
        3 -> {
          /* Three sextets left: two more bytes */
          word = word shl 6
          // The extra shift fills word to 24 bits, so the two bytes are read from the same
          // positions as in a full group.
          out[outOffset++] = (word shr 16).toByte()
          out[outOffset++] = (word shr 8).toByte()
        }
      }
      
      // Inner whitespace leaves outOffset short of outLength, and then the array is trimmed to the
      // bytes written.
      return if (outOffset == outLength) l_2(out) else l_2(Arrays.copyOf(out, outOffset))
    }
  }

  override fun q(timeUs: Long) {}

  fun matchesTextType(string: CharSequence?): Boolean {
    
    
    // True only for instances of P.g_2; null gives false.
    return string is P.g_2
  }
}
