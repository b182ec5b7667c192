/*
 * Binds one ranked video row inside a ranking block: a rounded cover image, a rank badge, the
 * name, category tags and a coloured popularity label. The parent adapter sets rankingTitle and
 * orangeMainColor before submitting the list, and both are read on every bind, so rows bound
 * afterwards follow the current block's title and scheme.
 */
package com.zenmerel.zenmerel.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseBindingViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemRankingBinding
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.buildCategoryText
import com.noober.background.drawable.DrawableCreator

class RankingListAdapter : BaseQuickAdapter<VideoInfo, BaseBindingViewHolder<ItemRankingBinding>>() {

    /**
     * Radius in pixels, computed once per adapter from 5dp and reused by the shared Glide options.
     */
    private val roundingRadius = SizeUtils.dp2px(5f) // 圆角半径
    private val requestOptions: RequestOptions = RequestOptions()
        .transform(
            CenterCrop(),RoundedCorners(roundingRadius) // 设置圆角半径
        )

    /**
     * Only its first two characters are shown in the popularity label.
     */
    var rankingTitle : String = ""

    /**
     * True selects the orange label colours, false the blue ones.
     */
    var orangeMainColor : Boolean = true
    private val orangeTextColor = 0xFFFB964D.toInt()
    private val blueTextColor = 0xFF5E92CE.toInt()

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ItemRankingBinding>,
        position: Int,
        item: VideoInfo?
    ) {
        Glide.with(context).load(item?.faceUrl).apply(requestOptions)
            .placeholder(R.drawable.ic_image_default).into(holder.viewBinding.ivImage)
        // The first three positions each get their own badge drawable; every later position shares
        // one.
        when(position){
            0 -> {
                holder.viewBinding.tvPosition.setBackgroundResource(R.drawable.ic_ranking_top_1)
            }
            1 -> {
                holder.viewBinding.tvPosition.setBackgroundResource(R.drawable.ic_ranking_top_2)
            }
            2 -> {
                holder.viewBinding.tvPosition.setBackgroundResource(R.drawable.ic_ranking_top_3)
            }
            else -> {
                holder.viewBinding.tvPosition.setBackgroundResource(R.drawable.ic_ranking_top_others)
            }
        }
        // Badge text is one-based, so position 0 shows "1".
        holder.viewBinding.tvPosition.text = "${position + 1}"
        holder.viewBinding.tvVideoName.text = item?.playName ?: ""
        // A null item or a null category text both become an empty string.
        holder.viewBinding.tvTags.text = if (item != null) item.buildCategoryText()?:"" else ""
        // The watch count is shown in units of ten thousand with one decimal place, a null count
        // counting as 0: 123456 gives 12.3456, formatted as "12.3", and 0 gives "0.0".
        val hotState = "%.1f".format((item?.watchCount?:0).toFloat() / 10000f)
        // With a title "Hot list" and 123456 watches the label reads "Ho12.3万".
        holder.viewBinding.tvHotState.text = "${rankingTitle.take(2)}$hotState"+"万"
        // Text colour and the label's rounded, 1dp-outlined background are both switched together
        // so a recycled row never mixes schemes.
        if (orangeMainColor) {
            holder.viewBinding.tvHotState.setTextColor(orangeTextColor)
            holder.viewBinding.tvHotState.background = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(3f).toFloat())
                .setSolidColor(0xFFFFE5D3.toInt())
                .setStrokeColor(0xFFCFA88C.toInt())
                .setStrokeWidth(SizeUtils.dp2px(1f).toFloat())
                .build()
        } else {
            holder.viewBinding.tvHotState.setTextColor(blueTextColor)
            holder.viewBinding.tvHotState.background = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(3f).toFloat())
                .setSolidColor(0xFFDAEBFF.toInt())
                .setStrokeColor(0xFF71A3DC.toInt())
                .setStrokeWidth(SizeUtils.dp2px(1f).toFloat())
                .build()
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ItemRankingBinding> {
        return BaseBindingViewHolder(ItemRankingBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
