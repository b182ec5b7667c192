/*
 * Shows videos in a three-column grid inside a pull-to-refresh layout, and leaves the actual
 * fetching to subclasses through loadData and hasMore. getLayoutView builds both views in code and
 * attaches a scroll listener that asks for the next page at the bottom of the list. initView then
 * sets the grid, spacing and adapter on those views, so it relies on getLayoutView having run
 * first. Tapping a cell opens DetailPlayVideoActivity for that video.
 */
package com.zenmerel.zenmerel.video.fragment

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.zenmerel.core.base.BaseFragment
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.zenmerel.zenmerel.video.adapter.VideoListAdapter

abstract class BaseVideoGridListFragment : BaseFragment() {
    lateinit var mRecyclerView: RecyclerView
    internal lateinit var mRefreshLayout: SwipeRefreshLayout
    lateinit var mVideoAdapter: VideoListAdapter
    /**
     * Set before a page request and cleared only inside its callback, so a second page is never
     * requested while one is pending.
     */
    private var mLoadingMore = false

    abstract fun hasMore(): Boolean
    /**
     * Implementations must always invoke callback when loading ends, failures included; otherwise
     * paging stays locked or the refresh spinner keeps spinning.
     */
    abstract fun loadData(loadMore: Boolean, callback: () -> Unit)

    companion object {
        @JvmStatic
        fun reloadData(fragment: BaseVideoGridListFragment) {
            // Loads from the first page again and hides the refresh spinner once the subclass
            // calls back.
            fragment.loadData(false) { fragment.mRefreshLayout.isRefreshing = false }
        }
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?,
                               attachToRoot: Boolean): View {
        mRefreshLayout = SwipeRefreshLayout(requireContext())
        mRefreshLayout.setColorSchemeResources(R.color.main_color)
        mRefreshLayout.setOnRefreshListener(DetailPlayVideoRefreshListener(this))
        mRecyclerView = RecyclerView(requireContext())
        mRefreshLayout.addView(mRecyclerView)
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
                if (adapter != null) {
                    if (adapter.itemCount > 0) {
                        // Paging starts only on a non-empty list that cannot scroll further down
                        // and still has more to load, one page request at a time, as onScrolled
                        // fires again while it is on its way.
                        if (!recyclerView.canScrollVertically(1) && hasMore() && !mLoadingMore) {
                            mLoadingMore = true
                            loadData(true) {
                                mLoadingMore = false
                                // Scrolls 50 pixels down after 100 ms so that the newly appended
                                // rows come into view.
                                recyclerView.postDelayed({ recyclerView.smoothScrollBy(0, 50) }, 100)
                            }
                        }
                    }
                }
            }
        })
        return mRefreshLayout
    }

    /**
     * Called once from initView, so a subclass override decides which adapter the grid uses.
     */
    open fun createAdapter(): VideoListAdapter {
        return VideoListAdapter()
    }

    override fun initView() {
        mRecyclerView.setLayoutManager(
            GridLayoutManager(
                requireContext(),
                3
            )
        )
        // A transparent 10 dp divider serves purely as spacing between grid cells.
        DividerDecoration.builder(requireContext())
            .color(Color.TRANSPARENT)
            .size(10, TypedValue.COMPLEX_UNIT_DIP)
            .build()
            .addTo(mRecyclerView)
        mVideoAdapter = createAdapter()
        mRecyclerView.setAdapter(mVideoAdapter)
        mVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(),
                DetailPlayVideoActivity::class.java)
            // If the item or its id is null, -1 is passed as VIDEO_ID.
            intent.putExtra("VIDEO_ID", adapter.getItem(position)?.id ?: -1)
            startActivity(intent)
        }

    }

}
