/*
 * Shows the result screen after a junk clean: the cleaned categories and their counts, reached
 * through a route path. initView reads a JSON summary from the intent or from preferences, parses
 * it into trashInfo, builds the adapter and either plays the cleaning animation or shows the
 * result panel at once. initData then copies the parsed child entries into the adapter and writes
 * the totals. An interstitial ad is requested once the result is reached, and one handler field is
 * kept so each new request or onDestroy releases the previous one.
 */
package com.velratix.clean_debris_real.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blizzard.tool.base.activity.AbstractActivity
import com.dfz.cleany.CleanY
import com.lorvaria.base.ad.style.VideoAdWorker
import com.velratix.clean_debris_real.R
import com.velratix.clean_debris_real.bean.CurrentTrashInfo
import com.velratix.clean_debris_real.databinding.ActivityDebrisCleanResultBinding
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import kotlin.jvm.JvmField

import unnamed.ActionReporter
import unnamed.ActivityStack
import unnamed.AdEnvironment
import unnamed.AdPositionConfig
import unnamed.AdParams
import unnamed.AdSwitch
import unnamed.EventTracker
import unnamed.PrefsUtil
import unnamed.ServiceHub
import unnamed.SimpleAdListener
import unnamed.StringDecoder
import unnamed.TaskRunner

/**
 * 垃圾清理 ：结果页面
 */
@Route(path = "/debris/DebrisCleanResultActivity")
class DebrisCleanResultActivity : AbstractActivity<ActivityDebrisCleanResultBinding>() {
    /**
     * Held in the companion, so these values are shared by every instance of the page.
     */
    companion object {
        @JvmField
        @SuppressLint("StaticFieldLeak")
        var videoAdWorker: VideoAdWorker? = null

        @JvmField
        var videoAdPlaying = false
    }

    /**
     * Only one ad handler lives at a time; loadInterstitialAd and onDestroy destroy it before
     * dropping it.
     */
    private var adHandler: XYAdHandler? = null
    private var trashAdapter: adapter? = null
    /**
     * Stays null when parsing fails, and initData then leaves the page untouched.
     */
    private var trashInfo: CurrentTrashInfo? = null
    /**
     * Read from the intent in initView, default false; when true, leaving opens the main screen
     * before finishing.
     */
    private var finishAppOnExit = false

    /**
     * Filled by route parameter injection; true skips the animation and shows the result panel
     * immediately.
     */
    @JvmField
    // 是否在页面加载时就显示广告
    @Autowired
    var showAdOnLoad = false

    /**
     * Set by the animation listener so onPause and onResume only touch a running animation.
     */
    private var animationRunning = false

    /**
     * Defaults to empty, replaced in initView by an intent extra when present, and passed to every
     * tracking event.
     */
    @JvmField
    @Autowired
    var source = ""//来源

    private fun loadInterstitialAd() {
        // Destroying first means repeated calls never leave an older handler alive.
        if (adHandler != null) {
            adHandler!!.destroy()
            adHandler = null
        }
        // Returning here leaves adHandler null, so later destroy calls do nothing.
        if (AdEnvironment.isRestricted(this) || AdSwitch.isClosed()) {
            return
        }
        adHandler = XYAdHandler(
            ActivityStack.getTopActivity(),
            XYAdRequest(AdPositionConfig.instance.getInterstitialPosition()),
            AdParams(),
            object : SimpleAdListener() {
                // Shows on whichever activity is on top when loading finishes, not necessarily
                // this one.
                override fun onAdLoaded() {
                    adHandler?.show(ActivityStack.getTopActivity())
                }
            })
        adHandler!!.load()
    }

    override fun initData() {
        // Does nothing until initView has parsed the info and created the adapter; rows are
        // replaced, not appended, so a second call adds no duplicates.
        if (trashInfo != null) {
            if (trashAdapter != null) {
                val childList = trashInfo?.childList
                trashAdapter!!.trashItems.clear()
                trashAdapter!!.trashItems.addAll(childList!!)
                trashAdapter!!.notifyDataSetChanged()
            }
            binding.tvNum.setText(trashInfo?.num.toString())
            binding.tvResultNum.setText(trashInfo?.num.toString())
            binding.tvNumUnit.setText(StringDecoder.decode(""))
        }
    }

    override fun getBinding(inflater: LayoutInflater): ActivityDebrisCleanResultBinding {
        return ActivityDebrisCleanResultBinding.inflate(inflater)
    }

