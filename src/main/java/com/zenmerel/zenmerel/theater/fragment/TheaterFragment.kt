/*
 * The theater screen asks TheaterViewModel for the category list and, when the data arrives,
 * builds a non-swipeable pager of category pages with a custom tab strip on top. It also shows a
 * "last watched" card read from Config.mLastWatchVideo, or hides it when that is null. Clicks are
 * handled by TheaterFragmentClickListener, built with this fragment and an integer code, and
 * watch-mark events go to UserWatchHistoryObserver. The companion helpers take the fragment as a
 * parameter so that code outside the instance can open search, hide or open the card, and refresh
 * it.
 */
package com.zenmerel.zenmerel.theater.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zenmerel.core.base.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.Config
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.FragmentTheaterPageBinding
import com.zenmerel.zenmerel.event.MarkWatchEvent
import com.zenmerel.zenmerel.profile.fragment.UserWatchHistoryObserver
import com.zenmerel.zenmerel.search.activity.SearchActivity
import com.zenmerel.zenmerel.theater.adapter.TheaterPagerAdapter
import com.zenmerel.zenmerel.theater.viewmodel.TheaterViewModel
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.model.netbean.VideoCategory
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList

/**
 * desc   : 影院页面
 */
class TheaterFragment : BaseBindingFragment<FragmentTheaterPageBinding>() {

    val mViewModel: TheaterViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The observer is tied to the view lifecycle, so it stops once the view is destroyed. Each
        // new value builds a fresh adapter and tab mediator, and null top or second-level lists
        // become empty lists.
        mViewModel.mCategoryListLD.observe(viewLifecycleOwner) {
            //填充分类数据
            val topList = it.tops ?: ArrayList()
            val secondList = it.categories ?: ArrayList()
            fillingCategory(topList, secondList)
        }
        // Watch-mark events are observed only while the view exists and are passed to the observer
        // with code 1.
        LiveEventBus.get(MarkWatchEvent::class.java).observe(viewLifecycleOwner, UserWatchHistoryObserver(this, 1))
        //请求分类数据
        mViewModel.getCategoryList()
    }

    /**初始化控件*/
    @SuppressLint("CommitTransaction")
    override fun initView() {
        // The spacer view is sized to the status bar height so that the content below it starts
        // under the status bar.
        mViewBinding.viewStatusBar.layoutParams.height = statusBarHeight
        //点击搜索
        mViewBinding.llSearch.setOnClickListener(TheaterFragmentClickListener(this, 0))
        //填充最近观看
        fillingLastWatchView()
    }

    override fun isAddLoadingView(): Boolean {
        return false
    }


    /**
     * Builds the pager adapter from both lists and then links the top tab strip to the pager.
     */
    private fun fillingCategory(topList: List<VideoCategory>, secondList: List<VideoCategory>) {
        val fragmentPagerAdapter =
            TheaterPagerAdapter(
                topList,
                secondList,
                this
            )
        mViewBinding.viewPager.apply {
            // Swiping is turned off, so pages change only when a tab is selected.
            isUserInputEnabled = false
            adapter = fragmentPagerAdapter
        }
        val topTabLayout = mViewBinding.tabTopCategory
        // Setting a null indicator removes the default selected-tab underline.
        topTabLayout.setSelectedTabIndicator(null)
        //绑定二级子分类
        TabLayoutMediator(
            topTabLayout,
            mViewBinding.viewPager
        ) { tab, position ->
            val topCatalogView =
                layoutInflater.inflate(
                    R.layout.layout_top_catalog_cell,
                    topTabLayout,
                    false
                )
            // The tab text is read from topList by pager position, so the adapter must not report
            // more pages than topList holds.
            topCatalogView?.findViewById<TextView>(R.id.tv_top_catalog)?.text =
                topList[position].categoryName
            // Only the first tab has no leading padding; every later tab gets 15dp on its start
            // side, which spaces the tabs apart.
            if (position != 0) {
                topCatalogView.setPaddingRelative(SizeUtils.dp2px(15F), 0, 0, 0)
            }
            tab.customView = topCatalogView
        }.attach()
    }

    private fun fillingLastWatchView() {
        val lastWatchVideo = Config.mLastWatchVideo
        // With no last-watched video, the card stays hidden and none of its views are filled.
        if(lastWatchVideo == null){
            mViewBinding.includedLastWatched.root.visibility = View.GONE
        }else{
            mViewBinding.includedLastWatched.root.visibility = View.VISIBLE
            // The 5dp corner radius is applied after the centre crop, so the image is cropped
            // first and then rounded.
            val drawableRadius = SizeUtils.dp2px(5F)
            //加载最近看的图片
            val requestOption = RequestOptions()
                .transform(
                    CenterCrop(),
                    RoundedCorners(drawableRadius)
                )
            Glide.with(this).load(lastWatchVideo.faceUrl)
                .apply(requestOption)
                .placeholder(R.drawable.ic_image_default)
                .into(mViewBinding.includedLastWatched.ivImage)
            mViewBinding.includedLastWatched.tvName.text = lastWatchVideo.playName
            // An episode number of 0 is shown as 1, so the text reads "观看至1集" in that case.
            mViewBinding.includedLastWatched.tvDesc.text =
                "观看至${if (lastWatchVideo.num == 0) 1 else lastWatchVideo.num}集"
            //设置关闭按钮和继续看按钮的点击事件
            mViewBinding.includedLastWatched.ivClose.setOnClickListener(TheaterFragmentClickListener(this, 1))
            mViewBinding.includedLastWatched.tvContinueWatch.setOnClickListener(TheaterFragmentClickListener(this, 2))
        }
    }

    companion object {
        @JvmStatic
        fun openSearch(fragment: TheaterFragment, view: View?) = with(fragment) {
            //打开搜索页
            startActivity(Intent(requireContext(), SearchActivity::class.java))
        }

        @JvmStatic
        fun hideLastWatchedView(fragment: TheaterFragment, view: View?) = with(fragment) {
            // This only hides the card; Config.mLastWatchVideo is left unchanged.
            mViewBinding.includedLastWatched.root.visibility = View.GONE
        }

        @JvmStatic
        fun openLastWatchedVideo(fragment: TheaterFragment, view: View?) = with(fragment) {
            //打开最近观看的视频
            val lastWatched = Config.mLastWatchVideo
            val playIntent = Intent(requireContext(), DetailPlayVideoActivity::class.java)
            // When no last-watched video is stored, the player is still started, just without a
            // video id or episode extra.
            if (lastWatched != null) {
                playIntent.putExtra("VIDEO_ID", lastWatched.id)
                playIntent.putExtra("EPISODE_NUM", lastWatched.num)
            }
            startActivity(playIntent)
        }

        @JvmStatic
        fun refreshLastWatch(fragment: TheaterFragment, event: MarkWatchEvent?) {
            //刷新最近观看
            fragment.fillingLastWatchView()
        }
    }

}
