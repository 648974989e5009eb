/*
 * Collects image and voice URLs and a plain-text script from the comic passed under "content",
 * which is either a ScriptModel or a ComicShowcase. It hands them to SceneDownloadTask, which runs
 * in the view model's scope. The folder name is the comic name, with the count of existing folders
 * appended when there are any, and its full path under Downloads is shown on screen. Progress,
 * status and errors come back through view model states observed with DownloadCallback.
 * Non-premium users also get a medium-rectangle banner.
 */
package com.ralledor.comiforge.ui.download

import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.viewModelScope
import ads2.BannerAdListener2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.ralledor.comiforge.AppApplication
import com.ralledor.comiforge.R
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.ui.base.BaseActivity
import app.coroutines.CoroutineLauncher
import app.databinding.ProgressBaseBinding
import dialogs.OptionsFragment
import download.DownloadCallback
import download.DownloadClickListener
import app.download.HomeViewModel
import app.download.SceneDownloadTask
import app.download.SceneFolderFilter
import app.prompt.FunctionObserver
import app.util.StringUtils
import app.util.getSelectedImageIndex
import java.io.File

class DownloadResourceActivity : BaseActivity<ProgressBaseBinding, HomeViewModel>() {
    @JvmField
    var progress = 0


    /**
     * Number of expected items: every image and voice URL plus one. For 3 images and 2 voices this
     * is 6, and with neither content type it stays 1.
     */
    @JvmField
    var totalItems = 0
    @JvmField
    var isDownloading = false


    @JvmField
    var downloadHelper: OptionsFragment? = null
    /**
     * Filled only in initViews, then handed to SceneDownloadTask.
     */
    @JvmField
    val imageUrls: ArrayList<String> = ArrayList()
    @JvmField
    val voiceUrls: ArrayList<String> = ArrayList()
    /**
     * Scene-by-scene text built in initViews. It is stripped of <b>, </b> and <br> before the
     * download starts.
     */
    @JvmField
    var script = ""
    @JvmField
    var comicName = ""


    override fun getLayoutId(): Int {
        return R.layout.download_resource_activity
    }

    override fun applyDarkTheme() {
    }

    override fun applyLightTheme() {
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initViews() {
        downloadHelper = OptionsFragment()

        // Hide the navigation bar in sticky immersive mode
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding.progressLayout.setOnClickListener(
            DownloadClickListener(
                this,
                0
            )
        )
        val data = this.intent.getParcelableExtra<Parcelable>("content")
        if (data is ScriptModel) {
            comicName = data.comicName
            // Ad scenes are dropped before numbering, so scene numbers count only real scenes. For
            // [A, ad, B], the text reads Scene [1] for A and Scene [2] for B.
            val scenes = data.comicSceneGenerations!!.filter { scene -> !scene.isAds }

            var index = 0

            for (item in scenes) {
                val sceneIndex = index + 1

                // Only the image at the selected index is queued, and only when the scene has any
                // image URLs.
                val imageIndex = getSelectedImageIndex(item)
                if (!item.sceneImageUrls.isNullOrEmpty()) {
                    val imageUrl = item.sceneImageUrls?.get(imageIndex)
                    if (imageUrl != null) {
                        imageUrls.add(imageUrl)
                    }
                }

                script += "Scene [$sceneIndex]: ${item.title} \n${item.script} \n \n"
                if (item.scriptVoiceUrl != null) {
                    voiceUrls.add(item.scriptVoiceUrl!!)
                }
                index = sceneIndex
            }
        }
        if (data is MasterData.ComicShowcase) {
            comicName = data.comicName
            val scenes = data.comicScenes.filter { scene -> !scene.isAds }

            var index = 0

            for (scene in scenes) {
                ++index

                if (!StringUtils.isNullOrEmpty(scene.sceneImage)) {
                    imageUrls.add(scene.sceneImage!!)
                }
                // In this branch a scene without script text adds no entry, but index has already
                // advanced, so the numbers can go 1 then 3.
                if (!StringUtils.isNullOrEmpty(scene.script)) {
                    script += "Scene [${index}]: " + scene.sceneTitle + " \n" + scene.script + " \n \n"
                }
                if (scene.scriptVoiceUrl != null) voiceUrls.add(scene.scriptVoiceUrl!!)
            }
        }
        totalItems = imageUrls.size + 1
        totalItems += voiceUrls.size
        // When folders accepted by SceneFolderFilter already exist, their count is appended. With
        // 2 such folders, "Hero" becomes "Hero 2".
        if (countDownloadedFiles() != 0) {
            comicName += " " + countDownloadedFiles()
        }
        // An empty name leaves the layout's title text unchanged.
        if (comicName.length > 0) {
            binding.tvTitle.text = comicName
        }

        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        val fullPath = downloadsDir.toString() + "/ComiForge/" + comicName
        binding.tvMessage.text = fullPath
        script = script!!.replace("<b>", "").replace("</b>", "").replace("<br>", "")

        // The task receives the tag-stripped script and the name with any suffix, so both must be
        // final before this call.
        CoroutineLauncher.launch(
            viewModel.viewModelScope,
            null,
            SceneDownloadTask(
                imageUrls,
                voiceUrls,
                viewModel,
                this,
                comicName,
                script,
                this,
                null
            ),
            3
        )

        viewModel.progress
            .observe(
                this,
                FunctionObserver(DownloadCallback(this, 0), 7)
            )
        viewModel.status
            .observe(
                this,
                FunctionObserver(DownloadCallback(this, 1), 7)
            )
        viewModel.errorState
            .observe(
                this,
                FunctionObserver(DownloadCallback(this, 2), 7)
            )
        val premium = AppApplication.isPremium
        if (!premium) {
            // The frame is cleared before the banner is added, so it holds only this banner. The
            // "collapsible" extra set to "bottom" asks AdMob for a banner that collapses at the
            // bottom.
            val mAdView = AdView(this)
            mAdView.setAdUnitId("ca-app-pub-3940256099942544/2014213617")
            mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE)
            val extras = Bundle()
            extras.putString("collapsible", "bottom")
            val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(
                    AdMobAdapter::class.java,
                    extras
                ).build()
            mAdView.loadAd(adRequest)
            mAdView.setAdListener(BannerAdListener2(1, mAdView))
            binding.adFrame.removeAllViews()
            binding.adFrame.addView(mAdView)
        }
    }

    /**
     * Counts the entries in Downloads/ComiForge that SceneFolderFilter accepts. A missing folder,
     * a plain file at that path or a null listing all give 0.
     */
    fun countDownloadedFiles(): Int {
        val downloadDirectory =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ComiForge")
        if (downloadDirectory.exists() && downloadDirectory.isDirectory) {
            val appFolders = downloadDirectory.listFiles(SceneFolderFilter(this))
            return appFolders?.size ?: 0
        }
        return 0
    }
}
