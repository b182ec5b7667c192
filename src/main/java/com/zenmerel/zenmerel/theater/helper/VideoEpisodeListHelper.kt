/*
 * Builds 30-episode blocks from an episode list, fills both adapters, and then marks the starting
 * episode. Clicks on a block go through doSelectBlock, which moves the block highlight and scrolls
 * the episode list. Clicks on an episode go through doSelectEpisode, which moves the episode
 * highlight, invokes mSelectedCallback and highlights the block at index idx / 30 without
 * scrolling. The block adapter must be attached before any episode is selected, because
 * doSelectEpisode reads it back from blockRecyclerView.
 */
package com.zenmerel.zenmerel.theater.helper

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.zenmerel.theater.adapter.EpisodeBlock
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeAdapter
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeBlockAdapter
import com.zenmerel.zenmerel.theater.adapter.VideoEpisodeWrapper
import com.zenmerel.model.netbean.VideoEpisode
import kotlin.math.max

/**
 * Keeps blockRecyclerView (episode blocks) and episodeRecyclerView (episodes) in step: picking
 * an episode also marks its block, and picking a block scrolls episodeRecyclerView to that
 * block's first episode.
 */
class VideoEpisodeListHelper(
    private val blockRecyclerView: RecyclerView,
    private val episodeRecyclerView: RecyclerView
) {

    /**
     * Clears only the first selected block it finds, so it relies on at most one block being
     * marked at a time.
     */
    private fun doSelectBlock(position: Int, adapter: BaseQuickAdapter<EpisodeBlock, *>, scrollTo: Boolean = true) {
        for (i in 0 until adapter.items.size) {
            val item = adapter.getItem(i) ?: continue
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(i)
                break
            }
        }
        // position must be a valid index into items, or this lookup throws.
        val block = adapter.items[position]
        block.isSelected = true
        adapter.notifyItemChanged(position)
        if (scrollTo) {
            // start is 1-based, so start - 1 is the episode's index in episodeRecyclerView, e.g.
            // start 31 gives index 30.
            scrollToTopOfItem(episodeRecyclerView, adapter.items[position].start - 1)
        }
    }

    /**
     * Set by fillingEpisodeListView only after the initial doSelectEpisode call, so that first
     * selection does not invoke the newly passed callback.
     */
    private var mSelectedCallback: ((Int) -> Unit)? = null

    private fun doSelectEpisode(episode: Int, adapter: BaseQuickAdapter<VideoEpisodeWrapper, *>) {
        for (i in 0 until adapter.items.size) {
            val item = adapter.getItem(i) ?: continue
            if (item.isSelected) {
                item.isSelected = false
                adapter.notifyItemChanged(i)
                break
            }
        }
        // Episodes are matched by orderNum, not by list index; if none matches, the old highlight
        // stays cleared and no block or callback is touched.
        val idx = adapter.items.indexOfFirst { it.episode.orderNum == episode }
        if (idx == -1) {
            return
        }
        val item = adapter.items[idx]
        item.isSelected = true
        adapter.notifyItemChanged(idx)
        mSelectedCallback?.invoke(episode)
        // Each block holds 30 episodes
        val blockAdapter = blockRecyclerView.adapter as VideoEpisodeBlockAdapter
        // With 30 episodes per block, index 45 gives block 1. Passing false keeps
        // episodeRecyclerView from jumping off the chosen episode.
        doSelectBlock(idx / 30, blockAdapter, false)
    }

    private fun scrollToTopOfItem(rv: RecyclerView, position: Int) {
        // GridLayoutManager is tested first because it is a subclass of LinearLayoutManager and
        // would otherwise take the linear branch.
        when (rv.layoutManager) {
            is GridLayoutManager -> {
                val layoutManager = rv.layoutManager as GridLayoutManager
                val spanCount = layoutManager.spanCount
                // Rounds down to the first position in the row, e.g. with spanCount 4 position 30
                // becomes 28.
                layoutManager.scrollToPositionWithOffset(position / spanCount * spanCount, 0)
            }
            is LinearLayoutManager -> {
                val layoutManager = rv.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
                // The posted second pass runs after layout, when the target view exists and its
                // height can be measured.
                rv.post {
                    scrollLinearItemToTop(
                        layoutManager,
                        position,
                        rv
                    )
                }
            }
        }
    }

    // Groups the episodes into blocks of 30, with 1-based start and end numbers
    private fun makeEpisodeBlockList(videoEpisodes: List<VideoEpisode>): List<EpisodeBlock> {
        var block: EpisodeBlock? = null
        val episodeBlocks = mutableListOf<EpisodeBlock>()
        videoEpisodes.forEachIndexed { idx, episode ->
            if (idx % 30 == 0) {
                if (episodeBlocks.size > 0) {
                    // Closes the previous block. For 65 episodes, idx 30 sets the first block's
                    // end to 30 and the new start to 31, and idx 60 gives the second block end 60
                    // and the third start 61.
                    episodeBlocks.last().end = idx
                }
                block = EpisodeBlock()
                episodeBlocks.add(block!!)
                block!!.start = idx + 1
            } else {
                block = episodeBlocks.last()
            }
            block!!.episodeList.add(episode)
            // On the last episode the open block is closed, so 65 episodes give a final block of
            // 61–65; an empty list yields no blocks.
            if (idx == videoEpisodes.size - 1 && episodeBlocks.size > 0) {
                episodeBlocks.last().end = idx + 1
            }
        }
        return episodeBlocks
    }

    fun fillingEpisodeListView(
        episodeList: List<VideoEpisode>,
        blockAdapter: VideoEpisodeBlockAdapter,
        episodeAdapter: VideoEpisodeAdapter,
        selectedEpisode: Int,
        episodeSelectedCallback: (episode: Int) -> Unit = { }
    ) {
        // With no item animator, the notifyItemChanged calls on selection redraw blocks without
        // change animations.
        blockRecyclerView.itemAnimator = null
        val videoEpisodeBlocks = makeEpisodeBlockList(episodeList)
        blockRecyclerView.adapter = blockAdapter.apply {
            submitList(videoEpisodeBlocks)
            // The earlier listener is kept and handed to the wrapping listener so it is not lost.
            val oldItemClickListener = getOnItemClickListener()
            setOnItemClickListener(VideoEpisodeItemClickListener(this@VideoEpisodeListHelper, oldItemClickListener, 0) as BaseQuickAdapter.OnItemClickListener<EpisodeBlock>)
        }

        episodeRecyclerView.adapter = episodeAdapter.apply {
            submitList(episodeList.map { VideoEpisodeWrapper(false, it) })
            val oldItemClickListener = getOnItemClickListener()
            setOnItemClickListener(VideoEpisodeItemClickListener(this@VideoEpisodeListHelper, oldItemClickListener, 1) as BaseQuickAdapter.OnItemClickListener<VideoEpisodeWrapper>)
        }
        // Runs after both adapters are attached, since doSelectEpisode casts
        // blockRecyclerView.adapter.
        doSelectEpisode(selectedEpisode, episodeAdapter)
        mSelectedCallback = episodeSelectedCallback
        val idx = episodeAdapter.items.indexOfFirst { it.episode.orderNum == selectedEpisode }
        if (idx != -1) {
            episodeRecyclerView.scrollToPosition(idx)
        }
    }

    companion object {

        @JvmStatic
        fun handleBlockItemClick(
            helper: VideoEpisodeListHelper,
            listener: BaseQuickAdapter.OnItemClickListener<EpisodeBlock>?,
            adapter: BaseQuickAdapter<EpisodeBlock, *>,
            view: View,
            position: Int
        ) {
            helper.doSelectBlock(position, adapter)
            listener?.onClick(adapter, view, position)
        }

        @JvmStatic
        fun handleEpisodeItemClick(
            helper: VideoEpisodeListHelper,
            listener: BaseQuickAdapter.OnItemClickListener<VideoEpisodeWrapper>?,
            adapter: BaseQuickAdapter<VideoEpisodeWrapper, *>,
            view: View,
            position: Int
        ) {
            // If getItem returns null, the position itself is used as the episode number.
            val ep = adapter.getItem(position)?.episode?.orderNum ?: position
            helper.doSelectEpisode(ep, adapter)
            listener?.onClick(adapter, view, position)
        }

        private fun scrollLinearItemToTop(layoutManager: LinearLayoutManager, position: Int, rvContainer: RecyclerView) {
            val view = layoutManager.findViewByPosition(position)
            if (view != null) {
                val itemHeight = view.height
                val height = rvContainer.height
                // Offsets the item's top by the list height minus the item height, so its bottom
                // lines up with the list's bottom; max keeps the offset at 0 when the item is
                // taller than the list. If the view is not laid out yet, the first scroll stands.
                layoutManager.scrollToPositionWithOffset(position, max(0, height - itemHeight))
            }
        }
    }
}
