/*
 * Binds search result rows: rounded cover image, name with the search keyword highlighted,
 * category tags, director line and a new-video tag. The keyword is a mutable property read on each
 * bind, so a caller can change it and rebind rows to move the highlight.
 */
package com.zenmerel.zenmerel.search.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmerel.core.base.BaseBindingViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.zenmerel.zenmerel.R
import com.zenmerel.zenmerel.databinding.ItemSearchResultBinding
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.buildCategoryText
import com.zenmerel.model.netbean.isNewestVideo

class SearchResultAdapter(keyword: String) :
    BaseQuickAdapter<VideoInfo, BaseBindingViewHolder<ItemSearchResultBinding>>() {

    /**
     * Matching against this is case-sensitive and only its first occurrence in the name is
     * highlighted.
     */
    var keyword = keyword
    private val roundingRadius = SizeUtils.dp2px(5f) // 设置你想要的圆角半径
    private val requestOptions: RequestOptions = RequestOptions()
        .transform(
            CenterCrop(),RoundedCorners(roundingRadius) // 设置圆角半径
        )

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseBindingViewHolder<ItemSearchResultBinding>,
        position: Int,
        item: VideoInfo?
    ) {
        Glide.with(context).load(item?.faceUrl).apply(requestOptions)
            .placeholder(R.drawable.ic_image_default).into(holder.viewBinding.ivImage)
        // Computed once so a null item simply hides the new tag.
        val isNewest = item != null && item.isNewestVideo()

        val oriName = item?.playName
        // A null name yields -1, which takes the plain-text branch.
        val index = oriName?.indexOf(keyword) ?: -1
        // For name "abcdef" and keyword "cd", index is 2, giving "ab", a highlighted "cd" in the
        // main colour, then "ef"; an empty keyword matches at 0, so nothing visible is
        // highlighted.
        if (index >= 0){
            SpanUtils.with(holder.viewBinding.tvName).append(oriName?.substring(0,index)?:"").append(keyword)
                .setForegroundColor(context.resources.getColor(R.color.main_color,context.theme))
                .append(
                    oriName?.substring(
                        //要查询的字符串+要查询的字符串长度的下标，到原字符串长度
                        index + keyword.length, oriName?.length?:0
                    )?:"").create()
        } else {
            holder.viewBinding.tvName.text = oriName
        }
        // A null item clears the tags so a recycled row shows no stale text.
        holder.viewBinding.tvTags.text = if (item != null) item.buildCategoryText() else null
        holder.viewBinding.tvActor.text = "导演："+(item?.director?:"")
        // Both branches set visibility because a recycled row may still show the tag from an
        // earlier item.
        if (isNewest){
            holder.viewBinding.tvNewTag.visibility = View.VISIBLE
        }else{
            holder.viewBinding.tvNewTag.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseBindingViewHolder<ItemSearchResultBinding> {
        return BaseBindingViewHolder(ItemSearchResultBinding.inflate(LayoutInflater.from(context), parent, false))
    }
}
