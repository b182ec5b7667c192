/*
 * Shows the user's watch history as a paged list inside a pull-to-refresh layout, loading further
 * pages when the list is scrolled to its end. getLayoutView must run before initView, because
 * initView uses the lateinit mRecyclerView. The adapter must also be attached before the list
 * observers fire, since they cast mRecyclerView.adapter. Paging state lives in the view model:
 * mPage is set before each request, and the list observer reads it to choose between replacing and
 * appending rows.
 */
package com.zenmerel.zenmerel.profile.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.zenmerel.core.base.BaseActivity
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.profile.adapter.AllWatchHistoryAdapter
import com.zenmerel.zenmerel.profile.viewmodel.WatchHistoryViewModel
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.model.netbean.VideoInfo

class WatchHistoryActivity : BaseActivity() {
    override fun showActionTitle(): Boolean {
        return true
    }
    private val mViewModel: WatchHistoryViewModel by viewModels()
    private lateinit var mRecyclerView: RecyclerView
    lateinit var mRefreshLayout: SwipeRefreshLayout
    /**
     * Set when a next-page request starts and cleared in the callback passed to loadData.
     */
    private var mLoadingMore = false

    private fun hasMore(): Boolean {
        // For example, with mPage 2 and mMaxPage 3 another page is allowed, but at page 3 none is.
        return mViewModel.mPage < mViewModel.mMaxPage
    }

    private fun loadData(isLoadMore: Boolean, callback: () -> Unit) {
        // Setting the page before the request lets the list observer tell a refresh (page 1,
        // replace) from a later page (append); a failed later page lowers it again, so the next
        // try asks for the same page.
        mViewModel.mPage = if (isLoadMore) {
            mViewModel.mPage + 1
        } else {
            1
        }
        mViewModel.getWatchHistory(callback, { if (isLoadMore) mViewModel.mPage-- })
    }

    override fun getLayoutView(): View {
        mRefreshLayout = SwipeRefreshLayout(this)
        mRefreshLayout.setColorSchemeResources(R.color.main_color)
        // A pull resets paging to page 1, and the callback hides the spinner once the request
        // reports back.
        mRefreshLayout.setOnRefreshListener {
            loadData(isLoadMore = false) {
                mRefreshLayout.isRefreshing = false
            }
        }

        mRecyclerView = RecyclerView(this)
        mRefreshLayout.addView(mRecyclerView)
        return mRefreshLayout
    }

    override fun initData() {
        mViewModel.mVideoListLD.observe(this) { list ->
            val adapter = mRecyclerView.adapter as AllWatchHistoryAdapter
            // Page 1 replaces the whole list. An empty first page switches on the empty layout
            // that initView set on the adapter.
            if (mViewModel.mPage == 1) {
                adapter.submitList(list)
                if (list.isEmpty()) {
                    adapter.isStateViewEnable = true
                }
            } else {
                // Pages after the first are appended to the rows already shown.
                adapter.addAll(list)
            }
        }
        mViewModel.markFollowLD.observe(this) { info ->
            // 刷新列表数据
            val adapter = mRecyclerView.adapter as AllWatchHistoryAdapter
            // The row is matched by id, and only that row is redrawn, with payload 1, after a
            // follow change.
            val position = adapter.items.indexOfFirst { it.id == info.id }
            adapter.notifyItemChanged(position, 1)
        }
        loadData(isLoadMore = false) {}
    }

    override fun initView() {
        setActionTitleText(getString(R.string.watch_history))
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColorInt(Color.WHITE)
            .init()

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = AllWatchHistoryAdapter()
        adapter.setStateViewLayout(this, R.layout.layout_video_list_empty)
        // A tap on a row's follow view goes to the view model, and its result comes back through
        // markFollowLD.
        adapter.addOnItemChildClickListener(R.id.tv_follow) { _, _, position ->
            val info = adapter.getItem(position) ?: return@addOnItemChildClickListener
            mViewModel.markVideoFollow(info)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.getItem(position) ?: return@setOnItemClickListener
            // Opens the player on this entry's video and episode, with 0 passed as the play
            // position.
            val intent = Intent(this, DetailPlayVideoActivity::class.java)
            intent.putExtra("VIDEO_ID", info.id)
            intent.putExtra("EPISODE_NUM", info.num)
            intent.putExtra("PLAY_POSITION", 0)
            startActivity(intent)
        }
        mRecyclerView.adapter = adapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 这里只处理上拉的情况
                recyclerView.adapter?.let { adapter ->
                    if (adapter.itemCount > 0 && !recyclerView.canScrollVertically(1)) {
                        // 上拉加载更多
                        // One page request at a time, as onScrolled fires again while it is on its way.
                        if (hasMore() && !mLoadingMore) {
                            mLoadingMore = true
                            loadData(isLoadMore = true) {
                                mLoadingMore = false
                                // After a page arrives, a short scroll of 50 pixels, delayed 100
                                // ms, nudges the list so the newly added rows come into view.
                                recyclerView.postDelayed({
                                    recyclerView.smoothScrollBy(0, 50)
                                }, 100)
                            }
                        }
                    }
                }
            }
        })
    }
}