    override fun initView() {
        // The intent extra wins; the stored preference string is only the fallback.
        val title = intent.getStringExtra(StringDecoder.decode("")) ?: PrefsUtil.getString(StringDecoder.decode(""), "")
        if (intent.getStringExtra(StringDecoder.decode("")) != null) {
            source = intent.getStringExtra(StringDecoder.decode(""))!!
        }
        finishAppOnExit = intent.getBooleanExtra(StringDecoder.decode(""), false)
        // A parse failure is only logged, leaving trashInfo null so no rows or numbers are drawn.
        try {
            trashInfo = JSON.parseObject(title, CurrentTrashInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvResultTitle.text = StringDecoder.decode("")
        binding.tvResultDesc.text = StringDecoder.decode("")
        trashAdapter = adapter()
        binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvList.adapter = trashAdapter
        animationRunning = false
        binding.lottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                animationRunning = true
            }

            // Ending the animation swaps the loading panel for the result panel and requests the
            // ad, the same steps the showAdOnLoad branch runs at once.
            override fun onAnimationEnd(animation: Animator?) {
                animationRunning = false
                CleanY.onCleanFinished()
                // 24 * 60 * 60 * 1000 is 86,400,000 ms; the stored time is refreshed only when
                // more than a day has passed, and with the default of 0 the first finish always
                // stores it.
                if (System.currentTimeMillis() - PrefsUtil.getLong(StringDecoder.decode(""), 0L) > 24 * 60 * 60 * 1000L) {
                    PrefsUtil.putLong(StringDecoder.decode(""), System.currentTimeMillis())
                }
                binding.cslLoading.visibility = View.GONE
                binding.llResult.visibility = View.VISIBLE
                loadInterstitialAd()
                EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        source,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationRepeat(animation: Animator?) {}
        })
        // Each branch logs its own tracking event, so the two entry paths can be told apart.
        if (showAdOnLoad) {
            binding.cslLoading.visibility = View.GONE
            binding.llResult.visibility = View.VISIBLE
            EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    source,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            )
            loadInterstitialAd()
        } else {
            EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    source,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            )
            // The ad is requested 2000 ms after play starts and again at animation end, in
            // whichever order they fall; the later call destroys the earlier handler.
            binding.lottie.playAnimation()
            TaskRunner.runOnMainDelayed({ loadInterstitialAd() }, 2000L)
        }
        // Mirrors onBackPressed step for step, so changes to one exit path belong in both.
        binding.ivBack.setOnClickListener {
            EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    source,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            )
            if (finishAppOnExit) {
                ServiceHub.getInstance().getMainService().launchMain(this)
            }
            ActionReporter.report(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
            )
            finish()
        }
    }

    /**
     * super is not called; finish() ends the page after tracking, launching main first when
     * finishAppOnExit is set.
     */
    override fun onBackPressed() {
        EventTracker.track(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                source,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        if (finishAppOnExit) {
            ServiceHub.getInstance().getMainService().launchMain(this)
        }
        ActionReporter.report(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        )
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (animationRunning) {
            binding.lottie.pauseAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        if (animationRunning) {
            binding.lottie.resumeAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any ad still loading or showing so it does not outlive the page.
        adHandler?.destroy()
        adHandler = null
    }

    // 根据垃圾类型名称选择对应图标，未知类型返回 0
    private fun getTrashIcon(name: String): Int {
        // Labels are compared top to bottom, so the first decoded label equal to name picks the
        // icon.
        return when (name) {
            StringDecoder.decode("") -> R.drawable.ic_cache_garbage
            StringDecoder.decode("") -> R.drawable.ic_advertising_garbage
            StringDecoder.decode("") -> R.drawable.ic_application_of_garbage
            StringDecoder.decode("") -> R.drawable.ic_system_of_garbage
            else -> 0
        }
    }

    /**
     * Rows come from trashItems, which initData fills; positions index straight into that list.
     */
    inner class adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val trashItems: ArrayList<CurrentTrashInfo> =
            ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.adapter_debris_clean_result_item, parent, false)
            return viewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as viewHolder
            viewHolder.titleView.text = (trashItems[position]).name

            viewHolder.iconView.setImageResource(getTrashIcon((trashItems[position]).name))
            // The count text is a decoded prefix followed by the item's num.
            viewHolder.junkNumberView.text = StringDecoder.decode("") + (trashItems[position]).num + ""
            // Only index 3 hides its divider: with four categories, rows 0 to 2 show a line and
            // the last does not; a fifth row would show its line again.
            if (position == 3) {
                viewHolder.dividerView.visibility = View.GONE
            } else {
                viewHolder.dividerView.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return trashItems.size
        }

        /**
         * The four views are looked up once per holder, so each bind only sets text and images.
         */
        inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val iconView: ImageView = itemView.findViewById(R.id.item_left_icon)
            val titleView: TextView = itemView.findViewById(R.id.item_title)
            val junkNumberView: TextView = itemView.findViewById(R.id.item_junk_number)
            val dividerView: TextView = itemView.findViewById(R.id.tv_line)

        }
    }


}
