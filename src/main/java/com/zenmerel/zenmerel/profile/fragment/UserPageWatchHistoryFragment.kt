/*
 * Shows a user's watch history as a horizontal list of videos and opens the player for a tapped
 * item. getLayoutView creates the bare RecyclerView that initView then configures. initData feeds
 * the view model's list to the adapter and requests the first load. A MarkWatchEvent only sets a
 * flag, and the reload waits for the next onResume.
 */
package com.zenmerel.zenmerel.profile.fragment

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.DividerDecoration
import com.zenmerel.core.base.BaseFragment
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.event.MarkWatchEvent
import com.zenmerel.zenmerel.profile.adapter.UserPageWatchHistoryAdapter
import com.zenmerel.zenmerel.profile.viewmodel.UserPageWatchHistoryViewModel
import com.zenmerel.zenmerel.video.DetailPlayVideoActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class UserPageWatchHistoryFragment : BaseFragment() {

    private val mViewModel by viewModels<UserPageWatchHistoryViewModel>()

    private lateinit var mRecyclerView: RecyclerView

    // Set when a watch is marked elsewhere; the list is reloaded on resume
    private var mNeedUpdateData = false

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // A transparent 10dp divider works purely as spacing between the horizontal items.
        DividerDecoration.builder(requireContext())
            .color(Color.TRANSPARENT).size(10, TypedValue.COMPLEX_UNIT_DIP).build().addTo(mRecyclerView)

        val adapter = UserPageWatchHistoryAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val videoDetail = adapter.getItem(position) ?: return@setOnItemClickListener
            val intent = Intent(requireContext(), DetailPlayVideoActivity::class.java).apply {
                putExtra("VIDEO_ID", videoDetail.id)
                putExtra("EPISODE_NUM", videoDetail.num)
                // Playback of the chosen episode always starts at position 0, not where the user
                // left off.
                putExtra("PLAY_POSITION", 0)
            }
            startActivity(intent)
        }
        // This layout shows in place of the list when it is empty, once the state view is enabled
        // below.
        adapter.setStateViewLayout(requireContext(), R.layout.layout_user_page_watch_empty)
        adapter.isStateViewEnable = true
        mRecyclerView.adapter = adapter
    }

    override fun initData() {
        // The cast relies on initView having already set this adapter on the RecyclerView.
        mViewModel.mDataLiveData.observe(viewLifecycleOwner) { list -> (mRecyclerView.adapter as UserPageWatchHistoryAdapter).submitList(list) }
        LiveEventBus.get(MarkWatchEvent::class.java).observe(viewLifecycleOwner, UserWatchHistoryObserver(this, 0))
        mViewModel.getVideoList()
    }

    override fun getLayoutView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        mRecyclerView = RecyclerView(requireContext())
        return mRecyclerView
    }

    override fun onResume() {
        super.onResume()
        if (mNeedUpdateData) {
            // The flag is cleared before reloading, so several events before one resume cause only
            // a single reload.
            mNeedUpdateData = false
            mViewModel.getVideoList()
        }
    }

    private fun onMarkWatchEvent(event: MarkWatchEvent) {
        mNeedUpdateData = true
    }

    companion object {
        @JvmStatic
        fun onMarkWatchEvent(fragment: UserPageWatchHistoryFragment, event: MarkWatchEvent) = fragment.onMarkWatchEvent(event)
    }
}
