/*
 * Submits feedback content and type to the server and signals completion through feedbackLD.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmerel.core.base.BaseViewModel
import com.zenmerel.model.netbean.Feedback
import com.zenmerel.network.RetrofitManager

class FeedbackViewModel : BaseViewModel() {

    /**
     * Starts false, and in this class only submitFeedback sets it, always to true.
     */
    val feedbackLD= MutableLiveData(false)

    fun submitFeedback(content:String,type:Int){
        getData({RetrofitManager.apiService.submitFeedback(Feedback(content,type))},
            {feedbackLD.value=true})
    }

}
