/*
 * Handles the two results the profile screen gets back, chosen by kind. Kind 0 takes an
 * image-picker ActivityResult and resolves the picked Uri to a file path. If the path's extension
 * is in imageEx, it stores the path as profileFragment.photoFile, loads it into imgAvatar with
 * Glide and shows the avatar card. Any other kind takes a permission answer as a Boolean and opens
 * the picker. The Glide steps pick a request manager tied to the fragment or activity holding
 * imgAvatar, then derive a default transformation from its scale type before loading into an
 * ImageTarget.
 */
package app.prompt

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import app.util.createImageDirectory
import app.util.imageEx
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import app.util.ViewExt
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.BaseRequestOptions
import requests.ManagerRetriever
import androidx.activity.result.ActivityResult
import com.bumptech.glide.util.Preconditions
import com.bumptech.glide.util.Util
import targets.ImageTarget
import color.ViewColors
import java.io.File

class AvatarPickerCallback(
    private val profileFragment: ProfileFragment,
    private val kind: Int
) {
    fun onResult(obj: Any?) {
        when (kind) {
            0 -> {
                val activityResult = obj as ActivityResult
                // -1 is Activity.RESULT_OK, so a cancelled pick (0) changes nothing, and so does a
                // result with a null Uri.
                if (activityResult.resultCode == -1) {
                    val data: Uri = activityResult.data?.data ?: return
                    val context: Context = this.profileFragment.requireContext()
                    // Asks the content provider for the "_data" column to get a filesystem path;
                    // the cursor may be null or have no rows.
                    val cursor: Cursor? = context.contentResolver.query(data, arrayOf("_data"), null, null, null)
                    var path: String? = null
                    try {
                        if (cursor != null) {
                            path = if (cursor.moveToFirst()) {
                                cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                            } else null
                        }
                        // Falls back to ViewColors.getPath when the query gave no path.
                        if (path == null) {
                            path = ViewColors.getPath(context, data)
                        }
                    } catch (e: Exception) {
                        // Exceptions are printed and swallowed, so path keeps whatever value it
                        // had, and a null path is rejected below.
                        e.printStackTrace()
                    } finally {
                        // Closing in finally releases the cursor on success, on an empty result
                        // and after an exception.
                        cursor?.close()
                    }
                    // An unusable pick is rejected: nothing changes, as for a cancelled pick.
                    if (path == null) {
                        return
                    }
                    // For example, /sdcard/a/photo.jpg gives jpg. The loop below needs an exact
                    // match in imageEx.
                    val extension: String = MimeTypeMap.getFileExtensionFromUrl(File(path).path)
                        ?: return
                    // Only a path with a listed extension becomes photoFile and is loaded into the
                    // avatar. Otherwise the loop falls through and the pick is rejected.
                    for (supported in imageEx) {
                        if (supported == extension) {
                            this.profileFragment.photoFile = File(path)
                            var view: View = this.profileFragment.binding.imgAvatar
                            val viewContext: Context = view.context
                            // Throws if the avatar view has no context, which ends the pick
                            // without changing photoFile's image.
                            Preconditions.checkNotNull(
                                viewContext,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                            )
                            val retriever = Glide.get(viewContext).requestManagerRetriever
                            // Pick the request manager of the fragment or activity that holds the view
                            val requestManager: RequestManager
                            // Off the main thread the application-context manager is used; it is
                            // not tied to any fragment or activity lifecycle.
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                requestManager = retriever.get(view.context.applicationContext)
                            } else {
                                Preconditions.checkNotNull(view.context, "Unable to obtain a request manager for a view without a Context")
                                // A context that is not inside an activity also gets the
                                // application-context manager.
                                val activity: Activity? = ManagerRetriever.findActivity(view.context)
                                if (activity == null) {
                                    requestManager = retriever.get(view.context.applicationContext)
                                } else if (activity is FragmentActivity) {
                                    // viewFragments maps fragment root views to their fragments.
                                    // It is cleared before and after use so no entries stay in
                                    // it.
                                    val viewFragments = HashMap<View, Fragment>()
                                    viewFragments.clear()
                                    ManagerRetriever.collectFragmentViews(activity.supportFragmentManager.fragments, viewFragments)
                                    val content: View? = activity.findViewById(android.R.id.content)
                                    var fragment: Fragment? = null
                                    // Walks up from imgAvatar until it reaches the content view, a
                                    // view that is a fragment's root, or a parent that is not a
                                    // View. The nearest enclosing fragment wins.
                                    while (view != content) {
                                        fragment = viewFragments[view] as Fragment?
                                        if (fragment != null || view.parent !is View) {
                                            break
                                        }
                                        view = view.parent as View
                                    }
                                    viewFragments.clear()
                                    // A found fragment scopes the load to that fragment; otherwise
                                    // the load is scoped to the whole activity.
                                    if (fragment != null) {
                                        Preconditions.checkNotNull(fragment.context, "You cannot start a load on a fragment before it is attached or after it is destroyed")
                                        if (Looper.myLooper() != Looper.getMainLooper()) {
                                            requestManager = retriever.get(fragment.context!!.applicationContext)
                                        } else {
                                            requestManager = retriever.get(fragment)
                                        }
                                    } else {
                                        requestManager = retriever.get(activity)
                                    }
                                } else {
                                    // An activity that is not a FragmentActivity falls back to the
                                    // application context.
                                    requestManager = retriever.get(view.context.applicationContext)
                                }
                            }
                            // The path string is the model, and the result is decoded as a
                            // Drawable.
                            val requestBuilder = requestManager.asDrawable().load(path)
                            val imageView: AppCompatImageView = this.profileFragment.binding.imgAvatar
                            // Throws off the main thread, so this branch must run on the main
                            // thread for into() to proceed.
                            Util.assertMainThread()
                            Preconditions.checkNotNull(imageView)
                            // Default transformation derived from the image view's scale type
                            val options: BaseRequestOptions<*>
                            // A transformation already set on the builder is kept. clone() leaves
                            // requestBuilder itself unchanged when a default is added.
                            if (!requestBuilder.isTransformationSet && imageView.scaleType != null) {
                                when (imageView.scaleType) {
                                    ImageView.ScaleType.CENTER_CROP -> {
                                        options = requestBuilder.clone().optionalCenterCrop()
                                    }
                                    ImageView.ScaleType.CENTER_INSIDE -> {
                                        options = requestBuilder.clone().optionalCenterInside()
                                    }
                                    ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_START, ImageView.ScaleType.FIT_END -> {
                                        options = requestBuilder.clone().optionalFitCenter()
                                    }
                                    ImageView.ScaleType.FIT_XY -> {
                                        // FIT_XY is given centre-inside rather than a stretching
                                        // transformation.
                                        options = requestBuilder.clone().optionalCenterInside()
                                    }
                                    else -> {
                                        options = requestBuilder
                                    }
                                }
                            } else {
                                options = requestBuilder
                            }
                            val transcodeClass: Class<*> = Drawable::class.java
                            val target: ImageTarget<Drawable>
                            // Because transcodeClass is Drawable, the else branch runs and the
                            // target is built with kind 1.
                            if (Bitmap::class.java == transcodeClass) {
                                target = ImageTarget(imageView, 0)
                            } else {
                                if (!Drawable::class.java.isAssignableFrom(transcodeClass)) {
                                    throw IllegalArgumentException(
                                        "Unhandled class: $transcodeClass, try .as*(Class).transcode(ResourceTranscoder)"
                                    )
                                }
                                target = ImageTarget(imageView, 1)
                            }
                            (options as RequestBuilder<Drawable>).into(target)
                            val cvAvatar: CardView = this.profileFragment.binding.cvAvatar
                            ViewExt.visible(cvAvatar)
                            // Returns after the first matching extension, so the image loads once
                            // even if imageEx lists it twice.
                            return
                        }
                    }
                }
            }
            else -> {
                // On grant, createImageDirectory runs with the activity's base context and then the
                // picker opens. A denial does nothing.
                if (obj as Boolean) {
                    // Runs only after the permission is granted, so the directory exists before
                    // the picker result arrives.
                    val baseContext: Context = this.profileFragment.requireActivity().baseContext
                    createImageDirectory(baseContext)
                    this.profileFragment.openImagePicker()
                }
            }
        }
    }
}
