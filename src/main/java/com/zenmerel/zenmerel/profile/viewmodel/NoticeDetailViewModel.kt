/*
 * Empty ViewModel that declares no fields or methods.
 */
package com.zenmerel.zenmerel.profile.viewmodel

import androidx.lifecycle.ViewModel

class NoticeDetailViewModel : ViewModel() {}
